/*
 * Registers no pages and, on configure, wires the kitchen production logic into the restaurant
 * logic and loads its device list from the command-line arguments. The production logic is
 * obtained for a fixed local endpoint and a port from the arguments, then the two logic objects
 * are linked in both directions. After that, each "id=name" entry from the device argument is
 * added to the production logic.
 */
package ro.ixsanix.restaurant.modules.kitchendroid;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.productie.NewProductieLogic;
import ro.ixsanix.restaurant.logic.RestLogic;

import unnamed.ColumnWidths;
import unnamed.Plugin;
import unnamed.StringUtils;

public class Module implements Plugin {
    public Module() {
    }

    @Override
    public final Collection getPages() {
        // No pages are contributed; callers receive null, not an empty collection.
        return null;
    }


    @Override
    public final void configure(String[] args, Hashtable settings) {
        // Defaults to 6666 when the flag is absent; a non-numeric value makes parseInt throw
        // NumberFormatException.
        String kitchenDroidArg = ColumnWidths.getArg("-kitchenserverport", args, "6666");
        int kitchendroidPort = Integer.parseInt(kitchenDroidArg);

        final NewProductieLogic productieLogic = NewProductieLogic.getFirstInstance("tcp://localhost:33335", "x", "dever_kitchen_droid_server", kitchendroidPort);
        RestLogic.getInstance().productieLogic = productieLogic;
        productieLogic.setProductieInterface(RestLogic.getInstance());

        String argKitchenDevices = ColumnWidths.getArg("-kitchendevices", args);
        Vector devices = StringUtils.split(argKitchenDevices, ',');
        for (Object device : devices) {
            // Each comma-separated entry is split on '=', e.g. "3=Grill" gives id "3" and name
            // "Grill".
            Vector deviceinfo = StringUtils.split((String) device, '=');
            String deviceid = (String) deviceinfo.get(0);
            String deviceName = (String) deviceinfo.get(1);

            NewProductieLogic.getInstance().addDevice(deviceid, deviceName);
        }
    }

}
