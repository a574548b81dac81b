/*
 * Object events: listeners register for an event code and are handed the object of each event of
 * that code, in the order they registered.
 */
package unnamed;

import java.util.Vector;

public class ObjectListenerSupport
{
	private final Vector<ValueCallback> listeners = new Vector<ValueCallback>();
	private final Vector<Integer> events = new Vector<Integer>();

	public synchronized void addObjectListener(ValueCallback listener, int event)
	{
		listeners.add(listener);
		events.add(event);
	}

	public synchronized void removeObjectListener(ValueCallback listener)
	{
		int index;
		while ((index = listeners.indexOf(listener)) >= 0)
		{
			listeners.remove(index);
			events.remove(index);
		}
	}

	public void notifyObjectListeners(int event, Object value)
	{
		Vector<ValueCallback> called = new Vector<ValueCallback>();
		synchronized (this)
		{
			for (int i = 0; i < listeners.size(); i++)
			{
				if (events.get(i) == event)
				{
					called.add(listeners.get(i));
				}
			}
		}
		for (ValueCallback listener : called)
		{
			listener.accept(value);
		}
	}
}
