/*
 * Asks for a whole-number quantity for one NirEntryFull, with 1 as the default. If the answer
 * passes the integer check, the number and the entry go to the panel's database object through
 * applyQuantity, with the holder's window as parent.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.contabilitate.gui.EditNirPanel;
import ro.prinezo.utils.noarch.Validators;

final class QuantityPromptAction implements ActionListener {
    QuantityPromptAction(PanelHolder holder, NirEntryFull entry) {
        this.holder = holder;
        this.entry = entry;
    }

    public final void actionPerformed(ActionEvent event) {
        // applyQuantity takes a Vector of entries, so the single entry is wrapped in a one-element
        // list.
        Vector entries = new Vector();
        entries.add(entry);
        String val = JOptionPane.showInputDialog(holder.parent,
                "Numar exemplare (RAFT) sau seturi (LOT)", "1");
        // Only text that correctInteger accepts reaches parseInt; anything else leaves the entry
        // untouched and shows no message.
        if (Validators.correctInteger(val)) {
            int q = Integer.parseInt(val);
            EditNirPanel.getDatabase(holder.editPanel).applyQuantity(
                    holder.parent, entries, q);
        }
    }

    private NirEntryFull entry;

    private PanelHolder holder;
}
