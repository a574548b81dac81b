/*
 * A click on the notification icon of a status bar opens the list of unseen notifications.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NotificationIconMouseListener extends MouseAdapter
{
	@Override
	public void mouseClicked(MouseEvent e)
	{
		NotificationDialog.showNotifications();
	}
}
