/*
 * Adds a line to the invoice panel each time the watched component fires an action, such as a
 * button press.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class InvoiceActionListener implements ActionListener {
    private AddFacturaPanel panel;

    public InvoiceActionListener(AddFacturaPanel addFacturaPanel) {
        this.panel = addFacturaPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        AddFacturaPanel.addLine(this.panel);
    }
}
