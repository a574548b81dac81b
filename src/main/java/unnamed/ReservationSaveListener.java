/*
 * Checks the reservation form on the owning panel and saves it, then closes the window. It either
 * updates the reservation being edited or creates one reservation for each selected room. The
 * checks run in a fixed order: client, start date, stop date, date order, then tariff. Any failure
 * shows a warning and returns before anything is saved. Every value is read straight from the
 * owner's widgets and fields.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Validators;

// SAVE LISTENER
final class ReservationSaveListener implements ActionListener 
{
    /**
     * Parent component for the warning dialogs; all form data comes from owner instead.
     */
    private Component component;
    private ReservationPanel owner;
    
    
    ReservationSaveListener(ReservationPanel owner, Component c)
    {
        this.owner = owner;
        this.component = c;
    }
    
    
    @Override
    public final void actionPerformed(ActionEvent ae) 
    {
        // A specific client must be chosen; if anythingButAllSelected reports false, saving stops
        // here.
        if ( !SharedHelpers.anythingButAllSelected(this.owner.clienti) )
        {
            final String v = Labels.alegetiUnClient;
            final String w = Labels.nuPotContinua;
            Dialogs.showWarning(this.component, v, w);
            return;
        }
        
        int idCamera = -1;
        
        Date ds_date = null;
        
        Date de_date = null;
        
        // A start date that fails to parse is cleared and given focus so the user can retype it;
        // the stop date below is handled the same way.
        try
        {
            ds_date = this.owner._startDayTextField.getValue();
        }
        
        catch(final ParseException pe)
        {   
            final String v = "Format data incorect";
            final String w = Labels.nuPotContinua;
            Dialogs.showWarning(this.component, v, w);
            this.owner._startDayTextField.setText("");
            this.owner._startDayTextField.requestFocus();
            return;
        }
        
        try 
        {
            de_date = this.owner._stopDayTextField.getValue();
        }
        
        catch (final ParseException pe)
        {
            final String v = "Format data incorect";
            final String w = Labels.nuPotContinua;
            Dialogs.showWarning(this.component, v, w);
            this.owner._stopDayTextField.setText("");
            this.owner._stopDayTextField.requestFocus();
            return;
        }
        
        // se pun datele si timpul meu de 12:00 cu milisecunde
        ds_date = DateUtils.withTime(ds_date, 12, 0, 0, 0);
        // Start is pinned to 12:00:00.000 and stop to 11:59:59.999, so a stay from the 1st to the
        // 3rd runs from the 1st at noon to just before noon on the 3rd. Back-to-back stays
        // therefore never share an instant.
        de_date = DateUtils.withTime(de_date, 11, 59, 59, 999);
        
        final Date withTime = DateUtils.withTime(de_date, 12, 0, 0, 0);
        
        withTime.equals(ds_date);
        
        final Timestamp starttime = new Timestamp(ds_date.getTime());
        final Timestamp stoptime = new Timestamp(de_date.getTime());
        
        // Because of the times set above, equal start and stop days also fail here: noon is after
        // 11:59:59.999, so a stay must span at least one night.
        if ( ds_date.after(de_date) )
        {
            final String v = "Data de stop trebuie sa fie mai mare decat data de start";
            final String w = Labels.nuPotContinua;
            Dialogs.showWarning(this.component, v, w);
            return;
        }
        
        final Product sp = (Product) this.owner.produse.getSelectedItem();
        
        // A null product means no hotel tariff was available to pick.
        if ( sp == null )
        {
            final String v = "Configurati cel putin un tarif hotelier!";
            final String w = Labels.nuPotContinua;
            Dialogs.showWarning(this.component, v, w);
            return;
        }
        
        final int idProdus = sp.getId();
        
        final Client selectedItem = (Client)this.owner.clienti.getSelectedItem();
        
        final int tag = -1;
        
        final int idClient = selectedItem.getId();
        
        // If no specific agency is chosen, the agent id stays -1.
        int idAgent = -1;
        
        if ( SharedHelpers.anythingButAllSelected(this.owner.agentii) )
        {
            idAgent = ((Client)this.owner.agentii.getSelectedItem()).getId();
        }
        
        
        int nrPers = 0;
        
        
        // An empty or non-integer person count is saved as 0; an invalid price below is saved as
        // 0.0 in the same way.
        if ( Validators.correctInteger(this.owner.numarPersoane.getText()) )
        {
            nrPers = Integer.parseInt(this.owner.numarPersoane.getText());
        }
        
        double pret = 0.0;
        
        if ( Validators.correctDouble(this.owner.tarifActual1.getText()) )
        {
            pret = StringUtils.parseDouble(this.owner.tarifActual1.getText());
        }
        
        // The group id stays 0 unless a specific group is selected in the combo.
        int idGrup = 0;
                
        // se scoate grupul in cazul in care exista unul sa
        if ( SharedHelpers.anythingButAllSelected((JComboBox)this.owner.grup) )
        {
            idGrup = ((RoomGroup)this.owner.grup.getSelectedItem()).id;
        }
        
        final String sexU = (String)this.owner.sex.getSelectedItem();
        
        // The reservation service turns the sex label shown in the combo into an id.
        final int sex = ReservationService.getInstance().getSexId(sexU);
        
        Vector data = null;
        
        // The meals table's own data vector is passed to the service directly.
        data = this.owner.meseTm.data;
        
        final String detalii = this.owner.detaliiRezervareTA.getText();
        
        // An idCalendar other than -1 marks an existing reservation. Only the first selected room
        // is used, so the selected-room list must not be empty on this path.
        if ( this.owner.idCalendar != -1 )
        {
            final RoomOccupancy room = (RoomOccupancy) this.owner.camereSelectate.get(0); 
            
            final int camera = room.roomId;
            
            ReservationService.getInstance().updateReservation(this.owner.idCalendar, starttime, stoptime, idClient, idProdus, tag, data, false, camera, false, sex, -1, idAgent, nrPers, pret, idGrup, detalii, this.owner.avansFacturat);
        }
        
        else
        {
            // Each selected room gets its own reservation with the same dates, client, tariff,
            // price and meals. An empty room list creates nothing.
            for ( final Iterator it = this.owner.camereSelectate.iterator(); it.hasNext(); )
            {
                final RoomOccupancy room = (RoomOccupancy) it.next();
                idCamera = room.roomId;
                ReservationService.getInstance().createReservation(idCamera, detalii, idClient, starttime, stoptime, idProdus, tag, data, false, sex, pret, idAgent, nrPers, idGrup, -1, this.owner.avansFacturat);
            }
        }
        
        // The window closes after either path, including when no reservation was created.
        this.owner.parent.dispose();
    }
}
