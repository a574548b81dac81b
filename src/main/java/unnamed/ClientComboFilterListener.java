/*
 * Keeps the report's patient combo in step with its payer combo. When a specific payer is
 * selected, the patient list is replaced with the patients GroupManager links to that payer's id.
 * Otherwise it is rebuilt from every ClientPersFizica in the general client list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;
import ro.ixsanix.utils.Client;

public final class ClientComboFilterListener implements ActionListener
{
  private AnalizeReport report;
  
  public ClientComboFilterListener(AnalizeReport analizeReport)
  {
    report = analizeReport;
  }
  
  @Override
  public final void actionPerformed(ActionEvent actionEvent)
  {
    //daca avem o casa selectata
    if(SharedHelpers.anythingButAllSelected(AnalizeReport.getPayerCombo(report)))
    {
      // The cast assumes that any item in the payer combo other than the all-choice is a
      // ClientPersJuridica; any other type would throw ClassCastException.
      final ClientPersJuridica platitor;
      //incarcam pacientii asociati lui
      platitor = (ClientPersJuridica)AnalizeReport.getPayerCombo(report).getSelectedItem();
      final Vector garduri = GroupManager.getInstance().getPatientsForPayer(platitor.getIdPersJuridica());
        
      //initializam lista de pacienti de care avem nevoie
      SharedHelpers.replaceItemsForCombo(AnalizeReport.getPatientCombo(report), garduri, true);
    }
    else
    {
      //initializam lista de pacienti
      final JComboBox<Client> patientCombo = AnalizeReport.getPatientCombo(report);
      
      final Vector<Client> patients = new Vector<Client>();
      //adaugam toti pacientii care sunt persoane fizice
      final Vector<Client> allClients = GroupManager.getInstance().getClients(2, 1);
      
      Client client;
      for(int i=0;i<allClients.size();++i)
      {
        // Only natural-person clients are kept, so legal entities returned by getClients are left
        // out of the patient combo.
        if((client = allClients.elementAt(i)) instanceof ClientPersFizica)
          patients.add(client);
      }                    
      
      SharedHelpers.replaceItemsForCombo(patientCombo, patients);
    }  
  }
}
