/*
 * Copies the production form's item lines into the stock consumption panel. The lines are
 * converted with toBonConsumItems, together with the current user, before any dialog appears. If
 * the user confirms, the form's date and time are also copied to the consumption panel. In either
 * case the converted items are then loaded into it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.AddProductiePanel;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

public final class BonConsumSaveListener implements ActionListener
{
    private JPanel parentPanel;
    private AddProductiePanel addPanel;

    public BonConsumSaveListener(AddProductiePanel panel, JPanel parent)
    {
        this.addPanel = panel;
        this.parentPanel = parent;
    }

    public final void actionPerformed(ActionEvent ev)
    {
        // Built before the confirmation, so the items are loaded whether the user accepts or
        // declines copying the date.
        Vector data = AddProductiePanel.getLogic(this.addPanel).toBonConsumItems(AddProductiePanel.getItemsTableModel(this.addPanel).data, AdministrationPanel.currentUser);
        
        if (Dialogs.confirm(this.parentPanel, "Salvam data si ora pentru Bon Cosum", Labels.salvam)) 
        {
            Date dateCommited;
            
            dateCommited = DateUtils.parseDateTime(this.parentPanel, AddProductiePanel.getData(this.addPanel), AddProductiePanel.getTime(this.addPanel));

            // The parsed date and the raw time text both go to the panel reached through
            // StockLogic.getInstance().
            StockLogic.getInstance().bonConsumPanel.data.setValue(dateCommited);

            StockLogic.getInstance().bonConsumPanel.time.setText(AddProductiePanel.getTime(this.addPanel).getText());
        }

        // Runs on both branches; here the consumption panel is reached through the panel's own
        // stock logic.
        AddProductiePanel.getStockLogic(this.addPanel).bonConsumPanel.loadItems(data);
    }
}
