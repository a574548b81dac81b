/*
 * The instant prizes: a prize is added with its name, value and number of days (Adauga); the list
 * below shows them, and a double click deletes one.
 */
package ro.ixsanix.promo.gui;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;
import unnamed.AddInstantPromoAction;
import unnamed.BasePanel;
import unnamed.DatabaseSession;
import unnamed.DeletePremiumHandler;
import unnamed.InstantPremiumListPanel;
import unnamed.Labels;
import unnamed.ObjectTableModel;

public class PremiiInstantPanel extends BasePanel
{
	private final DatabaseSession session = DatabaseSession.getInstance();
	private final JTextField nameField = new JTextField(20);
	private final JTextField valueField = new JTextField(8);
	private final JTextField daysField = new JTextField(5);
	private ObjectTableModel tableModel;

	@Override
	public void doStuff()
	{
		setLayout(new MigLayout("", "[][grow,fill][][grow,fill][][grow,fill][]", "[][grow,fill]"));
		add(new JLabel("Premiu"));
		add(nameField);
		add(new JLabel(Labels.valoare));
		add(valueField);
		add(new JLabel("Numar zile"));
		add(daysField);
		JButton addButton = new JButton(Labels.adauga);
		addButton.addActionListener(new AddInstantPromoAction(this));
		add(addButton, "wrap");
		InstantPremiumListPanel list = new InstantPremiumListPanel(this);
		list.doStuff();
		DeletePremiumHandler delete = new DeletePremiumHandler(this, list);
		list.action = delete::onSelect;
		add(list, "span 7, grow");
	}

	@Override
	public void refresh()
	{
		tableModel.setData(session.getPremiums());
	}

	public static JTextField getNameField(PremiiInstantPanel panel)
	{
		return panel.nameField;
	}

	public static JTextField getValueField(PremiiInstantPanel panel)
	{
		return panel.valueField;
	}

	public static JTextField getDaysField(PremiiInstantPanel panel)
	{
		return panel.daysField;
	}

	public static DatabaseSession getSession(PremiiInstantPanel panel)
	{
		return panel.session;
	}

	public static ObjectTableModel getTableModel(PremiiInstantPanel panel)
	{
		return panel.tableModel;
	}

	public static void setTableModel(PremiiInstantPanel panel, ObjectTableModel model)
	{
		panel.tableModel = model;
	}
}
