/*
 * Starts the DatabaseManager timer for the table with the booked duration from now, registering
 * the panel as its listener, then fills the panel with the returned stop time.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartListener implements ActionListener
{
  private MasaTimerPanel panel;
  
  StartListener(MasaTimerPanel panel)
  { this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent e)
  { long stop = panel.logic.startTimer(panel.masa.id, panel.durataMillis, 
      System.currentTimeMillis(), panel);
    panel.startSession(System.currentTimeMillis(), panel.durataMillis, stop);
  }
}
