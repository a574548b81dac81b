/*
 * The locations (rooms) of the restaurant: a new one is typed and added (Adauga); the list shows
 * them by name. The tables of each are added in TablesNoPanel.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.AddLocationListener;
import unnamed.BasePanel;
import unnamed.Labels;
import unnamed.RecordListPanel;

public class LocationsPanel extends BasePanel
{
	private RecordListPanel list;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JTextField field = new JTextField(25);
		JButton add = new JButton(Labels.adauga);
		JPanel top = new JPanel();
		top.add(field);
		top.add(add);
		add.addActionListener(new AddLocationListener(this , field , this));
		field.addActionListener(new AddLocationListener(this , field , this));
		add(top , BorderLayout.NORTH);
		list = new RecordListPanel(Labels.locatie , () -> RestLogic.getInstance().getLocations(RestLogic.PLAN_ROOM) , null , null);
		add(list , BorderLayout.CENTER);
	}

	public void reload()
	{
		list.reload();
	}

	@Override
	public void refresh()
	{
		reload();
	}
}
