/*
 * Which user works with which PDA: a row per user, a column per PDA (1 to the setting pdaCount); a
 * PDA is ticked for one user at most. Salveaza stores the choices.
 */
package ro.ixsanix.restaurant.pda2;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.BasePanel;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.Settings;
import unnamed.UsersPdaSaveAction;
import unnamed.UsersPdaTableModel;

public class UsersPdaPanel extends BasePanel
{
	private ObjectTableModel model;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		int pdas = Settings.getInstance().getInt("pdaCount" , 4);
		String[] names = new String[pdas + 1];
		Class[] classes = new Class[pdas + 1];
		names[0] = Labels.utilizator;
		classes[0] = String.class;
		for (int pda = 1; pda <= pdas; pda++)
		{
			names[pda] = "PDA " + pda;
			classes[pda] = Boolean.class;
		}
		model = new ObjectTableModel(names , classes , new UsersPdaTableModel(this));
		add(new JScrollPane(new JTable(model)) , BorderLayout.CENTER);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new UsersPdaSaveAction(this , this));
		add(save , BorderLayout.SOUTH);
		refresh();
	}

	@Override
	public void refresh()
	{
		model.setRows(RestLogic.getInstance().getPdaUsers());
	}

	public static ObjectTableModel getTableModel(UsersPdaPanel panel)
	{
		return panel.model;
	}
}
