/*
 * Asks AgentManager to authorize a user over the main frame, then runs actionsImpl.checkIntegrity.
 * It shows a success message when the check passes and an urgent error dialog when it fails. No
 * dialog appears when authorization returns null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VerifyListener implements ActionListener
{
  public final void actionPerformed(ActionEvent e)
  {
    Agent agent = AgentManager.getInstance().authorize(
      ColorUtils.mainFrame, true);
    if(agent != null) {
      if(SharedHelpers.actionsImpl.checkIntegrity())
        Dialogs.showInfo(ColorUtils.mainFrame, "Baza date fara probleme",
          Labels.succes);
      else Dialogs.showError(ColorUtils.mainFrame, "URGENT !! Probleme " +
        "de integritate ale bazei de date. Contactati suportul tehnic !", 
        "ATENTIE");
    }
  }
}
