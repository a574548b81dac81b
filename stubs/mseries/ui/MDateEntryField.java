/*
 * Stand-in for the mseries date-entry field (no registry serves that library): a date shown as
 * dd.MM.yyyy with a button that pulls down a date chooser (a day spinner; the constraints are kept
 * but this plain chooser shows no week grid). Only the members the program calls.
 */
package mseries.ui;

import java.awt.BorderLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

import mseries.Calendar.MDefaultPullDownConstraints;

public class MDateEntryField extends JPanel
{
	private final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
	private final JTextField text = new JTextField(10);
	private MDefaultPullDownConstraints constraints = new MDefaultPullDownConstraints();

	public MDateEntryField()
	{
		super(new BorderLayout());
		format.setLenient(false);
		JButton pullDown = new JButton("...");
		pullDown.addActionListener(e -> pullDown());
		add(text , BorderLayout.CENTER);
		add(pullDown , BorderLayout.EAST);
	}

	public Date getValue() throws ParseException
	{
		return format.parse(text.getText().trim());
	}

	public void setValue(Date date)
	{
		text.setText(date == null ? "" : format.format(date));
	}

	public void setEditable(boolean editable)
	{
		text.setEditable(editable);
	}

	public void setConstraints(MDefaultPullDownConstraints constraints)
	{
		this.constraints = constraints;
	}

	@Override
	public void setToolTipText(String tip)
	{
		super.setToolTipText(tip);
		text.setToolTipText(tip);
	}

	@Override
	public void requestFocus()
	{
		text.requestFocus();
	}

	private void pullDown()
	{
		Date start;
		try
		{
			start = getValue();
		}
		catch (ParseException e)
		{
			start = new Date();
		}
		JSpinner spinner = new JSpinner(new SpinnerDateModel(start , null , null , java.util.Calendar.DAY_OF_MONTH));
		spinner.setEditor(new JSpinner.DateEditor(spinner , "EEE dd.MM.yyyy"));
		if (JOptionPane.showConfirmDialog(this , spinner , getToolTipText() , JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
		{
			setValue((Date) spinner.getValue());
		}
	}

	/** Puts the text in the field as typed (a wrong date shows when getValue is asked). */
	public void setText(String value)
	{
		text.setText(value);
	}
}
