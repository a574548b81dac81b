/*
 * Reloads the group combo from the reservation service while keeping the current choice.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class GroupComboRefreshListener implements ActionListener {
    private ReservationPanel owner;

    GroupComboRefreshListener(final ReservationPanel owner) 
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) 
    {
        // Nothing is reloaded when no specific group is selected.
        if (SharedHelpers.anythingButAllSelected((JComboBox) this.owner.grup)) 
        {
            // The selection is saved before the reload because replacing the items would otherwise
            // lose it; it is set again right after.
            final RoomGroup sg = (RoomGroup   ) this.owner.grup.getSelectedItem();
            
            SharedHelpers.replaceItemsForCombo(this.owner.grup, ReservationService.getInstance().getGroups(), true);
            
            this.owner.grup.setSelectedItem(sg);
        }
    }
}
