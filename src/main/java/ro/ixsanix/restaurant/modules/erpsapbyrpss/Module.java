package ro.ixsanix.restaurant.modules.erpsapbyrpss;

import java.util.Collection;
import java.util.Hashtable;

import unnamed.ErpSapByRpssInitializer;
import unnamed.RestaurantModule;

public class Module implements RestaurantModule {
    /**
     * Implements the GUI contract
     *
     * @return null, this module has no panels
     */
    @Override
    public final Collection getPanels() {
        return null;
    }

    /**
     * Module configuration.
     *
     * @param aArgv the module arguments
     * @param aArgvContext the context (unused)
     */
    @Override
    public final void configure(final String[] aArgv, final Hashtable aArgvContext) {
        ErpSapByRpssInitializer.initialize();
    }
}
