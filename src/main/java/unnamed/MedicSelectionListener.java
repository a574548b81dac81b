/*
 * Passes the medic chosen or edited in the table to the MedicPanel form. Both callbacks cast the
 * value to Medic and call editMedic, and onAfterEdit ignores the old value and the column.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.clinica.MedicPanel;

public final class MedicSelectionListener
  implements EditListener
{
    private MedicPanel medicPanel;

    public MedicSelectionListener(MedicPanel medicPanel)
    {
        this.medicPanel = medicPanel;
    }

    @Override
    public final void onSelect(Object selectedValue)
    {
        Medic group = (Medic) selectedValue;

        MedicPanel.editMedic(medicPanel, group);
    }

    @Override
    public final void onAfterEdit(Object selectedValue, Object oldValue, int column)
    {
        Medic group = (Medic) selectedValue;

        MedicPanel.editMedic(medicPanel, group);
    }
}
