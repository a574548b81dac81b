/*
 * Loads the current order's items and opens a FacturareDialog with them, the order's client and an
 * agent, or shows a warning when the panel has no order. The agent defaults to the panel's waiter
 * and is replaced by a selection dialog when agentForCommand is set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

final class PrintCommandAction implements ActionListener {
   private TableActionsPanel owner;
   private JPanel panel;

   PrintCommandAction(TableActionsPanel owner, JPanel panel) {
      this.owner = owner;
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if(this.owner.order != null) {
         Vector orderItems = new Vector();
         Hashtable filter = new Hashtable();
         // Items are fetched through a filter map whose "id_order_key" entry holds the order id.
         filter.put("id_order_key", Integer.valueOf(this.owner.order.getId()));
         orderItems = this.owner.logic.getOrderItems(filter, true, 1);
         Agent agent = this.owner.waiter;
         if(this.owner.config.agentForCommand) {
            agent = AgentManager.getInstance().selectAgent(ColorUtils.mainFrame, true, true);
         }

         // A null agent, whether from a cancelled selection or a panel without a waiter, skips the
         // dialog without any message.
         if(agent != null) {
            new FacturareDialog(this.panel, orderItems, this.owner.order.getIdClient(), agent, "", (InvoiceOptions)null);
         }
      } else {
         Dialogs.showWarning(this.panel, Labels.comandaGoala, Labels.nuPotContinua);
      }
   }
}
