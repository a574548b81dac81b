/*
 * Screen of the game tables: a name field and Adauga add a table (CreateTableListener), the list
 * shows the tables, and a double-click on one deletes it after a confirmation
 * (DeleteTableListener). The list follows the masa cache.
 */
package ro.ixsanix.jocuri.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.BasePanel;
import unnamed.CreateTableListener;
import unnamed.DatabaseManager;
import unnamed.DeleteTableListener;
import unnamed.JocuriData;
import unnamed.Labels;

public final class JocuriEditTables extends BasePanel implements ChangeListener {
	private final JocuriData model = new JocuriData();
	JTextField nameField;
	JButton addButton;
	JTable table;

	@Override
	public final void doStuff() {
		setLayout(new BorderLayout());
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		nameField = new JTextField(20);
		addButton = new JButton(Labels.adauga);
		CreateTableListener create = new CreateTableListener(this, nameField, this);
		nameField.addActionListener(create);
		addButton.addActionListener(create);
		top.add(new JLabel("Nume masa"));
		top.add(nameField);
		top.add(addButton);
		add(top, BorderLayout.NORTH);
		table = new JTable(model);
		table.addMouseListener(new DeleteTableListener(this));
		add(new JScrollPane(table), BorderLayout.CENTER);
		DatabaseManager.getInstance().masaCache.addChangeListener(this);
		refresh();
	}

	@Override
	public final void refresh() {
		model.setRows(DatabaseManager.getInstance().masaCache.getAll());
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		refresh();
	}

	public static JocuriData getModel(JocuriEditTables tables) {
		return tables.model;
	}
}
