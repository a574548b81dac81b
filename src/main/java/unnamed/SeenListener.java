/*
 * Handles the "Am vazut" button of one dialog row: it marks the notification's type seen if the
 * store still reports it active, otherwise shows a message, then removes the row and disposes the
 * dialog once no rows remain.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

final class SeenListener implements ActionListener {
	private NotificationItem notification;
	private Container container; 
	private Component row;
	private JDialog dialog;
	
	SeenListener (NotificationItem notification, Container container, Component row, JDialog dlg) {
		this.notification = notification;
		this.container    = container;
		this.row          = row;
		this.dialog       = dlg;
	}

	/** 
	 * Implementeaza actionPerformed() din ActionListener
	 */
	@Override
	public final void actionPerformed (ActionEvent event) {
		// A second row of a type already marked seen fails this check and only gets the message.
		if (NotificationStore.getInstance ().hasActiveNotification (notification.getNotificationType ())) {
			NotificationStore.getInstance ().markAsSeen (notification.getNotificationType ());
		}
		else {
			JOptionPane.showMessageDialog (null, "Problema a fost deja rezolvata!");
		}

		container.remove (row);
		if (container.getComponentCount () > 0) {
			container.revalidate ();
			container.setVisible (false);
			container.setVisible (true);
		}
		else {
			dialog.dispose ();
		}
	}
}
