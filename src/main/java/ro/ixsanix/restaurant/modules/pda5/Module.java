/*
 * Builds a Pda5Server from command-line arguments when started. The server gets a list of
 * sections, the registry's own list unless -sectii names section ids. It also gets locations,
 * looked up by the -locations ids or fetched all at once, and a port from -pda4serverport.
 */
package ro.ixsanix.restaurant.modules.pda5;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.ColumnWidths;
import unnamed.Pda5Server;
import unnamed.RuntimeModule;
import unnamed.SectionRegistry;
import unnamed.StringUtils;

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
            String sections = ColumnWidths.getArgument("-locations", args, "");
            String strSecsPda5 = ColumnWidths.getArgument("-sectii", args, "");
            // This registry vector is used as is unless -sectii gives comma-separated ids, in
            // which case it is cleared and refilled with those sections in order.
            Vector secsPda5 = SectionRegistry.instance().getSections(1);
            if (Validators.correctString(strSecsPda5)) {
                secsPda5.clear();
                Vector vtSectionIDs = StringUtils.split(strSecsPda5, ',');
                for (String currSecID : (Vector<String>) vtSectionIDs) {
                    secsPda5.add(SectionRegistry.instance().getSection(currSecID));
                }
            }
            // Defaults to 8091; a non-numeric value throws NumberFormatException, an
            // IllegalArgumentException, which is logged and no server is created.
            int pda5serverport = Integer.parseInt(ColumnWidths.getArgument("-pda4serverport", args, "8091"));
            Vector locs = StringUtils.split(sections, ',');
            Vector vtLocs = new Vector();
            // An empty -locations means every location is used instead of an id lookup.
            if (Validators.correctString(sections)) {
                vtLocs = RestLogic.instance().getLocationsByIds(locs);
            } else {
                vtLocs = RestLogic.instance().getLocations(1);
            }
            new Pda5Server(secsPda5, vtLocs, pda5serverport);
        } catch (IllegalArgumentException e) {
            Logger.logException(this, e);
        } catch (Exception e) {
            Logger.logException(this, e);
        }
    }

}
