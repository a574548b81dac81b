/*
 * Adds 3,600,000 ms (60 minutes) to the panel's booked duration in both millis and minutes and
 * refreshes the label. During a session it also extends the timer and shows the new stop time that
 * addTime returns.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import ro.prinezo.utils.noarch.Formatters;

final class Add60MinListener implements ActionListener
{
  private MasaTimerPanel panel;
  
  Add60MinListener(MasaTimerPanel panel)
  { this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent e)
  { long addTime = 60 * 60 * 1000;
    
    panel.durataMillis += addTime;
    panel.durataMinutes+= 60;
    panel.updateDurationLabel();
    if(panel.started) {
      long newStop = panel.logic.addTime(panel.masa.id, addTime);
      panel.stop.setText(Formatters.TIME_FORMAT.format(new Date(newStop)));
    }
  }
}
