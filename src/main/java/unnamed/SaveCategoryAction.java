/*
 * Saves the category form. It reads the item, rubric and type combos, the description, amount and
 * name fields, the checkbox and the color button, then either adds a new category or updates the
 * selected one. A new category is created through addCategory, and its type is then written by a
 * separate statement. An edit copies the form into the selected record and writes every column
 * through the update statement. Both paths commit and notify listeners with code 1, roll back and
 * log on SQLException, release the transaction, and refresh the table.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JComponent;

import ro.ixsanix.nomenclatura.db.CategoriesImpl;
import ro.ixsanix.nomenclatura.gui.CategoriesPanel;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class SaveCategoryAction implements ActionListener {
	private CategoriesPanel categoriesPanel;

	private JComponent parentComponent;

	public SaveCategoryAction(CategoriesPanel categoriesPanel, JComponent parentComponent) {
		super();
		this.categoriesPanel = categoriesPanel;
		this.parentComponent = parentComponent;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// selItem is dereferenced right away for the description and selRubric later on, so both
		// combos need a selection before saving.
		ItemRecord selItem = (ItemRecord)CategoriesPanel.getItemCombo(this.categoriesPanel).getSelectedItem();
		RubricRecord selRubric = (RubricRecord)CategoriesPanel.getRubricCombo(this.categoriesPanel).getSelectedItem();
		SelectableOption sot = (SelectableOption)CategoriesPanel.getTypeCombo(this.categoriesPanel).getSelectedItem();
		// The description defaults to the id of the selected item.
		String descr = "" + selItem.id;
		String d;
		// When correctString rejects the field text the default stays, so item id 7 gives the
		// description "7".
		if (Validators.correctString(d = CategoriesPanel.getDescriptionField(this.categoriesPanel).getText())) descr = d;
		// An amount that fails correctDouble stops the save before anything is written, resets the
		// field to 0 and focuses it.
		if (!Validators.correctDouble(CategoriesPanel.getAmountField(this.categoriesPanel).getText())) {
			MessageDialogs.showWarning(this.parentComponent, Labels.comisionulNuENumar, Labels.nuPotContinua);
			CategoriesPanel.getAmountField(this.categoriesPanel).setText("0");
			CategoriesPanel.getAmountField(this.categoriesPanel).requestFocus();
			return;
		}
		double amount = NumberParser.toDouble(CategoriesPanel.getAmountField(this.categoriesPanel).getText());
		boolean deductible = CategoriesPanel.getSelectedCheckBox(this.categoriesPanel).isSelected();
		String name;
		// When the name fails correctString, nothing is saved, no warning shows and the selection
		// stays as it was.
		if (Validators.correctString(name = CategoriesPanel.getNameField(this.categoriesPanel).getText())) {
			if (CategoriesPanel.getSelectedCategory(this.categoriesPanel) == null) {
				// addCategory returns the new record's id, which the type statement below binds as
				// parameter 2 next to the chosen option's index.
				int recordId = CategoriesPanel.getCategoryService(this.categoriesPanel).addCategory(selItem.id, name, CategoriesPanel.getColorButton(this.categoriesPanel).getBackground().getRGB(),
						descr, selRubric.id, deductible, amount);
				NomenclatureService service = CategoriesPanel.getCategoryService(this.categoriesPanel);
				try {
					CategoriesImpl impl = service.getCategoriesDb();
					impl.assignTypeStatement.setInt(1, sot.index);
					impl.assignTypeStatement.setInt(2, recordId);
					impl.assignTypeStatement.executeUpdate();
					service.transaction.commit();
					service.notifyListeners(1);
				} catch (SQLException ex) {
					Logger.logException(service, ex);
					try {
						if (false) {
							throw (SQLException) null;
						}
						service.transaction.rollback();
					} catch (SQLException ex1) {
						Logger.logException(service, ex1);
					}
				} finally {
					service.transaction.release();
				}
				// The table refresh comes after the finally block, so it also runs after a failed
				// type write.
				this.categoriesPanel.refreshTable();
			} else {
				// The selected record is changed in memory before the write, and the rollback
				// below does not undo these field changes.
				CategoriesPanel.getSelectedCategory(this.categoriesPanel).itemId = (selItem.id);
				CategoriesPanel.getSelectedCategory(this.categoriesPanel).name = (name);
				CategoriesPanel.getSelectedCategory(this.categoriesPanel).colorRgb = (CategoriesPanel.getColorButton(this.categoriesPanel).getBackground().getRGB());
				CategoriesPanel.getSelectedCategory(this.categoriesPanel).description = (descr);
				CategoriesPanel.getSelectedCategory(this.categoriesPanel).rubricId = (selRubric.id);
				CategoriesPanel.getSelectedCategory(this.categoriesPanel).deductible = (deductible);
				CategoriesPanel.getSelectedCategory(this.categoriesPanel).amount = (amount);
				CategoriesPanel.getSelectedCategory(this.categoriesPanel).typeId = (sot.index);
				NomenclatureService service = CategoriesPanel.getCategoryService(this.categoriesPanel);
				CategoryRecord category = CategoriesPanel.getSelectedCategory(this.categoriesPanel);
				try {
					CategoriesImpl impl = service.getCategoriesDb();
					impl.updateCategoryStatement.setString(1, category.name);
					// position is not taken from the form, so the record's current value is
					// written back unchanged.
					impl.updateCategoryStatement.setInt(2, category.position);
					impl.updateCategoryStatement.setInt(3, category.itemId);
					impl.updateCategoryStatement.setInt(4, category.colorRgb);
					impl.updateCategoryStatement.setString(5, category.description);
					impl.updateCategoryStatement.setInt(6, category.rubricId);
					// deductible is stored as 1 or 0.
					impl.updateCategoryStatement.setInt(7, category.deductible ? 1 : 0);
					impl.updateCategoryStatement.setDouble(8, category.amount);
					impl.updateCategoryStatement.setDouble(9, category.typeId);
					// The id binds last, as parameter 10, after the nine column values.
					impl.updateCategoryStatement.setInt(10, category.id);
					impl.updateCategoryStatement.execute();
					service.transaction.commit();
					service.notifyListeners(1);
				} catch (SQLException ex) {
					Logger.logException(service, ex);
					try {
						if (false) {
							throw (SQLException) null;
						}
						service.transaction.rollback();
					} catch (SQLException ex1) {
						Logger.logException(service, ex1);
					}
				} finally {
					service.transaction.release();
				}
				this.categoriesPanel.refreshTable();
			}
			// Clearing the selection after either path means the next save adds a new category.
			CategoriesPanel.setSelectedCategory(this.categoriesPanel, null);
		}
	}
}
