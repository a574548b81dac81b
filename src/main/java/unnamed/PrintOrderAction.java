/*
 * Prints the panel's order for its table; when the agentForPrint flag is set, an agent must first
 * be chosen, starting from the profile's default, and cancelling that choice prints nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintOrderAction implements ActionListener {
   private TableActionsPanel panel;

   PrintOrderAction(TableActionsPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Agent agent = null;
      if(this.panel.config.agentForPrint) {
         agent = AgentManager.getInstance().chooseAgent(ColorUtils.mainFrame, ProfileSettings.getInstance().defaultAgent);
      }

      if(agent != null || !this.panel.config.agentForPrint) {
         this.panel.logic.printOrder(this.panel.order, this.panel.table);
      }
   }
}
