/*
 * Builds the import popup menu on every mouse press over the component it is attached to and shows
 * it at the press point. Each item gets a small ActionListener that keeps this listener as its
 * owner and reads its two fields. panel supplies the table, combos, database and stock logic the
 * import works on. sourcePanel serves as parent for confirmations and file choosers. The menu is
 * rebuilt on each press, so no menu state survives between presses.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

public final class ImportMenuMouseListener extends MouseAdapter {
    public ImportMenuMouseListener(EditNirPanel panel, EditNirPanel parent) {
        this.panel = panel;
        sourcePanel = parent;
    }

    /**
     * Fires on any press with any button, because no button or popup-trigger test is made.
     */
    public final void mousePressed(MouseEvent e) {
        JPopupMenu menu = new JPopupMenu();
        JMenuItem item = new JMenuItem("Goleste ecran");
        item.addActionListener(new ClearScreenAction(this));
        menu.add(item);
        item = new JMenuItem("Import e-factura JSON");
        item.addActionListener(new ImportEFacturaAction(this));
        menu.add(item);
        item = new JMenuItem("Import factura furnizori excel - dupa cod bare");
        item.addActionListener(new ImportSupplierExcelAction(this));
        menu.add(item);
        item = new JMenuItem("Preia preturi de achizitie");
        item.addActionListener(new RefreshPurchasePricesAction(this));
        menu.add(item);
        item = new JMenuItem("Import factura furnizori xml");
        item.addActionListener(new ImportSupplierXmlAction(this));
        menu.add(item);
        item = new JMenuItem("Import bon transfer WinMentor");
        item.addActionListener(new ImportStockTxtAction(this));
        menu.add(item);
        item = new JMenuItem("Import stoc backup xml");
        item.addActionListener(new ImportStockXmlAction(this));
        menu.add(item);
        item = new JMenuItem("Import factura backup xml");
        item.addActionListener(new ImportInvoiceBackupAction(this));
        menu.add(item);
        item = new JMenuItem("Import inventar Ciel la zi");
        item.addActionListener(new ImportInventoryDailyAction(this));
        menu.add(item);
        item = new JMenuItem("Import inventar Ciel deschidere");
        item.addActionListener(new ImportInventoryOpenAction(this));
        menu.add(item);
        item = new JMenuItem("Import fisa VCont Excel");
        item.addActionListener(new ImportVContExcelAction(this));
        menu.add(item);
        item = new JMenuItem("Importa STOCK INITIAL din ScanTool");
        item.addActionListener(new ImportStockJsonAction(this));
        menu.add(item);
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    /**
     * Parent component for dialogs opened by the item actions; package-private so those actions
     * can read it.
     */
    final EditNirPanel sourcePanel;

    /**
     * Panel whose table and selections the item actions import into or clear.
     */
    final EditNirPanel panel;
}
