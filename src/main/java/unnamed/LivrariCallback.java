/*
 * Completion callback: clears the panel's form, then moves keyboard focus to the focus target.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariCallback implements LivrariCallbackInterface 
{
    private LivrariMainPanel panel;
    private LivrariMainPanel focusTarget;
    
    public LivrariCallback(final LivrariMainPanel panel, final LivrariMainPanel focusTarget)
    {
        this.panel = panel;
        this.focusTarget = focusTarget;
    }
    
    @Override
    public final void onDone()
    {
        // The form is cleared before focus moves, so the target receives focus on an empty form.
        this.panel.clearForm();
        
        this.focusTarget.requestFocus();
    }
}
