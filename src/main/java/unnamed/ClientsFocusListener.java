/*
 * Reloads the client combo's items every time it gains focus, so clients added elsewhere show up.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class ClientsFocusListener implements FocusListener {
  private ReservationPanel owner;

  ClientsFocusListener(final ReservationPanel owner)
  {
      this.owner = owner;
  }

  @Override
  public final void focusGained(final FocusEvent e)
  {
      this.owner.clienti.refreshItems();
  }

  /**
   * Losing focus needs no action.
   */
  @Override
  public final void focusLost(final FocusEvent e)
  {
      
  }
}
