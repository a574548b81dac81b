/*
 * The days on which each table shows on the PDAs: a row per table, a column per day (1 to the
 * setting dayCount); Confirma stores the ticks.
 */
package ro.ixsanix.restaurant.pda2;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.BasePanel;
import unnamed.ConfirmMesePdaAction;
import unnamed.DayMaskRow;
import unnamed.ObjectTableModel;
import unnamed.ProfileSettings;
import unnamed.VectorTableSource;

public class MesePdaPanel extends BasePanel
{
	private ObjectTableModel model;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		int days = ProfileSettings.getInstance().dayCount;
		String[] names = new String[days + 1];
		Class[] classes = new Class[days + 1];
		names[0] = "Masa";
		classes[0] = String.class;
		for (int day = 1; day <= days; day++)
		{
			names[day] = "Ziua " + day;
			classes[day] = Boolean.class;
		}
		model = new ObjectTableModel(names , classes , new DaySource());
		add(new JScrollPane(new JTable(model)) , BorderLayout.CENTER);
		JButton confirm = new JButton("Confirma");
		confirm.addActionListener(new ConfirmMesePdaAction(this , this));
		add(confirm , BorderLayout.SOUTH);
		refresh();
	}

	@Override
	public void refresh()
	{
		model.setRows(RestLogic.getInstance().getTableDays(ProfileSettings.getInstance().dayCount));
	}

	public static ObjectTableModel getTableModel(MesePdaPanel panel)
	{
		return panel.model;
	}

	/** The table's name, then a tick per day. */
	private static final class DaySource implements VectorTableSource
	{
		@Override
		public Object getValueAt(int row , int column , Vector data)
		{
			DayMaskRow mask = (DayMaskRow) data.get(row);
			return column == 0 ? mask.name : Boolean.valueOf(mask.days[column - 1]);
		}

		@Override
		public boolean isCellEditable(int row , int column)
		{
			return column > 0;
		}

		@Override
		public void setValueAt(Object value , int row , int column , Vector data)
		{
			((DayMaskRow) data.get(row)).days[column - 1] = ((Boolean) value).booleanValue();
		}
	}
}
