/*
 * Shows a context menu over the issued-invoices report on a mouse press, with four actions:
 * resending an e-factura, invoicing the selected avize, and the WinMentor and Dever exports. A new
 * menu is built on every qualifying press. The two export actions read the report and component
 * through this listener's package-visible fields.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

public final class ReportPopupListener extends MouseAdapter {
    public ReportPopupListener(FacturiEmiseReport report, Component component) {
        super();
        this.report = report;
        this.component = component;
    }

    /**
     * Read directly by ExportWinMentorAction and ExportDeverAction, so these fields must stay
     * package-visible.
     */
    final FacturiEmiseReport report;
    final Component component;

    @Override
    public final void mousePressed(MouseEvent event) {
        // Only presses that include button 1, normally the left button, open the menu.
        if ((event.getModifiers() & InputEvent.BUTTON1_MASK) > 0) {
            JPopupMenu menu = new JPopupMenu();
            JMenuItem item = new JMenuItem("Retrimite E-factura"); //$NON-NLS-1$
            // Each lambda captures this menu instance and hides it after its action has run.
            item.addActionListener(e -> {
                FacturiEmiseReport.resendEFactura(this.report, this.component);
                menu.setVisible(false);
            });
            menu.add(item);
            item = new JMenuItem("Factureaza avize selectate");
            item.addActionListener(e -> {
                FacturiEmiseReport.invoiceSelectedAvize(this.report, this.component);
                menu.setVisible(false);
            });
            menu.add(item);
            item = new JMenuItem("Export WinMentor");
            item.addActionListener(new ExportWinMentorAction(this));
            menu.add(item);
            item = new JMenuItem("Export Dever");
            item.addActionListener(new ExportDeverAction(this));
            menu.add(item);
            menu.setInvoker(FacturiEmiseReport.getTable(this.report));
            // The menu appears at the press position, in the coordinates of the component that
            // received the press.
            menu.show(event.getComponent(), event.getX(), event.getY());
        }

    }
}
