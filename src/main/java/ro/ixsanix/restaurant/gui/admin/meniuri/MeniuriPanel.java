/*
 * The menus screen: the list of menus (number and name, active flag, which is switched in the
 * table) and, beside it, the menu editor (AddMeniuPanel), which a double click on a menu opens.
 */
package ro.ixsanix.restaurant.gui.admin.meniuri;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.BasePanel;
import unnamed.MeniuriRefreshListener;
import unnamed.MeniuriRowClickListener;
import unnamed.MeniuriTableModel;
import unnamed.MenuRow;
import unnamed.ObjectTableModel;

public class MeniuriPanel extends BasePanel
{
	private final RestLogic logic = RestLogic.getInstance();

	private ObjectTableModel model;
	private JTable table;
	private AddMeniuPanel editor;
	private MeniuriRefreshListener refresher;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		model = new ObjectTableModel(new String[] { "Meniu" , "Activ" } , new Class[] { Integer.class , Boolean.class } , new MeniuriTableModel(this));
		table = new JTable(model);
		// the number of the menu is shown with its name
		table.getColumnModel().getColumn(0).setCellRenderer(new DefaultTableCellRenderer()
		{
			@Override
			public Component getTableCellRendererComponent(JTable list , Object value , boolean selected , boolean focus , int row , int column)
			{
				MenuRow menu = (MenuRow) model.getRow(list.convertRowIndexToModel(row));
				return super.getTableCellRendererComponent(list , menu.id + " - " + menu.name , selected , focus , row , column);
			}
		});
		table.addMouseListener(new MeniuriRowClickListener(this));
		editor = new AddMeniuPanel();
		editor.doStuff();
		JScrollPane list = new JScrollPane(table);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT , list , editor);
		// the list keeps its own width (the editor, wide with long product names, took all but its edge)
		split.setDividerLocation(list.getPreferredSize().width);
		add(split , BorderLayout.CENTER);
		refresher = new MeniuriRefreshListener(this);
		logic.addListener(refresher , RestLogic.MENUS_EVENT);
		refresher.refresh();
	}

	@Override
	public void refresh()
	{
		refresher.refresh();
		editor.reloadProducts();
	}

	public static RestLogic getLogic(MeniuriPanel panel)
	{
		return panel.logic;
	}

	public static JTable getTable(MeniuriPanel panel)
	{
		return panel.table;
	}

	public static ObjectTableModel getModel(MeniuriPanel panel)
	{
		return panel.model;
	}

	public static ObjectTableModel getMenusList(MeniuriPanel panel)
	{
		return panel.model;
	}

	/** Opens the menu in the editor. */
	public static void editMenu(MeniuriPanel panel , MenuRow menu)
	{
		panel.editor.setMenu(menu);
	}
}
