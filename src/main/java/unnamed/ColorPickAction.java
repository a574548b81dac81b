/*
 * Opens a color chooser and shows the chosen color on the panel's color button, with contrasting
 * text. The chooser starts from the selected category's color, or from white when no category is
 * selected.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JComponent;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

public final class ColorPickAction implements ActionListener {
	private CategoriesPanel categoriesPanel;

	private JComponent parentComponent;

	public ColorPickAction(CategoriesPanel categoriesPanel, JComponent parentComponent) {
		super();
		this.categoriesPanel = categoriesPanel;
		this.parentComponent = parentComponent;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Color initialColor = Color.WHITE;
		if (CategoriesPanel.getSelectedCategory(this.categoriesPanel) != null) initialColor = CategoriesPanel.getSelectedCategory(this.categoriesPanel).getColor();
		Color c = JColorChooser.showDialog(this.parentComponent, Labels.alegetiCuloarea, initialColor);
		// showDialog returns null on cancel, and then the button keeps its current color.
		if (c == null) return;
		// Only the button changes here, and SaveCategoryAction later reads its background as the
		// category color.
		CategoriesPanel.getColorButton(this.categoriesPanel).setBackground(c);
		CategoriesPanel.getColorButton(this.categoriesPanel).setForeground(ColorUtils.contrastColor(c));
	}
}
