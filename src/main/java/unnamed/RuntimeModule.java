/*
 * A module that runs in the background (a server, a poller): start gets the command-line
 * arguments and the shared map (the web server under "Runtime_Jetty_Key").
 */
package unnamed;

import java.util.Collection;
import java.util.Hashtable;

public interface RuntimeModule
{
	Collection getDependencies();

	void start(String[] args , Hashtable shared);
}
