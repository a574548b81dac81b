/*
 * When EditNirPanel.canReset allows it, resets the NIR entry form: it clicks the panel's reset
 * button in code, then empties the code, name, unit, quantity and price fields.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

public final class ResetFormAction implements ActionListener {
    public ResetFormAction(EditNirPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        if (EditNirPanel.canReset(panel)) {
            // doClick runs the reset button's own listeners first; the five text fields are
            // cleared after they finish.
            EditNirPanel.getResetButton(panel).doClick();
            EditNirPanel.getCodeField(panel).setText("");
            EditNirPanel.getNameField(panel).setText("");
            EditNirPanel.getUnitField(panel).setText("");
            EditNirPanel.getQuantityField(panel).setText("");
            EditNirPanel.getPriceField(panel).setText("");
        }
    }

    private EditNirPanel panel;
}
