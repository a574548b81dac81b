/*
 * Fills in the diagnostic name when the code field loses focus, by looking the typed code up
 * through DataService.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class DiagnosticCodeFocusListener implements FocusListener
{
  //refernta la parent
  private TicketFormPanel form;
  
  DiagnosticCodeFocusListener(TicketFormPanel f)
  {
    form = f;
  }
  
  /**
   * Functie care aduce denumirea diagnosticului
   * @param e 
   */
  @Override
  public final void focusLost(FocusEvent e)
  {
    DiagnosticCode diag;
    //cautam denumirea
    diag = DataService.getInstance().findDiagnostic(form.codDiagnostic.getText());
    // An unknown code leaves the name field as it was, so text the user typed there is kept.
    if(diag!=null)
    {
      form.denDiagnostic.setText(diag.name);
    }
  }
  
  @Override
  public final void focusGained(FocusEvent e){}
}
