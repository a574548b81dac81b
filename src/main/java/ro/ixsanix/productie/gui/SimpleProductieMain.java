/*
 * The kitchen display: a list of the lines sent from the sale screens for each section of the menu
 * (one list of all when there are no sections), coloured by status (new, started, finished,
 * served) - a press moves a line on -, the kitchen's action list (select lines, accept, refuse,
 * start, finish, serve them, their details) and the list of the user's own orders. Mare shows a
 * list alone (Mic: all again). The lists are read again when orders change, every
 * refreshIntervalSeconds and when the screen is chosen again.
 */
package ro.ixsanix.productie.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import unnamed.Agent;
import unnamed.BasePanel;
import unnamed.Dialogs;
import unnamed.ItemRecord;
import unnamed.Labels;
import unnamed.NomenclatureService;
import unnamed.OrderLogic;
import unnamed.ProfileSettings;
import unnamed.WaiterActionsPanel;
import unnamed.WaiterBasePanel;
import unnamed.WaiterInterface;
import unnamed.WaiterLogic;
import unnamed.WaiterPanel;

public final class SimpleProductieMain extends BasePanel implements WaiterInterface
{
	private final JPanel grid = new JPanel();
	private final Vector<WaiterBasePanel> lists = new Vector<WaiterBasePanel>();
	private WaiterPanel waiterPanel;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		// the lists' rows are drawn in large letters (CellColorRenderer)
		int fontSize = 2 * ProfileSettings.getInstance().fontSize;
		Vector<Integer> all = new Vector<Integer>();
		for (Object item : NomenclatureService.getInstance().loadItems(1))
		{
			ItemRecord section = (ItemRecord) item;
			Vector<Integer> ids = new Vector<Integer>();
			ids.add(section.id);
			all.add(section.id);
			lists.add(new WaiterBasePanel(-1 , section.name , this , fontSize , new OrderLogic() , ids , ids , this));
		}
		if (all.isEmpty())
		{
			// without sections every line is of section 0
			all.add(0);
			lists.add(new WaiterBasePanel(-1 , "Bucatarie" , this , fontSize , new OrderLogic() , all , all , this));
		}
		Agent user = AdministrationPanel.currentUser;
		lists.add(new WaiterActionsPanel(user == null ? "" : user.name , fontSize , new OrderLogic() , new Vector() , all , this));
		waiterPanel = new WaiterPanel(fontSize , WaiterLogic.getInstance() , this);
		zoomOut();
		add(grid , BorderLayout.CENTER);
		RestLogic.getInstance().addListener(() -> SwingUtilities.invokeLater(this::reloadShown) , RestLogic.ORDERS_EVENT);
		new Timer(ProfileSettings.getInstance().refreshIntervalSeconds * 1000 , e -> reloadShown()).start();
		refresh();
	}

	/** Reads the lists again (the action list only when no line of it is selected), for the user logged in. */
	@Override
	public void refresh()
	{
		for (WaiterBasePanel list : lists)
		{
			if (list instanceof WaiterActionsPanel)
			{
				((WaiterActionsPanel) list).reloadIfNothingSelected();
			}
			else
			{
				list.reload();
			}
		}
		Agent user = AdministrationPanel.currentUser;
		waiterPanel.setUser(user == null ? 0 : user.id , user == null ? "" : user.name);
		waiterPanel.listPanel.reloadData();
	}

	private void reloadShown()
	{
		if (isShowing())
		{
			refresh();
		}
	}

	/** Shows the list alone. */
	public void zoomIn(WaiterBasePanel list)
	{
		grid.removeAll();
		grid.setLayout(new GridLayout(1 , 1));
		grid.add(list);
		grid.revalidate();
		grid.repaint();
	}

	/** Shows all the lists. */
	public void zoomOut()
	{
		grid.removeAll();
		grid.setLayout(new GridLayout(0 , 2 , 4 , 4));
		for (WaiterBasePanel list : lists)
		{
			grid.add(list);
		}
		grid.add(waiterPanel);
		grid.revalidate();
		grid.repaint();
	}

	@Override
	public boolean confirm(int rowId)
	{
		return Dialogs.confirm(this , "Modificam starea liniei comenzii " + rowId + "?" , Labels.confirmare);
	}
}
