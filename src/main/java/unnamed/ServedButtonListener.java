/*
 * Handles the serve action of WaiterActionsPanel. It gathers the rows whose selected flag is set,
 * expands each into its stored line ids, and groups those lines by line name plus assigned agent
 * name. It then calls serveGroup once per group. All calls share one database transaction, which
 * is committed at the end, rolled back on SQLException, and always closed. The list is then
 * reloaded and the selection cleared, whether or not anything was served.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

final class ServedButtonListener implements ActionListener {


	private 
	WaiterActionsPanel parent;
	ServedButtonListener(WaiterActionsPanel parent) {
		super();
		this.parent = parent;
	} 


	@Override
	public final void actionPerformed(final ActionEvent ae) {
		Vector selectedItems = new Vector();
		final Iterator rowIterator = parent.tableModel.data.iterator();
		while (rowIterator.hasNext()) {
			final Object o = rowIterator.next();
			if (o instanceof OrderLine) {
			OrderLine item = (OrderLine)o;
			if (item.selected) {
				selectedItems.add(item);
				}
			}
		}
		// With no selected rows, no database work is done, but the reload and clear at the end
		// still run.
		if (selectedItems.size() > 0) {
			OrderLogic log = parent.logic;
			Vector items = selectedItems;
			OrderLogic logic = log;
			if (items.size() > 0) {
				Hashtable toPrintByTarget = new Hashtable();
				try {
					final Iterator i = items.iterator();
					while (i.hasNext()) {
						final OrderLine item = (OrderLine)i.next();
						// One table row can stand for several stored lines; the DAO returns their
						// ids from the row's lineNo, currency and count.
						final Vector ids = 
							logic.getDao().findLineIds(item.lineNo, item.currency, item.count);
						final Iterator t = ids.iterator();
						while (t.hasNext()) {
							Integer id = (Integer) t.next();
							OrderLine idItem = logic.getDao().getLine(id.intValue());
							int newGroupId = idItem.groupId;
							Agent nextAgent = null;
							nextAgent = AgentManager.getInstance().getAgent(newGroupId);
							String name = idItem.name;
							// The key holds the line name, then the agent name; for example, line
							// "Supa" with agent "Bar" is collected under ["Supa", "Bar"]
							// together with every other line sharing that key.
							Vector key = new Vector();
							key.add(name);
							key.add(nextAgent.name);
							Vector toDealWith = 
								(Vector)toPrintByTarget.get(key);
							if (toDealWith == null) {
								toDealWith = new Vector();
							}
							toDealWith.add(idItem);
							toPrintByTarget.put(key, toDealWith);
						}
					}
					Iterator e2 = 
						toPrintByTarget.keySet().iterator();
					while (e2.hasNext()) {
						Vector key = (Vector)e2.next();
						Vector toDealWith = 
							(Vector)toPrintByTarget.get(key);
						// The key's two parts are passed to serveGroup as name and agent.
						logic.serveGroup(toDealWith, 
								(String)key.get(0), (String)key.get(1)); 
					}
					// The commit comes only after every group is served, so an SQLException in any
					// group rolls back the whole batch.
					logic.db.commit();
				} catch (SQLException e) {
					Logger.logException
						(logic, e);
					try {
						logic.db.rollback();
					} catch (SQLException e2) {
						Logger.logException
							(logic, e2);							
					}
				} finally {
					// Runs after a commit and after a rollback alike.
					logic.db.close();
				}
			}
		}
		// Also runs when the transaction was rolled back.
		parent.listPanel.reloadData();
		parent.clearSelection();
	}

}
