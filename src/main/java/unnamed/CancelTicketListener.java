/*
 * Cancels the ticket form: it clears the form's save flag, then closes the hosting dialog when one
 * has been attached.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelTicketListener implements ActionListener
{
  private TicketFormPanel form;
  
  CancelTicketListener(TicketFormPanel f)
  {
    form = f;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    form.save  = false;
    
    if(form.dialog!=null)
      form.dialog.dispose();
  }
}
