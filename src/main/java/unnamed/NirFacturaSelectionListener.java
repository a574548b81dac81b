/*
 * Reacts to selecting an invoice in the NIR panel. It loads the NIR linked to that Factura by id,
 * shows both in the panel's NIR tab and switches the tab pane to that tab. Edit notifications are
 * ignored.
 */
package unnamed;

import ro.ixsanix.contabilitate.Factura;
import ro.ixsanix.contabilitate.Nir;
import ro.ixsanix.contabilitate.gui.NirPanel;

public final class NirFacturaSelectionListener implements EditListener {
    private NirPanel panel;

    public NirFacturaSelectionListener(NirPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAfterEdit(Object oldRecord, Object newRecord, int action) {
    }

    @Override
    public final void onSelect(Object value) {
        Factura factura = (Factura) value;
        Nir nir = NirPanel.getNirDao(panel).findByFacturaId(factura.getId());
        NirPanel.getNirTab(panel).show(factura, nir);
        NirPanel.getTabs(panel).setSelectedComponent(NirPanel.getNirTab(panel));
    }
}
