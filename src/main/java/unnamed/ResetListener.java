/*
 * Clears the booked duration and the start and stop labels through resetSession; this button is
 * disabled during a session.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener
{
  private MasaTimerPanel panel;
  
  ResetListener(MasaTimerPanel panel)
  { this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent e)
  { panel.resetSession();
  }
}
