/*
 * The users screen (administration tab "utilizatori"): the users, filtered by role and rights
 * group, and a form for the chosen user (or a new one): name, login code, card code, role, whether
 * the user may log in and the rights groups it belongs to.
 */
package ro.ixsanix.utils.users.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import ro.prinezo.utils.noarch.Logger;
import unnamed.Agent;
import unnamed.AgentManager;
import unnamed.BasePanel;
import unnamed.Dialogs;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.UserGroup;
import unnamed.UserRole;
import unnamed.UsersPanelClearListener;
import unnamed.UsersPanelSelectionListener;
import unnamed.VectorTableSource;

public class UsersPanel extends BasePanel
{
	private static final String[] COLUMNS = { "Nume", "Cod card", "Rol", "Activ", "Grupuri" };

	private final AgentManager manager;
	private final Vector roles;
	private final Vector groups;
	private final JComboBox roleFilter = new JComboBox();
	private final JComboBox groupFilter = new JComboBox();
	final ObjectTableModel model;
	private Agent currentUser;
	private UserRole shownRole;
	private UserGroup shownGroup;
	private final Map<Integer, String> groupTexts = new HashMap<Integer, String>();

	final JTextField name = new JTextField(20);
	final JTextField code = new JTextField(20);
	final JTextField card = new JTextField(20);
	final JComboBox role = new JComboBox();
	final JCheckBox active = new JCheckBox("Activ" , true);
	final Vector<JCheckBox> groupBoxes = new Vector<JCheckBox>();

	public UsersPanel(AgentManager manager)
	{
		this.manager = manager;
		roles = manager.getRoles();
		groups = manager.getUserGroups();
		model = new ObjectTableModel(COLUMNS , null , new UserRows());
		doStuff();
	}

	@Override
	public void doStuff()
	{
		removeAll();
		setLayout(new BorderLayout());
		JPanel filters = new JPanel(new FlowLayout(FlowLayout.LEFT));
		roleFilter.addItem(new UserRole(-1 , Labels.toate));
		for (Object r : roles)
		{
			roleFilter.addItem(r);
			role.addItem(r);
		}
		groupFilter.addItem(new UserGroup(null , Labels.toate));
		for (Object g : groups)
		{
			groupFilter.addItem(g);
		}
		UsersPanelSelectionListener filterListener = new UsersPanelSelectionListener(this , roleFilter , groupFilter);
		roleFilter.addActionListener(filterListener);
		groupFilter.addActionListener(filterListener);
		filters.add(new JLabel("Rol"));
		filters.add(roleFilter);
		filters.add(new JLabel("Grup"));
		filters.add(groupFilter);
		add(filters , BorderLayout.NORTH);

		final JTable table = new JTable(model);
		table.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				int row = table.rowAtPoint(e.getPoint());
				if (row >= 0)
				{
					setCurrentUser(UsersPanel.this , (Agent) model.getRow(row));
				}
			}
		});
		add(new JScrollPane(table) , BorderLayout.CENTER);

		JPanel form = new JPanel(new GridLayout(0 , 2 , 4 , 4));
		form.add(new JLabel("Nume"));
		form.add(name);
		form.add(new JLabel("Cod autentificare"));
		form.add(code);
		form.add(new JLabel("Cod card"));
		form.add(card);
		form.add(new JLabel("Rol"));
		form.add(role);
		form.add(new JLabel(""));
		form.add(active);
		for (Object g : groups)
		{
			JCheckBox box = new JCheckBox(g.toString());
			box.putClientProperty(UserGroup.class , g);
			groupBoxes.add(box);
			form.add(new JLabel(groupBoxes.size() == 1 ? "Drepturi" : ""));
			form.add(box);
		}
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(e -> {
			String error = save();
			if (error != null)
			{
				Dialogs.showError(this , error , Labels.nuPotContinua);
			}
		});
		JButton clear = new JButton("Utilizator nou");
		clear.addActionListener(new UsersPanelClearListener(this));
		form.add(save);
		form.add(clear);
		JPanel east = new JPanel(new BorderLayout());
		east.add(form , BorderLayout.NORTH);
		add(east , BorderLayout.EAST);
		filter(this , (UserRole) roleFilter.getItemAt(0) , (UserGroup) groupFilter.getItemAt(0));
	}

	/**
	 * Stores the form as the chosen user (or a new one) and shows it; the reason it was refused
	 * (a missing name or code, a code another user has), or null when it was stored.
	 */
	String save()
	{
		Agent user = new Agent();
		user.id = currentUser == null ? 0 : currentUser.id;
		user.name = name.getText();
		user.value = code.getText();
		user.cardCode = card.getText();
		user.role = role.getSelectedItem() == null ? 0 : ((UserRole) role.getSelectedItem()).id;
		user.active = active.isSelected();
		Vector<String> chosen = new Vector<String>();
		for (JCheckBox box : groupBoxes)
		{
			if (box.isSelected())
			{
				chosen.add(((UserGroup) box.getClientProperty(UserGroup.class)).name);
			}
		}
		try
		{
			manager.saveUser(user , chosen);
		}
		catch (IllegalArgumentException e)
		{
			return e.getMessage();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			return Labels.eroare + ": " + e.getMessage();
		}
		setCurrentUser(this , user);
		refresh(this);
		return null;
	}

	/** Shows this user in the form (an empty form for a new user when null). */
	public static void setCurrentUser(UsersPanel panel , Agent user)
	{
		panel.currentUser = user;
		panel.name.setText(user == null ? "" : user.name);
		panel.code.setText(user == null ? "" : user.value);
		panel.card.setText(user == null || user.cardCode == null ? "" : user.cardCode);
		panel.active.setSelected(user == null || user.active);
		panel.role.setSelectedIndex(-1);
		for (Object r : panel.roles)
		{
			if (user != null && ((UserRole) r).id == user.role)
			{
				panel.role.setSelectedItem(r);
			}
		}
		Vector names = user == null ? new Vector() : panel.manager.getGroupNames(user.id);
		for (JCheckBox box : panel.groupBoxes)
		{
			box.setSelected(names.contains(((UserGroup) box.getClientProperty(UserGroup.class)).name));
		}
	}

	/** Shows the users with this role in this group (role id -1, group name null: all). */
	public static void filter(UsersPanel panel , UserRole role , UserGroup group)
	{
		panel.shownRole = role;
		panel.shownGroup = group;
		refresh(panel);
	}

	public static void refresh(UsersPanel panel)
	{
		Vector users = panel.manager.findUsers(panel.shownRole == null ? -1 : panel.shownRole.id ,
				panel.shownGroup == null ? null : panel.shownGroup.name);
		panel.groupTexts.clear();
		for (Object user : users)
		{
			Vector<String> labels = new Vector<String>();
			Vector names = panel.manager.getGroupNames(((Agent) user).id);
			for (Object g : panel.groups)
			{
				if (names.contains(((UserGroup) g).name))
				{
					labels.add(((UserGroup) g).label);
				}
			}
			panel.groupTexts.put(((Agent) user).id , String.join(", " , labels));
		}
		panel.model.setRows(users);
	}

	@Override
	public void refresh()
	{
		refresh(this);
	}

	/** The users table: one Agent a row. */
	private final class UserRows implements VectorTableSource
	{
		@Override
		public Object getValueAt(int row , int column , Vector data)
		{
			Agent user = (Agent) data.elementAt(row);
			switch (column)
			{
				case 0:
					return user.name;
				case 1:
					return user.cardCode;
				case 2:
					for (Object r : roles)
					{
						if (((UserRole) r).id == user.role)
						{
							return r.toString();
						}
					}
					return "";
				case 3:
					return user.active ? "da" : "nu";
				default:
					return groupTexts.get(user.id);
			}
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
