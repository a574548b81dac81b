/*
 * The serving orders (e.g. "Aperitiv", "Fel 1"): a new one is typed and added (Adauga); one chosen
 * in the list can be renamed (Redenumeste asks the new name, Salveaza stores it). The sale screen
 * gives its lines one of them (Ordine servire).
 */
package ro.ixsanix.restaurant.gui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.BasePanel;
import unnamed.CompleteOrderListener;
import unnamed.Labels;
import unnamed.OrdineServire;
import unnamed.RecordListPanel;
import unnamed.ServireSaveListener;

public class OrdineServirePanel extends BasePanel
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
		add.addActionListener(new CompleteOrderListener(this , field , this));
		field.addActionListener(new CompleteOrderListener(this , field , this));
		add(top , BorderLayout.NORTH);
		list = new RecordListPanel("Ordine servire" , () -> RestLogic.getInstance().getOrdineServire() , Labels.salveaza , new ServireSaveListener(this));
		JButton rename = new JButton("Redenumeste");
		rename.addActionListener(e -> rename());
		list.add(rename , BorderLayout.NORTH);
		add(list , BorderLayout.CENTER);
	}

	private void rename()
	{
		OrdineServire servire = (OrdineServire) list.list.getSelectedValue();
		if (servire != null)
		{
			String name = JOptionPane.showInputDialog(this , Labels.denumire , servire.label);
			if (name != null && !name.trim().isEmpty())
			{
				servire.label = name.trim();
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
