/*
 * Registers the access module with the restaurant application. It offers one front-office panel,
 * named by class and label. configure stores the logic singleton on the application, then sets
 * static state on that panel from command-line arguments: the hardware-reader flag, and a location
 * list built from named entries or from all entries of type 1.
 */
package ro.ixsanix.restaurant.modules.acces;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;
import ro.prinezo.utils.noarch.Validators;

import unnamed.Application;
import unnamed.ModuleEntry;
import unnamed.RestaurantModule;
import unnamed.NameValuePair;
import unnamed.ColumnWidths;
import unnamed.StringUtils;

public class Module implements RestaurantModule {

    @Override
    public final Collection getPanels() {
        Vector vector = new Vector();
        // The panel is given by its fully qualified class name, paired with its display label.
        vector.add(new NameValuePair("ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel", "Acces"));
        return vector;
    }

    @Override
    public final void configure(String args[], Hashtable moduleProps) {
        Application.getInstance().restLogic = RestLogic.getLogic();

        String sLocations = ColumnWidths.getArgument("-acceslocations", args, "");
        String hardwareReader = ColumnWidths.getArgument("-hardwarereader", args, "false");
        // The flag is changed only when the argument passes the boolean check.
        if (Validators.correctBoolean(hardwareReader)) {
            AccesFOPanel.hardwareReaderEnabled = Boolean.parseBoolean(hardwareReader);
        }

        if (Validators.correctString(sLocations)) {
            // comma-separated list of location names
            Vector vLocations = StringUtils.split(sLocations, ',');
            ModuleEntry me;
            for (Iterator itLoc = vLocations.iterator(); itLoc.hasNext(); ) {
                String sLocation = (String) itLoc.next();
                // The result of findByName is added as is, once per name and in list order, so
                // "a,b" adds two entries to the static list.
                me = RestLogic.getLogic().findByName(sLocation);
                AccesFOPanel.locations.add(me);
            }
        }
        else {
            // no locations given: use all entries of type 1
            AccesFOPanel.locations.addAll(RestLogic.getLogic().findByType(1));
        }
    }
}
