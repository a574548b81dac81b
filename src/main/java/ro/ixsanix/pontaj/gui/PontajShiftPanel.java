/*
 * One list of shifts of a time-keeping rule (start, stop), all of one type, edited in memory: the
 * rule's Salveaza stores them. Salveaza here adds a shift, or changes the one chosen by a double
 * click; Sterge removes the chosen one.
 */
package ro.ixsanix.pontaj.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import ro.prinezo.utils.noarch.Formatters;

import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.PontajShift;
import unnamed.ShiftDeleteListener;
import unnamed.ShiftMouseListener;
import unnamed.ShiftSaveListener;
import unnamed.ShiftTableModel;

public final class PontajShiftPanel extends JPanel
{
	/** The shifts shown, the same vector as the table's rows. */
	public Vector shifts = new Vector();

	private final int type;
	private final JTextField startField = new JTextField(6);
	private final JTextField stopField = new JTextField(6);
	private final ObjectTableModel model = new ObjectTableModel(new String[] { "Ora start", "Ora stop" }, null, new ShiftTableModel());
	private PontajShift selectedShift;

	public PontajShiftPanel(String title, int type)
	{
		super(new BorderLayout());
		this.type = type;
		setBorder(BorderFactory.createTitledBorder(title));
		model.setRows(shifts);
		JTable table = new JTable(model);
		table.addMouseListener(new ShiftMouseListener(this));
		add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
		form.add(new JLabel("Ora start"));
		form.add(startField);
		form.add(new JLabel("Ora stop"));
		form.add(stopField);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new ShiftSaveListener(this, this));
		form.add(save);
		JButton delete = new JButton(Labels.sterge);
		delete.addActionListener(new ShiftDeleteListener(this, this));
		form.add(delete);
		add(form, BorderLayout.SOUTH);
	}

	/** Shows these shifts (kept as they are, not copied) and drops the choice. */
	void setShifts(Vector shifts)
	{
		this.shifts = shifts;
		model.setRows(shifts);
		setSelectedShift(this, null);
	}

	public PontajShift shiftAt(int row)
	{
		return (PontajShift) model.getRow(row);
	}

	public static PontajShift selectedShift(PontajShiftPanel panel)
	{
		return panel.selectedShift;
	}

	/** Chooses the shift to change (its times go to the form), or none (the form is emptied). */
	public static void setSelectedShift(PontajShiftPanel panel, PontajShift shift)
	{
		panel.selectedShift = shift;
		panel.startField.setText(shift == null ? "" : Formatters.TIME_FORMAT.format(shift.start));
		panel.stopField.setText(shift == null ? "" : Formatters.TIME_FORMAT.format(shift.stop));
	}

	public static Vector shiftData(PontajShiftPanel panel)
	{
		return panel.model.data;
	}

	public static ObjectTableModel shiftList(PontajShiftPanel panel)
	{
		return panel.model;
	}

	public static ObjectTableModel shiftListModel(PontajShiftPanel panel)
	{
		return panel.model;
	}

	public static ObjectTableModel shiftTableModel(PontajShiftPanel panel)
	{
		return panel.model;
	}

	public static ObjectTableModel tableModel(PontajShiftPanel panel)
	{
		return panel.model;
	}

	public static PontajShiftPanel tableModelOf(PontajShiftPanel panel)
	{
		return panel;
	}

	public static int shiftType(PontajShiftPanel panel)
	{
		return panel.type;
	}

	public static JTextField startField(PontajShiftPanel panel)
	{
		return panel.startField;
	}

	public static JTextField stopField(PontajShiftPanel panel)
	{
		return panel.stopField;
	}
}
