/*
 * The configuration screen (administration tab "configurare"): the settings of conf/settings.xml,
 * and a setting changed or added by name and value. The database connection and the master key's
 * hash are only shown (passwords masked): changing them here would stop the next start.
 */
package ro.ixsanix.utils.config.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import unnamed.BasePanel;
import unnamed.Dialogs;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.ProfileSettings;
import unnamed.Settings;
import unnamed.VectorTableSource;

public class ConfigReport extends BasePanel
{
	private final ObjectTableModel model = new ObjectTableModel(new String[] { "Setare", "Valoare" } , null , new SettingRows());
	final JTextField key = new JTextField(20);
	final JTextField value = new JTextField(30);

	@Override
	public void doStuff()
	{
		removeAll();
		setLayout(new BorderLayout());
		final JTable table = new JTable(model);
		table.getSelectionModel().addListSelectionListener(e -> {
			int row = table.getSelectedRow();
			if (row >= 0)
			{
				String name = (String) model.getRow(row);
				key.setText(name);
				value.setText(name.contains("password") ? "" : Settings.getInstance().get(name , ""));
			}
		});
		add(new JScrollPane(table) , BorderLayout.CENTER);
		JPanel edit = new JPanel(new FlowLayout(FlowLayout.LEFT));
		edit.add(new JLabel("Setare"));
		edit.add(key);
		edit.add(new JLabel("Valoare"));
		edit.add(value);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(e -> {
			String error = set(key.getText() , value.getText());
			if (error != null)
			{
				Dialogs.showError(this , error , Labels.nuPotContinua);
			}
		});
		edit.add(save);
		add(edit , BorderLayout.SOUTH);
		refresh();
	}

	@Override
	public void refresh()
	{
		model.setRows(new Vector<String>(Settings.getInstance().names()));
	}

	/**
	 * Stores the setting (written to the file at once) and reloads the profile; the reason it was
	 * refused, or null.
	 */
	String set(String name , String text)
	{
		String setting = name == null ? "" : name.trim();
		if (setting.length() == 0)
		{
			return "Completati numele setarii";
		}
		if (setting.startsWith("db.") || setting.equals("gdprKeyHash"))
		{
			return "Setarea " + setting + " nu se modifica din program";
		}
		Settings.getInstance().put(setting , text == null ? "" : text.trim());
		ProfileSettings.getInstance().reload();
		refresh();
		return null;
	}

	/** One setting name a row: its name and value. */
	private static final class SettingRows implements VectorTableSource
	{
		@Override
		public Object getValueAt(int row , int column , Vector data)
		{
			String name = (String) data.elementAt(row);
			if (column == 0)
			{
				return name;
			}
			return name.contains("password") ? "*****" : Settings.getInstance().get(name , "");
		}

		@Override
		public boolean isCellEditable(int row , int column)
		{
			return false;
		}

		@Override
		public void setValueAt(Object value , int row , int column , Vector data)
		{
		}
	}
}
