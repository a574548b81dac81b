/*
 * Runs a task at once and then every <secondsSetting> seconds (setting, default 60) on a daemon
 * thread of that name, until the thread is interrupted: the online orders import and the SAP
 * (RPSS) batch import.
 */
package unnamed;

final class PeriodicTask
{
	private PeriodicTask()
	{
	}

	static Thread start(String name , String secondsSetting , Runnable task)
	{
		Thread thread = new Thread(() -> {
			while (true)
			{
				task.run();
				try
				{
					Thread.sleep(Settings.getInstance().getInt(secondsSetting , 60) * 1000L);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		} , name);
		thread.setDaemon(true);
		thread.start();
		return thread;
	}
}
