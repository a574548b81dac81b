/*
 * Shows an error dialog on the main frame with the Labels.functieNeimplementata message; nothing
 * else happens.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateProgramListener implements ActionListener {
  public final void actionPerformed(ActionEvent e) {
    Dialogs.showError(ColorUtils.mainFrame, Labels.functieNeimplementata,
      Labels.nuPotContinua);
  }
}
