/*
 * Save handler for the production form. It reads the selected warehouse and the date and time, and
 * stops if the parsed date is null. Without an entry being edited, it inserts a new production in
 * a transaction and then resets the form. With an entry loaded, it calls updateProductie and, when
 * that returns true, clears the entry and refreshes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.AddProductiePanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class ProductieSaveListener implements ActionListener
{
    private JPanel parentPanel;
    private AddProductiePanel addPanel;

    public ProductieSaveListener(AddProductiePanel panel, JPanel parent)
    {
        this.addPanel = panel;
        this.parentPanel = parent;
    }

    public final void actionPerformed(ActionEvent ev)
    {
        AddressExtraDetails detalii;
        Date dateCommited;
        
        // The selected warehouse item is cast to AddressExtraDetails; its id is the warehouse id
        // passed to the insert or update.
        detalii = (AddressExtraDetails) AddProductiePanel.getMagazie(this.addPanel).getSelectedItem();
        
        dateCommited = DateUtils.parseDateTime(this.parentPanel, AddProductiePanel.getData(this.addPanel), AddProductiePanel.getTime(this.addPanel));
        
        if (dateCommited == null) return;

        if (AddProductiePanel.getToEdit(this.addPanel) == null) 
        {
            RestLogic logic = AddProductiePanel.getLogic(this.addPanel);

            // New entry: insert and commit, roll back on failure
            try
            {
                // The lines come from the items table model's data vector; the date becomes a
                // Timestamp with the same milliseconds.
                logic.insertProductie(AddProductiePanel.getItemsTableModel(this.addPanel).data, detalii.id, new Timestamp(dateCommited.getTime()));
                logic.db.commit();
            }
            catch (SQLException e)
            {
                Logger.logException(logic, e);

                try
                {
                    // A failed rollback is only logged, so the user still sees the original insert
                    // error.
                    logic.db.rollback();
                }
                catch (SQLException e1)
                {
                    Logger.logException(logic, e1);
                }

                Dialogs.showError(this.parentPanel, Labels.operatieEsuata + ": " + e.getMessage(), Labels.eroare);
                // Returning here skips resetForm, so the entered lines stay on screen after a
                // failure; the finally block still runs first.
                return;
            }
            finally
            {
                // Runs on both the commit and the failure path, so the transaction is always
                // ended.
                logic.db.endTransaction();
            }

            // The form is reset once the transaction has ended successfully.
            AddProductiePanel.resetForm(this.addPanel);
        }
        else 
        {
            // updateProductie also gets the parent panel and reports success as a boolean; false
            // leaves the form and the entry as they are.
            if (AddProductiePanel.getLogic(this.addPanel).updateProductie(AddProductiePanel.getToEdit(this.addPanel).productieId, detalii.id, AddProductiePanel.getToEdit(this.addPanel).documentId, new Timestamp(dateCommited.getTime()), AddProductiePanel.getItemsTableModel(this.addPanel).data, this.parentPanel))
            {
                this.addPanel.setToEdit((ProductieEntry) null);
                AddProductiePanel.getAction(this.addPanel).refresh();
            }
        }
    }
}
