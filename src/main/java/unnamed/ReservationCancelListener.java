/*
 * Closes the reservation window without saving anything from the form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// CANCEL LISTENER
final class ReservationCancelListener implements ActionListener 
{
    private ReservationPanel owner;
    
    ReservationCancelListener(final ReservationPanel owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent ae) 
    {
        this.owner.parent.dispose();
    }
}
