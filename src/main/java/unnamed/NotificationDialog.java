/*
 * Shows the unseen notifications from NotificationStore in a modeless dialog, one row per item
 * with its icon, text and up to two buttons; setLevelIcon separately maps a NotificationLevel to a
 * coloured icon on any label. Each button listener gets the row, its parent panel and the dialog,
 * so it can remove the row and close the dialog when none remain.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public final class NotificationDialog {
	
	public ImageIcon icon;
	public String text;
	
	public static void setLevelIcon (NotificationLevel level, JLabel lbl) {
		switch (level) {
			case ALERT: 
				lbl.setIcon (ColumnWidths.loadIcon("red_18x18.gif"));
				break;
				
			case WARN: 
				lbl.setIcon (ColumnWidths.loadIcon("yellow_18x18.gif"));
				break;
				
			case INFO: 
				lbl.setIcon (ColumnWidths.loadIcon("blue_18x18.gif"));
				break;
				
			default:
				lbl.setIcon (null);			
		}		
	}

	public static void showNotifications () {
		JDialog root = new JDialog ();

		root.setSize (new Dimension (550,440));
		root.setTitle ("--- Notificari ---");
		root.setLocationRelativeTo (null);
		root.setDefaultCloseOperation (javax.swing.JDialog.DISPOSE_ON_CLOSE);

        ArrayList notifications = NotificationStore.getInstance().getUnseenNotifications();

		Boolean isOdd = false;
		JPanel rowHolder = new JPanel (new MigLayout ("", "fill"));

		for (Object _item : notifications) {
			NotificationItem item = (NotificationItem) _item;
			JPanel row = new JPanel (new MigLayout ("", "fill"));
			
			// Rows alternate starting with light gray for the first item, then pink, light gray,
			// and so on.
			row.setBackground (isOdd ? Color.pink : Color.lightGray);
			isOdd = (isOdd == false) ? true : false;
								
			row.add (new JLabel (item.getIcon ()));
			row.add (new JLabel (item.getDescription ()), "grow, w 60%, sizegroup mssg");
			
			JButton resolve = TextHelper.isNotEmpty (item.getHandleType ()) ? new JButton ("Rezolva") : null;
			if (resolve != null) {
				resolve.addActionListener (new ResolveListener (item, rowHolder, row, root));
			}
			
			// With no handle type an empty label takes the button's place, so the shared sizegroup
			// keeps the following column aligned across rows.
			row.add (resolve != null ? resolve : new JLabel (), "align, sizegroup lbbl");
						
			JButton dismiss = null;
			if (item.isDismissible ()) {
				dismiss = new JButton ("Am vazut");
				dismiss.addActionListener (new SeenListener (item, rowHolder, row, root));
			}
			
			row.add (item.isDismissible () ? dismiss : new JLabel (), "align, sizegroup lbbl");
						
			rowHolder.add (row, "sizegroup rww, wrap");
		}
		
		// An empty list still opens the dialog, showing an empty scroll pane.
		root.add (new JScrollPane (rowHolder));
		root.setVisible (true);
	}
}
