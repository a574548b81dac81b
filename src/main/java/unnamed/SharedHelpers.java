/*
 * Static helpers shared by the screens: filling a combo with an optional leading "Toate" entry,
 * telling whether a real item rather than that first entry is selected, and ordering products by
 * name.
 */
package unnamed;

import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.tigris.gef.base.Editor;
import org.xml.sax.InputSource;
import ro.prinezo.utils.noarch.Logger;

public final class SharedHelpers {

    private SharedHelpers() {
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

    /** The database maintenance: "monitor" backs the database up, checkIntegrity checks it. */
    public static SystemActions actionsImpl = new SystemActionsImpl();

    /** The settings that keep the maintenance times: parameters 0 to 3. */
    private static final String[] PARAMETERS = { "backupHour", "backupMinute", "verifyHour", "verifyMinute" };

    /** The saved value of a maintenance parameter, or null when it was never saved or is no number. */
    public static Object getParameter(Integer index) {
        String value = Settings.getInstance().get(PARAMETERS[index.intValue()]);
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Saves the verification time (parameters 2, 3) and the backup time (parameters 0, 1). */
    public static void saveConfigurationData(TimePanel verify, TimePanel backup) {
        Settings settings = Settings.getInstance();
        settings.put(PARAMETERS[0], String.valueOf(backup.getHour()));
        settings.put(PARAMETERS[1], String.valueOf(backup.getMinute()));
        settings.put(PARAMETERS[2], String.valueOf(verify.getHour()));
        settings.put(PARAMETERS[3], String.valueOf(verify.getMinute()));
    }

    // ---- floor plans on disk (the diagram editor's save and load) ----

    /** Writes the editor's figures to the file as a plan; false when that failed. */
    public static boolean saveFigures(String file, Editor editor) {
        try {
            Files.write(new File(file).toPath(), FigureLoader.toXml(editor).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            Logger.logException(SharedHelpers.class, e);
            return false;
        }
    }

    /** The figures of the plan in the file, or null when it is missing or not a plan. */
    public static Vector getFigures(String file, FigureLoadHandler handler) {
        if (!new File(file).isFile()) {
            return null;
        }
        return FigureLoader.read(new InputSource(new File(file).toURI().toString()), handler);
    }

    // ---- access control: the card number in a card reader's frame ----

    /**
     * The card number of the frame a turnstile reader sends on-line: 0x7E, the count n of the
     * number's characters, the n characters and a check byte, the XOR of the n. Null for a frame
     * that is not whole, does not start with 0x7E or whose check fails.
     */
    public static String getCardNumberOnline(short[] frame) {
        if (frame == null || frame.length < 3 || frame[0] != 0x7E || frame[1] < 1 || frame.length != frame[1] + 3) {
            return null;
        }
        StringBuilder card = new StringBuilder();
        int check = 0;
        for (int i = 2; i < frame.length - 1; i++) {
            card.append((char) frame[i]);
            check ^= frame[i];
        }
        return check == frame[frame.length - 1] ? card.toString() : null;
    }

    /** The folder of the last export period asked (exportDateConta): the UiPath export writes there. */
    public static String exportDirectory;

    /**
     * Asks for the folder, the period (dd.MM.yyyy, the end's whole day included) and the document
     * number range of an accounting export; its callers use the range at once, so the dialog has
     * only OK and is asked again until its dates and numbers are right. The defaults: temp/export,
     * this month up to today, all numbers.
     */
    public static unnamed.DateRange exportDateConta(java.awt.Component parent) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd.MM.yyyy");
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        javax.swing.JTextField directory = new javax.swing.JTextField(ro.prinezo.utils.noarch.FileUtils.getTempDir() + File.separator + "export", 30);
        javax.swing.JTextField start = new javax.swing.JTextField(format.format(first.getTime()));
        javax.swing.JTextField end = new javax.swing.JTextField(format.format(new java.util.Date()));
        javax.swing.JTextField fromNumber = new javax.swing.JTextField("0");
        javax.swing.JTextField toNumber = new javax.swing.JTextField(String.valueOf(Integer.MAX_VALUE));
        javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.GridLayout(0, 2, 4, 4));
        Object[] fields = { "Director", directory, "De la data", start, "Pana la data", end, "De la numarul", fromNumber, "Pana la numarul", toNumber };
        for (Object field : fields) {
            panel.add(field instanceof String ? new javax.swing.JLabel((String) field) : (java.awt.Component) field);
        }
        unnamed.DateRange range = new unnamed.DateRange();
        format.setLenient(false);
        while (range.directory == null) {
            if (javax.swing.JOptionPane.showConfirmDialog(parent, panel, "Perioada export", javax.swing.JOptionPane.DEFAULT_OPTION) != javax.swing.JOptionPane.OK_OPTION) {
                continue;
            }
            try {
                range.startDate = range.start = format.parse(start.getText().trim());
                range.endDate = range.end = new java.util.Date(format.parse(end.getText().trim()).getTime() + 24L * 3600 * 1000 - 1);
                range.rangeStart = Integer.parseInt(fromNumber.getText().trim());
                range.rangeEnd = Integer.parseInt(toNumber.getText().trim());
                range.directory = directory.getText().trim();
            } catch (Exception e) {
                unnamed.Dialogs.showError(parent, "Date incorecte: " + e.getMessage(), Labels.eroare);
            }
        }
        exportDirectory = range.directory;
        new File(range.directory).mkdirs();
        return range;
    }
}
