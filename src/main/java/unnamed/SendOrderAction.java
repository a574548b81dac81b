/*
 * When the production panel has a selected item, formats the item's id with the panel's formatter
 * and shows the result in a message dialog over the main frame. It then records the current time
 * in milliseconds as the last send. Nothing happens when there is no selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.productie.gui.ProductiePanel;

public final class SendOrderAction implements ActionListener
{

    private ProductiePanel panel;
    
    public SendOrderAction(ProductiePanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ProductiePanel.getSelectedItem(panel)!=null)
        {
            String message = ProductiePanel.getFormatter(panel).format(ProductiePanel.getSelectedItem(panel).getId());
            new MessageDialog(ColorUtils.mainFrame,message);
            ProductiePanel.setLastSent(panel, System.currentTimeMillis());
        }
    }    
}
