/*
 * Forwards table selection and edit events to MediciProcentePanel.showProcent, so both a click and
 * an edit load the chosen ProductPrice into the panel; the extra edit arguments are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.clinica.MediciProcentePanel;

public final class ProcentSelectionHandler implements EditListener {
    private MediciProcentePanel panel;

    public ProcentSelectionHandler(MediciProcentePanel panel) {
        this.panel = panel;
    }

	@Override
	public final void onSelect(Object obj) {
        // The cast requires every table row object to be a ProductPrice.
        ProductPrice procent = (ProductPrice)obj;
        MediciProcentePanel.showProcent(panel, procent);
    }

	@Override
	public final void onAfterEdit(Object obj, Object obj1, int i) {
        ProductPrice procent = (ProductPrice)obj;
        MediciProcentePanel.showProcent(panel, procent);
    }
}
