/*
 * Opens a context menu on the received invoices table. A middle- or right-button press on a row
 * looks up that row's IncomingInvoice in the report model and shows a one-item popup whose action
 * downloads that invoice for NIR import. Every other mouse event is ignored.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.contabilitate.gui.IncomingInvoiceReport;
import ro.prinezo.efactura.api.incoming.IncomingInvoice;

public final class IncomingInvoiceMouseListener implements MouseListener {
    private IncomingInvoiceReport report;

    public IncomingInvoiceMouseListener(IncomingInvoiceReport report) {
        this.report = report;
    }

    @Override
    public final void mouseExited(MouseEvent e) {

    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        JTable table = (JTable) e.getSource();
        // rowAtPoint gives -1 when the press is outside every row, and then nothing happens.
        final int row = table.rowAtPoint(e.getPoint());
        if (row == -1) {
            return;
        }
        // The table's row index is used directly as the index into the model's data Vector.
        final IncomingInvoice invoice = (IncomingInvoice) IncomingInvoiceReport.getModel(this.report).data.elementAt(row);
        final int mods = e.getModifiers();
        if ((mods & InputEvent.BUTTON2_MASK) > 0 || (mods & InputEvent.BUTTON3_MASK) > 0) {
            final JPopupMenu menu = new JPopupMenu();
            final JMenuItem downloadForImport = new JMenuItem("Descarca pentru import NIR");
            downloadForImport.addActionListener(new DownloadReceivedInvoiceListener(menu, invoice));
            menu.add(downloadForImport);
            menu.setInvoker(IncomingInvoiceReport.getTable(this.report));
            menu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    @Override
    public final void mouseClicked(MouseEvent e) {

    }
}
