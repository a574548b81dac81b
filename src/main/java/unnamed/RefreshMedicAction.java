/*
 * Resets the medic screen by clearing the form and the table selection. After that,
 * SaveMedicAction sees no selection and inserts a new medic instead of updating one.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.clinica.MedicPanel;

public final class RefreshMedicAction
  implements ActionListener
{
    private MedicPanel panel;

    public RefreshMedicAction(MedicPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        MedicPanel.clearForm(panel);
        MedicPanel.clearSelection(panel);
    }
}
