/*
 * Shows a context menu for a row of the supplier invoice table when it is pressed with a button
 * other than the left one. It looks up the InvoiceRow under the pointer and builds four entries:
 * full payment, previous payment, edit and delete. Each entry's action gets this listener, the
 * invoice and the menu, so it can reach the report and hide the menu. The other mouse callbacks
 * are left empty.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

/**
 * The component and report fields are package-visible so the menu actions can reach the report
 * through their owner.
 */
public final class InvoicePopupListener implements MouseListener
{
    final Component component;
    final FacturiFurnizoriReport report;

    public InvoicePopupListener(FacturiFurnizoriReport report, Component component)
    {
        this.report = report;
        this.component = component;
    }

    @Override
    public final void mouseClicked(MouseEvent e) { }

    @Override
    public final void mouseEntered(MouseEvent e) { }

    @Override
    public final void mouseExited(MouseEvent e) { }

    @Override
    public final void mousePressed(MouseEvent e)
    {
        int row = ((JTable) e.getSource()).rowAtPoint(e.getPoint());
        // JTable.rowAtPoint returns -1 when the press lands below the last row, and then no menu
        // is built.
        if (row == -1) return;
        // The row is looked up before the button check, so a left press on a valid row still reads
        // the invoice and then stops.
        final InvoiceRow invoice = (InvoiceRow) FacturiFurnizoriReport.getItemModel(report).getRowAt(row);
        final int rowIndex = row;
        // Left clicks don't open the menu
        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) > 0) return;
        final JPopupMenu menu = new JPopupMenu();
        JMenuItem fullPayment = new JMenuItem("Plata integrala");
        menu.add(fullPayment);
        // Only the full payment action gets the row index, because it has to repaint that single
        // row.
        fullPayment.addActionListener(new FullPaymentMenuListener(this, invoice, rowIndex, menu));

        JMenuItem registryReset = new JMenuItem("Plata anterioara");
        menu.add(registryReset);
        registryReset.addActionListener(new RegistryResetAction(this, invoice, menu));

        JMenuItem edit = new JMenuItem("Modifica factura");
        menu.add(edit);
        edit.addActionListener(new EditInvoiceAction(this, invoice, menu));

        JMenuItem delete = new JMenuItem("Sterge factura");
        menu.add(delete);
        delete.addActionListener(new DeleteInvoiceAction(this, invoice, menu));

        // The invoker is the report's table, while the menu is positioned relative to the
        // component that received the press.
        menu.setInvoker(FacturiFurnizoriReport.getTable(report));
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    @Override
    public final void mouseReleased(MouseEvent e)
    {
    }
}
