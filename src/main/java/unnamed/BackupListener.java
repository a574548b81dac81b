/*
 * Asks AgentManager to authorize a user over the main frame. If an agent comes back, a success or
 * failure dialog is chosen by actionsImpl.isEnabled("monitor"). A null agent ends the action with
 * no message.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackupListener implements ActionListener
{
  public final void actionPerformed(ActionEvent e)
  {
    Agent agent = AgentManager.getInstance().authorize(
      ColorUtils.mainFrame, true);
    if(agent != null) {
      if(SharedHelpers.actionsImpl.isEnabled("monitor"))
        Dialogs.showInfo(ColorUtils.mainFrame, "Operatie efectuata",
          Labels.succes);
      else Dialogs.showError(ColorUtils.mainFrame, "Operatie neefectuata",
        Labels.eroare);
    }
  }
}
