/*
 * Deletes a unit record when its entry is selected, but only after the user confirms in a dialog
 * over ColorUtils.parentFrame. The unit panel is then reloaded. Declining leaves everything
 * untouched.
 */
package unnamed;

import java.awt.Component;

import ro.ixsanix.restaurant.gui.ModificationsPanel;

public final class DeleteUnitListener implements EditListener {
    private ModificationsPanel panel;

    public DeleteUnitListener(ModificationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSelect(Object obj) {
        if (Dialogs.confirm((Component) ColorUtils.parentFrame, Labels.unitateMasuraStergem, Labels.confirmare)) {
            UnitRecord unit = (UnitRecord) obj;
            UnitLogic.getInstance().delete(unit);
            ModificationsPanel.getUnitPanel(panel).reload();
        }
    }

    @Override
    public final void onAfterEdit(Object record, Object value, int field) {
    }
}
