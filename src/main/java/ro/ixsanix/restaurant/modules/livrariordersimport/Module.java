/*
 * Module entry point for orders import: start sets LivrariMainPanel's static import flag, then
 * initializes OrdersImport; getDependencies declares none by returning null.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import java.util.Collection;
import java.util.Hashtable;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

import unnamed.OrdersImport;
import unnamed.AppModule;

public class Module implements AppModule {

    @Override
    public final Collection getDependencies() {
        return null;
    }

    @Override
    public final void start(String[] args, Hashtable properties) {
        LivrariMainPanel.ordersImportEnabled = true;
        OrdersImport.initialize();
    }

}
