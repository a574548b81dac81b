/*
 * Table of the selected product's attributes in two columns, attribute and value, with edits
 * handled by AttributesTableModel. Rows come from CategoryService for the selected product's id,
 * or for -1 when nothing is selected. The table model is built from the same column names and
 * stored in tm.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class AttributesListPanel
extends AbstractListPanel {
    final AddRecipePanel panel;

    public AttributesListPanel(AddRecipePanel panel) {
        // Assigned before super(), so the panel reference is already set while the superclass
        // constructor runs.
        this.panel = panel;
    }

    private static String[] attributeNames() {
        // Builds a new array on each call, so the two uses in createTableModel never share one
        // instance.
        String[] stringArray = new String[2];
        stringArray[0] = UiStrings.atribut;
        stringArray[1] = UiStrings.valoare;
        return stringArray;
    }

    @Override
    public final Vector loadRows() {
        // Stays -1 when no product is selected; which rows that yields is decided by
        // CategoryService.
        int n = -1;
        if (AddRecipePanel.getSelectedProduct(this.panel) != null) {
            n = AddRecipePanel.getSelectedProduct(this.panel).getId();
        }
        return CategoryService.getInstance().getAttributes(n);
    }

    @Override
    public final ListTableModel createTableModel() {
        String[] stringArray = AttributesListPanel.attributeNames();
        Object[] objectArray = AttributesListPanel.attributeNames();
        VectorTableColumns vectorTableColumns = new AttributesTableModel();
        this.tm = new ListTableModel(stringArray, Formatter.columnWidths(objectArray.length), vectorTableColumns);
        return (ListTableModel) this.tm;
    }

    @Override
    public final JPanel createBottomPanel() {
        return null;
    }

    @Override
    public final void doStuff() {
        this.initialize();
    }
}
