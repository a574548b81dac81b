/*
 * Selects the whole table name when its field gains focus, so typing replaces the name; losing
 * focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class MasaLabelFocusListener implements FocusListener
{
  private MasaTimerPanel timerPanel;
  
  MasaLabelFocusListener(MasaTimerPanel timerPanel)
  { this.timerPanel = timerPanel;
  }
  
  public final void focusGained(FocusEvent e)
  { timerPanel.masaLabel.setSelectionStart(0);
    timerPanel.masaLabel.setSelectionEnd(timerPanel.masaLabel.getText()
      .length());
  }
  
  public final void focusLost(FocusEvent e)
  {}
}
