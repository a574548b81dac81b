/*
 * The preparation modes: a new one is typed and added (Adauga); one chosen in the list can be
 * renamed (Redenumeste asks the new name, Salveaza stores it).
 */
package ro.ixsanix.restaurant.gui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.AddModPrepararePanelListener;
import unnamed.BasePanel;
import unnamed.Labels;
import unnamed.ModPreparare;
import unnamed.ModPrepararePanelActionListener;
import unnamed.RecordListPanel;

public class ModPrepararePanel extends BasePanel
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
		add.addActionListener(new AddModPrepararePanelListener(this , field , this));
		field.addActionListener(new AddModPrepararePanelListener(this , field , this));
		add(top , BorderLayout.NORTH);
		list = new RecordListPanel("Moduri de preparare" , () -> RestLogic.getInstance().getModPreparari() , Labels.salveaza ,
				new ModPrepararePanelActionListener(this));
		JButton rename = new JButton("Redenumeste");
		rename.addActionListener(e -> rename());
		list.add(rename , BorderLayout.NORTH);
		add(list , BorderLayout.CENTER);
	}

	private void rename()
	{
		ModPreparare mode = (ModPreparare) list.list.getSelectedValue();
		if (mode != null)
		{
			String name = JOptionPane.showInputDialog(this , Labels.denumire , mode.name);
			if (name != null && !name.trim().isEmpty())
			{
				mode.name = name.trim();
				list.list.repaint();
			}
		}
	}

	public void reload()
	{
		list.reload();
	}

	public void b_()
	{
		reload();
	}

	@Override
	public void refresh()
	{
		reload();
	}
}
