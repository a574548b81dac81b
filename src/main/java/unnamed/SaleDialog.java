/*
 * Asks how much of a stock is taken out: the warehouse, the quantity, the price (the stock's sale
 * price) and the date and time, prefilled with the stock's quantity and price and the present
 * time. Modal; salvat is true only when Salveaza was pressed with a correct quantity, price, date
 * and time, which are then in cantitate, pret and the fields.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import mseries.ui.MDateEntryField;
import ro.prinezo.utils.noarch.Validators;

public final class SaleDialog extends BaseDialog
{
	public boolean salvat;
	public double pret;
	public double cantitate;
	public final JComboBox magaziiCombo;
	public final Component parent;
	public final MDateEntryField _startDayTextField = new MDateEntryField();
	public final JTextField _startTimeField = new JTextField(5);
	private final JTextField quantityField = new JTextField(10);
	private final JTextField priceField = new JTextField(10);

	public SaleDialog(Vector magazines , AddressExtraDetails magazine , Component parent , double quantity , double price , String name)
	{
		super(name);
		this.parent = parent;
		magaziiCombo = new JComboBox(magazines);
		for (Object item : magazines)
		{
			if (magazine != null && ((AddressExtraDetails) item).id == magazine.id)
			{
				magaziiCombo.setSelectedItem(item);
			}
		}
		quantityField.setText(StringUtils.formatDecimal(quantity , 3));
		priceField.setText(StringUtils.formatDecimal(price , 2));
		Date now = new Date();
		_startDayTextField.setValue(now);
		_startTimeField.setText(DateUtils.formatTime(now));
		JPanel fields = new JPanel(new GridLayout(0 , 2 , 5 , 5));
		fields.add(new JLabel("Magazia"));
		fields.add(magaziiCombo);
		fields.add(new JLabel(Labels.cantitate));
		fields.add(quantityField);
		fields.add(new JLabel(Labels.pret));
		fields.add(priceField);
		fields.add(new JLabel(Labels.data));
		fields.add(_startDayTextField);
		fields.add(new JLabel("Ora"));
		fields.add(_startTimeField);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(e -> save());
		JButton cancel = new JButton(Labels.renunta);
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(save);
		buttons.add(cancel);
		getContentPane().add(fields , BorderLayout.CENTER);
		getContentPane().add(buttons , BorderLayout.SOUTH);
		getRootPane().setDefaultButton(save);
		pack();
		positionRelativeToOwner(2 , 2);
		setVisible(true);
	}

	private void save()
	{
		if (magaziiCombo.getSelectedItem() == null)
		{
			Dialogs.showWarning(this , "Alegeti magazia" , Labels.nuPotContinua);
			return;
		}
		if (!Validators.correctDouble(quantityField.getText()) || StringUtils.parseDouble(quantityField.getText()) <= 0)
		{
			Dialogs.showWarning(this , "Cantitate incorecta" , Labels.nuPotContinua);
			quantityField.requestFocus();
			return;
		}
		if (!Validators.correctDouble(priceField.getText()))
		{
			Dialogs.showWarning(this , "Pret incorect" , Labels.nuPotContinua);
			priceField.requestFocus();
			return;
		}
		if (DateUtils.parseDateTime(this , _startDayTextField , _startTimeField) == null)
		{
			return;
		}
		cantitate = StringUtils.parseDouble(quantityField.getText());
		pret = StringUtils.parseDouble(priceField.getText());
		salvat = true;
		dispose();
	}
}
