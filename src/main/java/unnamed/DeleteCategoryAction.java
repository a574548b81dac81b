/*
 * Deletes the panel's selected category after the user confirms, running the category database's
 * delete statement inside the service transaction. On success it commits and notifies listeners
 * with codes 1 and 2. On SQLException it logs the error and rolls back, and the transaction is
 * released in every case. Afterwards the panel's table model gets fresh data and the selection is
 * cleared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JComponent;

import ro.ixsanix.nomenclatura.db.CategoriesImpl;
import ro.ixsanix.nomenclatura.gui.CategoriesPanel;
import ro.prinezo.utils.noarch.Logger;

public final class DeleteCategoryAction implements ActionListener {

	private CategoriesPanel categoriesPanel;

	private JComponent parentComponent;

	public DeleteCategoryAction(CategoriesPanel categoriesPanel, JComponent parentComponent) {
		super();
		this.categoriesPanel = categoriesPanel;
		this.parentComponent = parentComponent;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// With no selected category nothing happens, not even the confirmation dialog.
		if (CategoriesPanel.getSelectedCategory(this.categoriesPanel) == null) return;
		boolean confirm = MessageDialogs.showConfirm(this.parentComponent, Labels.confirmareStergereCategorie, Labels.confirmare);
		if (confirm) {
			NomenclatureService service = CategoriesPanel.getCategoryService(this.categoriesPanel);
			CategoryRecord category = CategoriesPanel.getSelectedCategory(this.categoriesPanel);
			boolean deleted = false;
			try {
				CategoriesImpl impl = service.getCategoriesDb();
				impl.deleteCategoryStatement.setInt(1, category.id);
				impl.deleteCategoryStatement.execute();
				service.transaction.commit();
				service.notifyListeners(1);
				service.notifyListeners(2);
				// deleted is set only after the commit and both notifications have succeeded, so
				// an exception in any earlier step leaves it false.
				deleted = true;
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
				// Release sits in finally, so the transaction is freed after both commit and
				// rollback.
				service.transaction.release();
			}
			// This runs after the try block whatever its outcome, so the table reloads in both
			// cases; the message shows only when the delete was committed.
			CategoriesPanel.getTableModel(this.categoriesPanel).setData(this.categoriesPanel.getCategories());
			if (deleted) {
				MessageDialogs.showMessage(this.parentComponent, Labels.operatieExecutata, Labels.succes);
			}
			// With the selection cleared, the next save adds a new category instead of updating
			// the deleted one.
			CategoriesPanel.setSelectedCategory(this.categoriesPanel, null);
		}
	}
}
