/*
 * Paints each category table cell with its row's category color as background and a contrasting
 * foreground from ColorUtils.contrastColor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

public final class ColorCellRenderer extends DefaultTableCellRenderer {
	final CategoriesPanel categoriesPanel;

	public ColorCellRenderer(CategoriesPanel categoriesPanel) {
		super();
		this.categoriesPanel = categoriesPanel;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
		// The super call sets up text and selection state first, and the colors set after it
		// override the selection colors.
		super.getTableCellRendererComponent(table, value, selected, focused, row, column);
		// The row index reads the model's data directly, so view rows must line up with model
		// rows.
		CategoryRecord rowEntity = (CategoryRecord)CategoriesPanel.getCategoryModel(this.categoriesPanel).data.get(row);
		Color c = rowEntity.getColor();
		this.setBackground(c);
		this.setForeground(ColorUtils.contrastColor(c));
		return this;
	}
}
