/*
 * Runtime module that, when started, mounts the web application in ./webapps/paging/ at the
 * /paging context of the Jetty server taken from the shared map.
 */
package ro.ixsanix.restaurant.modules.paging;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;

import org.mortbay.jetty.Server;

import ro.prinezo.utils.noarch.Logger;

import unnamed.RuntimeModule;

public class Module implements RuntimeModule {

    public Module() {
    }

    @Override
    public final Collection getDependencies() {
        return null;
    }

    @Override
    public final void start(String args[], Hashtable sharedMap) {
        try {
            // If the key is missing, server is null and the call below throws
            // NullPointerException; the last catch logs it, so start never throws.
            Server server = (Server) sharedMap.get("Runtime_Jetty_Key");
            server.addWebApplication("/paging", "./webapps/paging/");
        } catch (IllegalArgumentException e) {
            Logger.logException(this, e);
        } catch (IOException e) {
            Logger.logException(this, e);
        } catch (Exception e) {
            Logger.logException(this, e);
        }
    }

}
