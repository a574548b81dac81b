/*
 * Time-keeping rules: the list of rules and the form below it (name, minutes allowed before the
 * program, minutes of lateness allowed, overtime hours counted) with the rule's two lists of
 * shifts, Monday to Friday (type 1) and Saturday-Sunday (type 2). A double click chooses a rule to
 * change; Salveaza stores the rule with its shifts, Sterge deletes it, Renunta drops the choice.
 */
package ro.ixsanix.pontaj.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import ro.ixsanix.pontaj.PontajRule;

import unnamed.BasePanel;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.PontajService;
import unnamed.PontajShift;
import unnamed.RuleDeleteListener;
import unnamed.RuleSaveListener;
import unnamed.VectorTableSource;

public final class PontajRuleList extends BasePanel
{
	private final JTextField nameField = new JTextField(15);
	private final JTextField beforeField = new JTextField(4);
	private final JTextField lateField = new JTextField(4);
	private final JTextField extraField = new JTextField(4);
	private final PontajShiftPanel weekShifts = new PontajShiftPanel("Program luni-vineri", 1);
	private final PontajShiftPanel weekendShifts = new PontajShiftPanel("Program sambata-duminica", 2);
	private final JButton saveButton = new JButton(Labels.adauga);
	private ObjectTableModel rulesModel;
	private PontajRule selectedRule;

	public static JTextField nameField(PontajRuleList list)
	{
		return list.nameField;
	}

	public static JTextField beforeField(PontajRuleList list)
	{
		return list.beforeField;
	}

	public static JTextField lateField(PontajRuleList list)
	{
		return list.lateField;
	}

	public static JTextField extraField(PontajRuleList list)
	{
		return list.extraField;
	}

	public static PontajRule selectedRule(PontajRuleList list)
	{
		return list.selectedRule;
	}

	public static PontajShiftPanel firstShiftList(PontajRuleList list)
	{
		return list.weekShifts;
	}

	public static PontajShiftPanel secondShiftList(PontajRuleList list)
	{
		return list.weekendShifts;
	}

	/** Chooses the rule to change (its values and shifts go to the form), or none (all emptied). */
	public void setSelectedRule(PontajRule rule)
	{
		selectedRule = rule;
		nameField.setText(rule == null ? "" : rule.name);
		beforeField.setText(rule == null ? "" : String.valueOf(rule.beforeMinutes));
		lateField.setText(rule == null ? "" : String.valueOf(rule.lateMinutes));
		extraField.setText(rule == null ? "" : String.valueOf(rule.extraHours));
		Vector week = new Vector();
		Vector weekend = new Vector();
		if (rule != null)
		{
			for (Object item : rule.shifts)
			{
				(((PontajShift) item).type == 2 ? weekend : week).add(item);
			}
		}
		weekShifts.setShifts(week);
		weekendShifts.setShifts(weekend);
		saveButton.setText(rule == null ? Labels.adauga : Labels.salveaza);
	}

	/** Reads the rules again and shows the shift lists as they are now. */
	public void reset()
	{
		rulesModel.setRows(PontajService.getInstance().getRules());
		weekShifts.setShifts(weekShifts.shifts);
		weekendShifts.setShifts(weekendShifts.shifts);
	}

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		rulesModel = new ObjectTableModel(new String[] { "Nume", "Inainte de program", "Intarziere permisa", "Ore suplimentare" }, null,
				new VectorTableSource()
				{
					@Override
					public Object getValueAt(int row, int column, Vector data)
					{
						PontajRule rule = (PontajRule) data.elementAt(row);
						switch (column)
						{
						case 0:
							return rule.name;
						case 1:
							return rule.beforeMinutes;
						case 2:
							return rule.lateMinutes;
						default:
							return rule.extraHours;
						}
					}

					@Override
					public boolean isCellEditable(int row, int column)
					{
						return false;
					}

					@Override
					public void setValueAt(Object value, int row, int column, Vector data)
					{
					}
				});
		JTable table = new JTable(rulesModel);
		table.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				int row = table.rowAtPoint(e.getPoint());
				if (row != -1 && e.getClickCount() > 1)
				{
					setSelectedRule((PontajRule) rulesModel.getRow(row));
				}
			}
		});
		add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
		form.add(new JLabel("Nume"));
		form.add(nameField);
		form.add(new JLabel("Inainte de program (min)"));
		form.add(beforeField);
		form.add(new JLabel("Intarziere permisa (min)"));
		form.add(lateField);
		form.add(new JLabel("Ore suplimentare"));
		form.add(extraField);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		saveButton.addActionListener(new RuleSaveListener(this, this));
		buttons.add(saveButton);
		JButton delete = new JButton(Labels.sterge);
		delete.addActionListener(new RuleDeleteListener(this, this));
		buttons.add(delete);
		JButton cancel = new JButton(Labels.renunta);
		cancel.addActionListener(e -> setSelectedRule(null));
		buttons.add(cancel);
		JPanel shifts = new JPanel(new GridLayout(1, 2));
		shifts.add(weekShifts);
		shifts.add(weekendShifts);
		JPanel bottom = new JPanel(new BorderLayout());
		bottom.add(form, BorderLayout.NORTH);
		bottom.add(shifts, BorderLayout.CENTER);
		bottom.add(buttons, BorderLayout.SOUTH);
		add(bottom, BorderLayout.SOUTH);
		reset();
	}

	@Override
	public void refresh()
	{
		reset();
	}
}
