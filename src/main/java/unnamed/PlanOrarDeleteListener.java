/*
 * Deletes the currently selected PlanOrarRow after the user confirms, using the DAO's delete
 * statement inside PontajService's transaction. A failure triggers a rollback and an error box,
 * and the transaction is closed in every path. Nothing happens when no plan is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.PontajDao;
import ro.ixsanix.pontaj.gui.PlanOrarList;
import ro.prinezo.utils.noarch.Logger;

public final class PlanOrarDeleteListener implements ActionListener
{
	private JPanel panel;
	private PlanOrarList list;

	public PlanOrarDeleteListener(final PlanOrarList list2, final JPanel panel2)
	{
		this.list = list2;
		this.panel = panel2;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt)
	{
		if (PlanOrarList.getSelectedPlan(this.list) != null)
		{
			if (Dialogs.confirm(this.panel, "Stergem acest plan orar",
					Labels.confirmare))
			{
				final PontajService p = PontajService.getInstance();
				// getSelectedPlan is called a second time here, so the selection must not change
				// between the check above and this read.
				final int entryId = PlanOrarList.getSelectedPlan(this.list).entryId;
				try
				{
					final PontajDao dao = p.getDao();
					dao.deletePlanOrarStatement.setInt(1, entryId);
					dao.deletePlanOrarStatement.execute();
					p.transaction.commit();
				} catch (final SQLException e)
				{
					Logger.logException(p, e);
					try
					{
						// keeps the SQLException catch below valid
						if (false)
						{
							throw (SQLException) null;
						}
						p.transaction.rollback();
					} catch (final SQLException e1)
					{
						Logger.logException(p, e1);
					}
					Dialogs.showError(this.panel, Labels.operatieEsuata, Labels.eroare);
				} finally
				{
					p.transaction.close();
				}
			}
			// This runs whether the user confirmed, cancelled or the delete failed. The list is
			// reloaded, the selection is cleared (so the next save inserts), and focus returns to
			// the start field.
			this.list.reloadPlans();
			PlanOrarList.setSelectedPlan(this.list, null);
			PlanOrarList.getStartField(this.list).requestFocus();
		}
	}
}
