/*
 * Static helpers shared by the screens (no ORMLite class, only its obfuscated name): filling a
 * combo with an optional leading "Toate" entry, telling whether a real item rather than that first
 * entry is selected, and ordering products by name.
 */
package com.j256.ormlite.logger;

import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import unnamed.Labels;

public final class LoggerFactory$1 {

    private LoggerFactory$1() {
    }

    /**
     * Puts the items into the combo, after a "Toate" entry when withAll is true; the first entry
     * ends up selected. Returns the items (without the "Toate" entry) as a Vector.
     */
    public static Vector replaceItemsForCombo(JComboBox combo, Collection items, boolean withAll) {
        Vector result = (items instanceof Vector) ? (Vector) items : new Vector(items);
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        if (withAll) {
            model.addElement(Labels.toate);
        }
        for (Object item : result) {
            model.addElement(item);
        }
        combo.setModel(model);
        return result;
    }

    public static Vector replaceItemsForCombo(JComboBox combo, Collection items) {
        return replaceItemsForCombo(combo, items, true);
    }

    /**
     * True when something other than the first entry (the "Toate"/"All" entry) is selected.
     */
    public static boolean anythingButAllSelected(JComboBox combo) {
        return combo.getSelectedIndex() > 0 && combo.getSelectedItem() != null;
    }

    /**
     * Orders by the names the products show (their text), ignoring case; null comes first.
     */
    public static int compareProductsByName(Object first, Object second) {
        if (first == null || second == null) {
            return (first == null ? 0 : 1) - (second == null ? 0 : 1);
        }
        return first.toString().compareToIgnoreCase(second.toString());
    }
}
