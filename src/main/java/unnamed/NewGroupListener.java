/*
 * Reloads the group combo from the reservation service, then sets its selection to a fresh, empty
 * RoomGroup.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewGroupListener implements ActionListener {
    private ReservationPanel owner;

    NewGroupListener(final ReservationPanel owner) 
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) 
    {
        // generam un nou grup gol
        final RoomGroup rg = new RoomGroup();
        
        // The new RoomGroup is not saved or added to the service's group list here; only the
        // combo's selection is set to it.
        SharedHelpers.replaceItemsForCombo(this.owner.grup, ReservationService.getInstance().getGroups(), true);
        this.owner.grup.setSelectedItem(rg);
    }
}
