/*
 * The notifications' events: listeners registered per event code are told when it is announced;
 * a NotificationPollThread, started with the first use, announces 1001 (check the stored
 * notifications) every five seconds. processAction resolves a notification: its handle type is
 * the class of the screen where the problem is dealt with, which is opened in a dialog.
 */
package ro.ixsanix.notifications;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import unnamed.AdministrationDialog;
import unnamed.BasePanel;
import unnamed.Initializable;
import unnamed.NameValuePair;
import unnamed.NotificationPollThread;
import unnamed.ProfileSettings;
import unnamed.Refreshable;

public final class NotificationLogic
{
	private static NotificationLogic instance;

	private final Hashtable<Integer, Vector<Refreshable>> listeners = new Hashtable<Integer, Vector<Refreshable>>();

	public static synchronized NotificationLogic getInstance()
	{
		if (instance == null)
		{
			instance = new NotificationLogic();
			NotificationPollThread poll = new NotificationPollThread(instance);
			poll.setDaemon(true);
			poll.start();
		}
		return instance;
	}

	private NotificationLogic()
	{
	}

	public synchronized void addListener(Refreshable listener , int event)
	{
		listeners.computeIfAbsent(event , e -> new Vector<Refreshable>()).add(listener);
	}

	public void notifyListeners(int event)
	{
		Vector<Refreshable> toTell;
		synchronized (this)
		{
			toTell = new Vector<Refreshable>(listeners.getOrDefault(event , new Vector<Refreshable>()));
		}
		for (Refreshable listener : toTell)
		{
			listener.refresh();
		}
	}

	/** Opens the screen (a class name) where the notification is resolved; an unknown one is logged. */
	public void processAction(String handleType)
	{
		Component screen;
		try
		{
			screen = (Component) Class.forName(handleType).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			Logger.logError(this , "no screen for notification " + handleType + ": " + e);
			return;
		}
		if (screen instanceof Initializable)
		{
			((Initializable) screen).doStuff();
		}
		else if (screen instanceof BasePanel)
		{
			((BasePanel) screen).doStuff();
		}
		String title = handleType.substring(handleType.lastIndexOf('.') + 1);
		if (RestLogic.getInstance().tabRepository != null)
		{
			for (NameValuePair tab : RestLogic.getInstance().tabRepository)
			{
				if (tab.name.equals(handleType))
				{
					title = tab.value;
				}
			}
		}
		AdministrationDialog dialog = new AdministrationDialog(title);
		dialog.getContentPane().add(screen);
		dialog.setSize(ProfileSettings.getInstance().dialogWidth , ProfileSettings.getInstance().dialogHeight);
		dialog.positionRelativeToOwner(2 , 2);
		dialog.setVisible(true);
	}
}
