/*
 * Passes a selected row, or a row whose cell edit just finished, to FunctiePanel.select as a
 * FunctieCode; the edited value and the column play no part.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.clinica.FunctiePanel;

public final class FunctieSelectListener implements EditListener {
    private FunctiePanel panel;

    public FunctieSelectListener(FunctiePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAfterEdit(Object row, Object value, int column) {
        FunctieCode functieCode = (FunctieCode) row;
        FunctiePanel.select(panel, functieCode);
    }

    @Override
    public final void onSelect(Object row) {
        FunctieCode functieCode = (FunctieCode) row;
        FunctiePanel.select(panel, functieCode);
    }
}
