/*
 * Validates the referral ticket form before it is saved. It first requires a payer and warns when
 * the payer's spending this month exceeds its credit. It then checks each required field in screen
 * order, stopping at the first gap with a message and with focus on that field. Only when every
 * check passes does it set the form's save flag and close the dialog.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.prinezo.utils.noarch.Validators;

final class SaveTicketListener implements ActionListener
{
  private Component owner;
  private TicketFormPanel form;
  
  SaveTicketListener(TicketFormPanel f, Component o)
  {
    form = f;
    owner = o;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    ClientPersJuridica casa;
    
    if(form.platitori.getSelectedItem()==null) 
    {
        Dialogs.showMessage(owner,"Completati casa de sanatate",Labels.nuPotContinua);
        form.platitori.requestFocus();
        return;
    }        
    
    //aducem credit al casei
    casa = (ClientPersJuridica)form.platitori.getSelectedItem();
    final double credit = casa.getCredit();
    
    //determinam  sumele datorte
    final DataService service = DataService.getInstance();
    final ClientPersJuridica raport = casa;
    double suma = 0;
    
    if(raport!=null)
    {      
      final Hashtable p = new Hashtable();
      final Date referenceCurrent = new Date();
      // The period runs from the start of the current month up to this moment, so the running
      // total starts again each month.
      final Date sorted = DateUtils.startOfMonth(referenceCurrent);
      
      p.put(CriteriaKeys.START_DATE, sorted);//prima zi a lunii
      p.put(CriteriaKeys.END_DATE, referenceCurrent);//ziua curenta
      p.put(
        "BILET_PLATITOR", 
        ""+raport.getId());

      // The search result is read as AddressRecord entries, and each entry's latitude is added to
      // the month's total; e.g. entries of 400 and 700 give 1100.
      final Vector vp = service.search(
        p, 
        true, 
        2);
  
        for(int ik=0;ik<vp.size();ik++)
        {
          final AddressRecord prop = (AddressRecord)vp.elementAt(ik);
          suma += prop.latitude;
        }
    }
    
       
    // Only a strictly larger total prompts: with credit 1000, a total of 1100 asks for
    // confirmation, while exactly 1000 passes; declining stops the save.
    if(suma>credit)
    {
      if(!Dialogs.confirm(
        owner,
        "Credit depasit in luna in curs!! Continuam",
        "ATENTIE !!!"      
      ))
        return;
    }    
    
    // Field checks come after the credit prompt, so the search and the prompt run again on every
    // save attempt until all fields are filled.
    if(form.pachete.getSelectedItem()==null) 
    {
      Dialogs.showMessage(owner,
                  "Completati tipul de pachet",
                  Labels.nuPotContinua);
      form.pachete.requestFocus();
      return;
    }      
    
    if(!Validators.correctString(form.serie.getText())) 
    {
      Dialogs.showMessage(owner,
                  "Completati seria biletului",
                  Labels.nuPotContinua);
      form.serie.requestFocus();
      return;
    }  
    
    // The number field must pass an integer check, unlike the other text fields, which only need
    // to pass a string check.
    if(!Validators.correctInteger(form.numar.getText())) 
    {
      Dialogs.showMessage(owner,
                  "Completati numarul biletului",
                  Labels.nuPotContinua);
      form.numar.requestFocus();
      return;
    }     
    
    if(!Validators.correctString(form.codDiagnostic.getText())) 
    {
      Dialogs.showMessage(owner,
                  "Completati codul de diagnostic",
                  Labels.nuPotContinua);
      form.codDiagnostic.requestFocus();
      return;
    }    
    
    if(!Validators.correctString(form.denDiagnostic.getText())) 
    {
      Dialogs.showMessage(owner,
                  "Completati denumire diagnostic",
                  Labels.nuPotContinua);
      form.denDiagnostic.requestFocus();
      return;
    }   
    
    if(!Validators.correctString(form.codParafa.getText())) 
    {
      Dialogs.showMessage(owner,
                  "Completati cod parafa",
                  Labels.nuPotContinua);
      form.codParafa.requestFocus();
      return;
    }       
    
    if(!Validators.correctString(form.codAsigurat.getText())) 
    {
      Dialogs.showMessage(owner,
                  "Completati cod asigurat",
                  Labels.nuPotContinua);
      form.codAsigurat.requestFocus();
      return;
    }          
    
    //marcam formularul pentru salvare
    form.save  = true;
    
    if(form.dialog!=null)
      form.dialog.dispose();
  }
}
