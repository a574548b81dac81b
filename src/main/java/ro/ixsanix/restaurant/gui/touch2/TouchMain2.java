/*
 * The touch sale screen (tab "Vanzare"): the tables of the chosen room (Locatie; all of them at
 * first), a table with an open order in red with its total; choosing a table opens its order
 * (TableActionsPanel). Retiparire prints the note of a recently closed order again.
 */
package ro.ixsanix.restaurant.gui.touch2;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import unnamed.BasePanel;
import unnamed.ColumnWidths;
import unnamed.Labels;
import unnamed.LocationDialog;
import unnamed.LocationItem;
import unnamed.ProductGroup;
import unnamed.ProfileSettings;
import unnamed.ReprintOrdersDialog;
import unnamed.TableActionsPanel;

public class TouchMain2 extends BasePanel
{
	private final RestLogic logic = RestLogic.getInstance();
	private final CardLayout cards = new CardLayout();
	private final JPanel content = new JPanel(cards);
	private final JPanel tablesPanel = new JPanel(new GridLayout(0 , 6 , 5 , 5));
	private final JLabel roomLabel = new JLabel();
	private int roomId = -1;

	/** The order shown, while one is. */
	public TableActionsPanel current;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		Font font = new Font(null , Font.BOLD , ProfileSettings.getInstance().fontSize);
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton location = new JButton(Labels.locatie);
		location.setFont(font);
		location.addActionListener(e -> chooseRoom());
		JButton reprint = new JButton("Retiparire");
		reprint.setFont(font);
		reprint.addActionListener(e -> reprint());
		roomLabel.setFont(font);
		top.add(location);
		top.add(reprint);
		top.add(roomLabel);
		JPanel tablesCard = new JPanel(new BorderLayout());
		tablesCard.add(top , BorderLayout.NORTH);
		JPanel tablesHolder = new JPanel(new BorderLayout());
		tablesHolder.add(tablesPanel , BorderLayout.NORTH);
		tablesCard.add(new JScrollPane(tablesHolder) , BorderLayout.CENTER);
		content.add(tablesCard , "tables");
		add(content , BorderLayout.CENTER);
		logic.addListener(() -> SwingUtilities.invokeLater(this::reloadTables) , RestLogic.ORDERS_EVENT);
		logic.addListener(() -> SwingUtilities.invokeLater(this::reloadTables) , RestLogic.LOCATIONS_CHANGED);
		reloadTables();
	}

	@Override
	public void refresh()
	{
		reloadTables();
		if (current != null)
		{
			current.refresh();
		}
	}

	/** The buttons of the room's tables, each with its open order's total. */
	public void reloadTables()
	{
		LocationItem room = roomId < 0 ? null : logic.findLocation(roomId);
		roomLabel.setText(room == null ? "TOATE" : room.name);
		tablesPanel.removeAll();
		Font font = new Font(null , Font.BOLD , ProfileSettings.getInstance().fontSize);
		for (Object item : logic.getTables(roomId))
		{
			final ProductGroup table = (ProductGroup) item;
			Order order = logic.getOrder(table);
			JButton button = new JButton("<html><center>" + table.name + "<br>"
					+ (order == null ? "&nbsp;" : ColumnWidths.formatAmount(order.getTotal())) + "</center></html>");
			button.setFont(font);
			button.setPreferredSize(new Dimension(150 , 90));
			button.setBackground(order == null ? new Color(170 , 230 , 170) : new Color(240 , 130 , 130));
			button.addActionListener(e -> openTable(table));
			tablesPanel.add(button);
		}
		tablesPanel.revalidate();
		tablesPanel.repaint();
	}

	/** Shows the table's order (opened at its first action). */
	public void openTable(ProductGroup table)
	{
		Vector tables = new Vector();
		tables.add(table);
		if (current != null)
		{
			content.remove(current);
		}
		current = new TableActionsPanel(logic , this , ProfileSettings.getInstance() , tables , true , true , null);
		content.add(current , "order");
		cards.show(content , "order");
	}

	/** Back to the tables. */
	public void showTables()
	{
		if (current != null)
		{
			content.remove(current);
			current = null;
		}
		reloadTables();
		cards.show(content , "tables");
	}

	private void chooseRoom()
	{
		roomId = new LocationDialog(logic.getLocations(RestLogic.PLAN_ROOM)).idLocatie;
		reloadTables();
	}

	private void reprint()
	{
		ReprintOrdersDialog dialog = new ReprintOrdersDialog(logic.getRecentOrders(10));
		if (dialog.selected != null)
		{
			logic.reprintOrder(dialog.selected , dialog.table);
		}
	}
}
