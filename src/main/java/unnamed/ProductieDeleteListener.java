/*
 * Handler for the production form's delete button. With an entry loaded for editing, it asks for
 * confirmation, deletes that production by its productie and document ids, clears the entry and
 * refreshes through the panel's action. With no entry loaded, it only offers to clear the screen.
 * Declining either dialog changes nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class ProductieDeleteListener implements ActionListener
{
    private JPanel parentPanel;
    private AddProductiePanel addPanel;

    public ProductieDeleteListener(AddProductiePanel panel, JPanel parent)
    {
        this.addPanel = panel;
        this.parentPanel = parent;
    }

    public final void actionPerformed(ActionEvent ev) // Pt. stergere intrare de productie
    {
        if (AddProductiePanel.getToEdit(this.addPanel) != null) 
        {
            if (Dialogs.confirm(this.parentPanel, "Stergem aceasta productie", Labels.confirmare)) 
            {
                AddProductiePanel.getLogic(this.addPanel).deleteProductie(AddProductiePanel.getToEdit(this.addPanel).productieId, this.parentPanel, AddProductiePanel.getToEdit(this.addPanel).documentId);
                // The entry is cleared before the refresh so the form no longer points at the
                // deleted production.
                this.addPanel.setToEdit((ProductieEntry) null);
                AddProductiePanel.getAction(this.addPanel).refresh();
            }
        }
        else if (Dialogs.confirm(this.parentPanel, "Golim ecranul", Labels.confirmare)) 
        {
            this.addPanel.setToEdit((ProductieEntry) null);
        }

    }
}
