/*
 * Saves each added row, which must be a ModPreparare, through RestLogic and reloads the panel;
 * changes to existing rows are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.ModPrepararePanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class ModPrepararePanelActionListener implements EditListener {

    private ModPrepararePanel panel;

    public ModPrepararePanelActionListener(ModPrepararePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelect(Object obj) {
        RestLogic.getInstance().saveModPreparare((ModPreparare) obj);
        panel.reload();
    }

    @Override
    public void onAfterEdit(Object obj, Object obj1, int i) {
    }

}
