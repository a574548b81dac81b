/*
 * Resets a MediciProcentePanel on demand by clearing its input fields and reloading its table,
 * without writing anything to the database itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.clinica.MediciProcentePanel;

public final class RefreshProcentListener implements ActionListener {
    private MediciProcentePanel panel;

    public RefreshProcentListener(MediciProcentePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        MediciProcentePanel.clearFields(panel);
        MediciProcentePanel.reloadTable(panel);
    }
}
