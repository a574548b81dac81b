/*
 * Delegates to stopSession, which reports the time used, stops the timer and resets the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopListener implements ActionListener
{
  private MasaTimerPanel panel;
  
  StopListener(MasaTimerPanel panel)
  { this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent e)
  { panel.stopSession();
  }
}
