/*
 * Contributes the Livrari page and copies the delivery options from the command-line arguments
 * into static fields of LivrariMainPanel. Those fields are shared by every panel instance, so the
 * values set here are the ones the panel later reads.
 */
package ro.ixsanix.restaurant.modules.livrari;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

import unnamed.NameValuePair;
import unnamed.Plugin;
import unnamed.ColumnWidths;
import unnamed.StringUtils;

public class Module implements Plugin {
    public Module() {
    }

    @Override
    public final Collection getPages() {
        Vector pages = new Vector();
        // One page, given as the panel's fully qualified class name paired with its title.
        pages.add(new NameValuePair("ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel", "Livrari"));
        return pages;
    }


    @Override
    public final void configure(String[] args, Hashtable settings) {
        // Both lists are comma-separated and default to an empty string when their flag is
        // missing.
        Vector locations = StringUtils.split(ColumnWidths.getArg("-livrarilocations", args, ""),',');
        Vector sections = StringUtils.split(ColumnWidths.getArg("-livrarisectii", args, ""),',');
        LivrariMainPanel.locations = locations;
        LivrariMainPanel.sections = sections;
        // Inverted: the default "true" leaves noController false, and any value Boolean.valueOf
        // does not read as true, e.g. "no", sets it to true.
        LivrariMainPanel.noController = !Boolean.valueOf(ColumnWidths.getArg("-controller", args, "true"));
        LivrariMainPanel.marcajOnly = Boolean.valueOf(ColumnWidths.getArg("-marcajonly", args, "false"));
        LivrariMainPanel.livrariRefresh = Boolean.valueOf(ColumnWidths.getArg("-livrarirefresh", args, "false"));
        // Kept as the raw string, not split like the lists above.
        LivrariMainPanel.hideButtons = ColumnWidths.getArg("-livrarihidebuttons", args, "");
        LivrariMainPanel.autoMarcaj = Boolean.valueOf(ColumnWidths.getArg("-automarcaj", args, "false"));
    }

}
