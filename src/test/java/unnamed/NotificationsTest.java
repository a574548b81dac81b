/*
 * The notifications: one added is listed as unseen with its level, text, resolving screen and
 * whether it may be dismissed, and drops out once seen; the listeners of an event are told of it,
 * the others not; a resolving screen that does not exist opens nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.notifications.NotificationLogic;

public class NotificationsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	private static NotificationItem find(String type)
	{
		for (NotificationItem item : NotificationStore.getInstance().getUnseenNotifications())
		{
			if (type.equals(item.getNotificationType()))
			{
				return item;
			}
		}
		return null;
	}

	@Test
	public void aNotificationIsListedUntilSeen()
	{
		String type = "test_" + System.nanoTime();
		NotificationStore.getInstance().addNotification(NotificationLevel.INFO , "Stoc mic: lapte" , "ro.ixsanix.restaurant.gui.AdminPanel" , Boolean.FALSE ,
				type);
		NotificationItem item = find(type);
		assertTrue(item instanceof BlueNotificationItem);
		assertEquals("Stoc mic: lapte" , item.getDescription());
		assertEquals("ro.ixsanix.restaurant.gui.AdminPanel" , item.getHandleType());
		assertFalse(item.isDismissible());
		assertTrue(NotificationStore.getInstance().hasActiveNotification(type));

		NotificationStore.getInstance().markAsSeen(type);
		assertFalse(NotificationStore.getInstance().hasActiveNotification(type));
		assertEquals(null , find(type));
	}

	@Test
	public void onlyTheListenersOfAnEventAreTold()
	{
		AtomicInteger told = new AtomicInteger();
		NotificationLogic.getInstance().addListener(told::incrementAndGet , 424242);
		NotificationLogic.getInstance().notifyListeners(424242);
		NotificationLogic.getInstance().notifyListeners(424243);
		assertEquals(1 , told.get());
		// a screen that does not exist is only logged
		NotificationLogic.getInstance().processAction("no.such.Screen");
	}
}
