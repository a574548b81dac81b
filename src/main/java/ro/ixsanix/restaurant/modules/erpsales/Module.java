/*
 * Plugs the deliveries screen into the host through the RestaurantModule contract. getPanels names
 * one panel class with its title, and configure copies command-line options into static fields of
 * LivrariMainPanel. Because those fields are static, every panel instance shares them, and the
 * last configure call decides their values.
 */
package ro.ixsanix.restaurant.modules.erpsales;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

import unnamed.RestaurantModule;
import unnamed.NameValuePair;
import unnamed.ColumnWidths;
import unnamed.StringUtils;

public class Module implements RestaurantModule {
    /**
     * Implementeaza contractul cu GUI-ul.
     *
     * @return o colectie de perechi (clasa panou, titlu).
     */
    @Override
    public final Collection getPanels() {
        final Vector list = new Vector();
        list.add(new NameValuePair("ro.ixsanix.restaurant.gui.erpsales.ErpMainPanel", "Livrari"));
        return list;
    }

    /**
     * Configureaza componentii modulului cu parametrii primiti.
     *
     * @param aArgv parametrii
     * @param aArgvContext contextul (nefolosit)
     */
    @Override
    public final void configure(final String[] aArgv, final Hashtable aArgvContext) {
        // extrage parametrii proprii: "-livrarisectii" "-livrarilocations" "-controller" "-marcajonly" "-livrarirefresh"
        final String lSectii = ColumnWidths.getParam("-livrarilocations", aArgv, "");
        final String lSubsectii = ColumnWidths.getParam("-livrarisectii", aArgv, "");

        final Vector lSectiiVector = StringUtils.split(lSectii, ',');
        final Vector lSubsectiiVector = StringUtils.split(lSubsectii, ',');

        // The -livrarilocations value feeds livrariLocations and the -livrarisectii value feeds
        // livrariSectii; each value is a comma-separated list split by StringUtils.split.
        LivrariMainPanel.livrariLocations = lSectiiVector;
        LivrariMainPanel.livrariSectii = lSubsectiiVector;

        // Boolean.valueOf is true only for "true" in any letter case. With the default "true",
        // noController is false, while "-controller no" or any other text makes it true.
        LivrariMainPanel.noController = !Boolean.valueOf(ColumnWidths.getParam("-controller", aArgv, "true")).booleanValue();
        LivrariMainPanel.marcajOnly = Boolean.valueOf(ColumnWidths.getParam("-marcajonly", aArgv, "false")).booleanValue();
        LivrariMainPanel.livrariRefresh = Boolean.valueOf(ColumnWidths.getParam("-livrarirefresh", aArgv, "false")).booleanValue();
    }
}
