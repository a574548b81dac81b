/*
 * Shows a context menu with a single edit entry when a row of the recipe items table is pressed
 * with a button other than the left one. The row index and the menu go to an EditRecipeItemAction.
 * Only mousePressed acts; the other callbacks are empty.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

public final class RecipeItemPopupListener
implements MouseListener {
    /**
     * Package-visible so that EditRecipeItemAction can reach the recipe panel through this
     * listener.
     */
    final AddRecipePanel panel;

    public RecipeItemPopupListener(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // Bit 16 is AWT's BUTTON1_MASK, so left-button presses open no menu.
        if ((e.getModifiers() & 16) > 0) {
            return;
        }
        JTable jTable = (JTable)e.getSource();
        int n = jTable.rowAtPoint(e.getPoint());
        // rowAtPoint gives -1 when the point lies on no row.
        if (n == -1) {
            return;
        }
        JPopupMenu jPopupMenu = new JPopupMenu();
        JMenuItem jMenuItem = new JMenuItem(UiStrings.modifica);
        jPopupMenu.add(jMenuItem);
        jMenuItem.addActionListener(new EditRecipeItemAction(this, n, jPopupMenu));
        jPopupMenu.show(e.getComponent(), e.getX(), e.getY());
    }
}
