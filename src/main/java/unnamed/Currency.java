/*
 * Base of the program's launcher (MainLauncher): it keeps the command-line arguments, the start's
 * progress, and loads the modules that the settings name ("modules", comma separated): for each
 * name it creates <prefix><name><suffix>.Module; a screen module gets the arguments and the shared
 * map and its screens go to the main window's TabRepository, a background module is started.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public abstract class Currency
{
	public static final class StartupStatus
	{
		public volatile boolean completed;
	}

	protected final String[] args;

	public StartupStatus startupStatus = new StartupStatus();

	public Currency(String[] args)
	{
		this.args = args;
	}

	public abstract void startApplication(String[] args , Settings settings);

	protected void loadModules(String[] args , String classPrefix , String suffix , Hashtable<String, Object> inits)
	{
		String names = Settings.getInstance().get("modules" , "");
		if (!Validators.correctString(names))
		{
			return;
		}
		for (Object item : StringUtils.split(names , ','))
		{
			String name = ((String) item).trim();
			try
			{
				Object module = Class.forName(classPrefix + name + suffix + ".Module").getDeclaredConstructor().newInstance();
				if (module instanceof RestaurantModule)
				{
					RestaurantModule screens = (RestaurantModule) module;
					screens.configure(args , inits);
					java.util.Collection panels = screens.getPanels();
					if (panels != null)
					{
						RestLogic.getInstance().tabRepository.addAll(panels);
					}
				}
				if (module instanceof RuntimeModule)
				{
					((RuntimeModule) module).start(args , inits);
				}
				Logger.logInfo(this , "module " + name + " loaded");
			}
			catch (ReflectiveOperationException | RuntimeException | LinkageError e)
			{
				Logger.logError(this , "module " + name + " not loaded: " + e);
			}
		}
	}
}
