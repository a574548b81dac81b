/*
 * Sends the panel's order for its table through logic.sendOrder; when agentForSend is set, an
 * agent chooser opens on the profile's default agent and a null choice cancels the send.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SendOrderAction2 implements ActionListener {
   private TableActionsPanel panel;

   SendOrderAction2(TableActionsPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Agent agent = null;
      if(this.panel.config.agentForSend) {
         agent = AgentManager.getInstance().chooseAgent(ColorUtils.mainFrame, ProfileSettings.getInstance().defaultAgent);
      }

      if(agent != null || !this.panel.config.agentForSend) {
         this.panel.logic.sendOrder(this.panel.order, this.panel.table);
      }
   }
}
