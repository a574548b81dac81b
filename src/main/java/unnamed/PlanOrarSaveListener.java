/*
 * Validates the start, stop and paid-hours fields of PlanOrarList and writes them as a schedule
 * row. It updates the selected plan when one is selected and inserts a new row otherwise. Both
 * writes run in PontajService's transaction, with a rollback and an error box on failure, and the
 * transaction is closed in every path. Only after a successful write is the list reloaded, the
 * selection cleared and the start field focused; on failure the form keeps what the user typed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.PontajDao;
import ro.ixsanix.pontaj.gui.PlanOrarList;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class PlanOrarSaveListener implements ActionListener
{
	private JPanel panel;
	private PlanOrarList list;

	public PlanOrarSaveListener(final PlanOrarList list2, final JPanel panel2)
	{
		this.list = list2;
		this.panel = panel2;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt)
	{
		final String startVal = PlanOrarList.getStartField(this.list).getText();
		final String endVal = PlanOrarList.getStopField(this.list).getText();
		final String paidHoursVal = PlanOrarList.getPaidHoursField(this.list)
				.getText();
		// Checks run in the order start, stop, paid hours; the first field that fails shows its
		// error and stops the method before any database work.
		if (!Validators.correctDate(startVal,
				Formatters.TIME_FORMAT))
		{
			Dialogs.showError(this.panel, "Camp Ora start incorect",
					Labels.nuPotContinua);
			return;
		}
		if (!Validators.correctDate(endVal,
				Formatters.TIME_FORMAT))
		{
			Dialogs.showError(this.panel, "Camp Ora stop incorect",
					Labels.nuPotContinua);
			return;
		}
		if (!Validators.correctDouble(paidHoursVal))
		{
			Dialogs.showError(this.panel, "Camp Ore platite incorect",
					Labels.nuPotContinua);
			return;
		}
		// Both times are combined with today's date, taken from new Date(), so the saved start and
		// stop timestamps always fall on the day of the save.
		final Date startValD = DateTimeUtil.combineDateAndTime(new Date(),
				PlanOrarList.getStartField(this.list));
		final Timestamp startVal2 = new Timestamp(startValD.getTime());

		final Date endValD = DateTimeUtil.combineDateAndTime(new Date(),
				PlanOrarList.getStopField(this.list));
		final Timestamp endVal2 = new Timestamp(endValD.getTime());

		// paidHoursVal has already passed correctDouble above by the time it is parsed here.
		final double paidHoursVal2 = NumberUtil.parseDouble(paidHoursVal);
		if (PlanOrarList.getSelectedPlan(this.list) != null)
		{
			// update
			final PontajService p = PontajService.getInstance();
			final int entryId = PlanOrarList.getSelectedPlan(this.list).entryId;
			try
			{
				final PontajDao dao = p.getDao();
				// Parameter positions are start, stop and paid hours, then the entry id at
				// position 4, which keys the row to update.
				dao.updatePlanOrarStatement.setTimestamp(1, startVal2);
				dao.updatePlanOrarStatement.setTimestamp(2, endVal2);
				dao.updatePlanOrarStatement.setDouble(3, paidHoursVal2);
				dao.updatePlanOrarStatement.setInt(4, entryId);
				dao.updatePlanOrarStatement.execute();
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
				Dialogs.showError(this.panel, "Planul orar nu a putut fi salvat",
						Labels.nuPotContinua);
				// The early return skips the reload below and leaves the selection and fields as
				// they were, so the user can correct them and retry.
				return;
			} finally
			{
				p.transaction.close();
			}

			// After a successful write, both branches reload the list, clear the selection and
			// refocus the start field.
			this.list.reloadPlans();
			PlanOrarList.setSelectedPlan(this.list, null);
			PlanOrarList.getStartField(this.list).requestFocus();
		} else
		{
			// insert
			final PontajService p = PontajService.getInstance();
			try
			{
				final PontajDao dao = p.getDao();
				// The insert binds the same first three values and no id.
				dao.insertPlanOrarStatement.setTimestamp(1, startVal2);
				dao.insertPlanOrarStatement.setTimestamp(2, endVal2);
				dao.insertPlanOrarStatement.setDouble(3, paidHoursVal2);
				dao.insertPlanOrarStatement.execute();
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
				Dialogs.showError(this.panel, "Planul orar nu a putut fi salvat",
						Labels.nuPotContinua);
				return;
			} finally
			{
				p.transaction.close();
			}
			this.list.reloadPlans();
			PlanOrarList.setSelectedPlan(this.list, null);
			PlanOrarList.getStartField(this.list).requestFocus();
		}
	}
}
