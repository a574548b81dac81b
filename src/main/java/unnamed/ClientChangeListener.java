/*
 * Keeps the panel's selected-client id in step with the client combo.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.Client;

final class ClientChangeListener implements ActionListener {
  private ReservationPanel owner;

  ClientChangeListener(final ReservationPanel owner)
  {
      this.owner = owner;
  }

  @Override
  public final void actionPerformed(final ActionEvent ae)
  {
      
      // A specific client sets its id; the "all" entry or no selection sets -1.
      if (SharedHelpers.anythingButAllSelected(this.owner.clienti)) 
      {
         Client selectedItem = ( Client )this.owner.clienti.getSelectedItem();
         
         this.owner.setSelectedClient(selectedItem.getId());
      }
      
      else 
      {
        this.owner.setSelectedClient(-1);
      }
  }
}
