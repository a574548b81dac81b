/*
 * List part of the medic screen: it builds the seven-column table model and stores it on the
 * MedicPanel, so actions can reload the table through getTableModel. Its rows come from the
 * panel's data service.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.clinica.MedicPanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class MedicListPanel
  extends AbstractListPanel
{
    final MedicPanel medicPanel;

    public MedicListPanel(MedicPanel medicPanel)
    {
        this.medicPanel = medicPanel;
    }

    @Override
    public final void doStuff()
    {
        // All setup is delegated to the base class initialize.
        initialize();
    }

    @Override
    public final ObjectTableModel createTableModel()
    {
        // Stored on the panel before being returned, so getTableModel hands out the same instance
        // the table uses.
        MedicPanel.setTableModel(medicPanel, new ObjectTableModel(
          new String[]{"Nume", "Prenume", "Functie", "Loc munca", "Telefon", "Telefon mobil", "Adresa"},
          ColumnWidths.columnClasses(7),
          new MedicTableModel()));

        return MedicPanel.getTableModel(medicPanel);
    }

    @Override
    public final JPanel createBottomPanel()
    {
        // No bottom panel is supplied.
        return null;
    }

    @Override
    public final Vector loadRows()
    {
        return MedicPanel.getDataService(medicPanel).getMedics();
    }
}
