/*
 * Work-time plans: the list of plans (start, stop, paid hours) and the form below it. Salveaza
 * stores a new plan, or the one chosen by a double click; Sterge deletes the chosen plan;
 * Renunta drops the choice.
 */
package ro.ixsanix.pontaj.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import ro.prinezo.utils.noarch.Formatters;

import unnamed.BasePanel;
import unnamed.ColumnWidths;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.PlanOrarDeleteListener;
import unnamed.PlanOrarMouseListener;
import unnamed.PlanOrarRow;
import unnamed.PlanOrarSaveListener;
import unnamed.PlanOrarVectorModel;
import unnamed.PontajService;

public final class PlanOrarList extends BasePanel
{
	private final JTextField startField = new JTextField(6);
	private final JTextField stopField = new JTextField(6);
	private final JTextField paidHoursField = new JTextField(6);
	private final JButton saveButton = new JButton(Labels.adauga);
	private ObjectTableModel tableModel;
	private PlanOrarRow selectedPlan;

	public static PlanOrarRow getSelectedPlan(PlanOrarList list)
	{
		return list.selectedPlan;
	}

	/** Chooses the plan to edit (its values go to the form), or none (the form is emptied). */
	public static void setSelectedPlan(PlanOrarList list, PlanOrarRow plan)
	{
		list.selectedPlan = plan;
		list.startField.setText(plan == null ? "" : Formatters.TIME_FORMAT.format(plan.startTime));
		list.stopField.setText(plan == null ? "" : Formatters.TIME_FORMAT.format(plan.stopTime));
		list.paidHoursField.setText(plan == null ? "" : ColumnWidths.formatNumber(plan.paidHours));
		list.saveButton.setText(plan == null ? Labels.adauga : Labels.salveaza);
	}

	public static JTextField getStartField(PlanOrarList list)
	{
		return list.startField;
	}

	public static JTextField getStopField(PlanOrarList list)
	{
		return list.stopField;
	}

	public static JTextField getPaidHoursField(PlanOrarList list)
	{
		return list.paidHoursField;
	}

	public static ObjectTableModel getTableModel(PlanOrarList list)
	{
		return list.tableModel;
	}

	public void reloadPlans()
	{
		tableModel.setRows(PontajService.getInstance().getPlans());
	}

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		tableModel = new ObjectTableModel(new String[] { "Ora start", "Ora stop", "Zile", "Ore platite" }, null, new PlanOrarVectorModel());
		JTable table = new JTable(tableModel);
		table.addMouseListener(new PlanOrarMouseListener(this));
		add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
		form.add(new JLabel("Ora start"));
		form.add(startField);
		form.add(new JLabel("Ora stop"));
		form.add(stopField);
		form.add(new JLabel("Ore platite"));
		form.add(paidHoursField);
		saveButton.addActionListener(new PlanOrarSaveListener(this, this));
		form.add(saveButton);
		JButton delete = new JButton(Labels.sterge);
		delete.addActionListener(new PlanOrarDeleteListener(this, this));
		form.add(delete);
		JButton cancel = new JButton(Labels.renunta);
		cancel.addActionListener(e -> setSelectedPlan(this, null));
		form.add(cancel);
		add(form, BorderLayout.SOUTH);
		reloadPlans();
	}

	@Override
	public void refresh()
	{
		reloadPlans();
	}
}
