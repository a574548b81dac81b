/*
 * Saves each added row, which must be a DatedEntry, through RestLogic and reloads the panel;
 * changes to existing rows are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.OrdineServirePanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class OrdineServirePanelActionListener implements EditListener {

    private OrdineServirePanel panel;

    public OrdineServirePanelActionListener(OrdineServirePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelect(Object obj) {
        RestLogic.getInstance().saveOrdineServire((DatedEntry) obj);
        panel.reload();
    }

    @Override
    public void onAfterEdit(Object obj, Object obj1, int i) {
    }

}
