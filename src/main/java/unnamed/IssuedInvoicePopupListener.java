/*
 * Builds and shows a context menu for one row of the issued-invoice report table. On a qualifying
 * mouse press it finds the row object at the clicked index. It then adds menu items according to
 * that row's status value, and each item gets its own listener holding this object and the row.
 * The report and panel fields are read by those item listeners, so they are the shared context
 * between the menu and its actions. Only mousePressed does any work.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

public final class IssuedInvoicePopupListener implements MouseListener {
    /**
     * Parent component for the confirmation dialog that ResendInvoiceListener opens, which is why
     * it is package-private.
     */
    final JPanel panel;
    /**
     * Report whose row vectors, selection map, table model, invoker and controller the menu and
     * its item listeners reach through static accessors.
     */
    final FacturiEmiseReport report;

    public IssuedInvoicePopupListener(FacturiEmiseReport report, JPanel jPanel) {
        this.report = report;
        this.panel = jPanel;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
    }

    @Override
    public final void mouseEntered(MouseEvent mouseEvent) {
    }

    @Override
    public final void mouseExited(MouseEvent mouseEvent) {
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        int n;
        // 16 is the BUTTON1_MASK bit of the legacy modifiers, so the menu opens only when the left
        // button is not down. rowAtPoint returns -1 outside the rows, and that case is skipped.
        // The clicked index is used directly as the index into the report's row vector.
        if ((mouseEvent.getModifiers() & 16) <= 0 && (n = ((JTable) mouseEvent.getSource()).rowAtPoint(mouseEvent.getPoint())) != -1) {
            IssuedInvoiceRow row = (IssuedInvoiceRow) FacturiEmiseReport.getRows(report).elementAt(n);
            JPopupMenu jPopupMenu = new JPopupMenu();
            JMenuItem jMenuItem = new JMenuItem("Retrimite E-factura");
            jMenuItem.addActionListener(new ResendInvoiceListener(this, row));
            jPopupMenu.add(jMenuItem);
            if (row.status != 5) {
                JMenuItem jMenuItem2 = new JMenuItem("Vizualizeaza factura");
                jMenuItem2.addActionListener(new ViewInvoiceListener(this, jPopupMenu, row));
                jPopupMenu.add(jMenuItem2);
            }
            // && binds tighter than ||. Status 1 or 2 always gets Delete, and status 5 gets it
            // only when the setting is true. For example, status 5 with the setting false gets no
            // Delete item.
            if (row.status == 1 || row.status == 2 || row.status == 5 && Settings.getInstance().getBoolean("facturareAllowStergereFacturaAnulata")) {
                JMenuItem jMenuItem3 = new JMenuItem("Sterge factura");
                jMenuItem3.addActionListener(new DeleteInvoiceListener2(this, jPopupMenu, row));
                jPopupMenu.add(jMenuItem3);
            }
            if (row.status == 3) {
                JMenuItem jMenuItem4 = new JMenuItem("Valideaza factura");
                jMenuItem4.addActionListener(new ValidateInvoiceListener(this, jPopupMenu, row));
                jPopupMenu.add(jMenuItem4);
            }
            if (row.status == 3 || row.status == 4 || row.status == 6) {
                JMenuItem jMenuItem5 = new JMenuItem("Anuleaza");
                jMenuItem5.addActionListener(new CancelInvoiceListener(this, jPopupMenu, row));
                jPopupMenu.add(jMenuItem5);
            }
            JMenuItem jMenuItem6 = new JMenuItem("Descarca factura");
            jMenuItem6.addActionListener(new DownloadInvoiceListener(this, row));
            jPopupMenu.add(jMenuItem6);
            JMenuItem jMenuItem7 = new JMenuItem("Selecteaza toate avizele pentru acest client");
            // Replaces the whole selection. It clears the map, then puts id → client id for every
            // status-6 row of the same client, and fires a full data change so the table redraws
            // the new selection.
            jMenuItem7.addActionListener(actionEvent -> {
                FacturiEmiseReport.getSelectedRows(report).clear();
                int selectedClientId = row.clientId;
                for (IssuedInvoiceRow row1 : (Vector<IssuedInvoiceRow>) FacturiEmiseReport.getRowModel(report).data) {
                    if (row1.status != 6) continue;
                    int n2 = row1.getId();
                    int n3 = row1.clientId;
                    if (n3 != selectedClientId) continue;
                    FacturiEmiseReport.getSelectedRows(report).put(n2, n3);
                }
                FacturiEmiseReport.getTableModel(report).fireTableDataChanged();
            });
            jPopupMenu.add(jMenuItem7);
            // The invoker comes from the report, while the position uses the clicked component's
            // coordinates.
            jPopupMenu.setInvoker(FacturiEmiseReport.getInvoker(report));
            jPopupMenu.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
        }
    }

    @Override
    public final void mouseReleased(MouseEvent mouseEvent) {
    }
}
