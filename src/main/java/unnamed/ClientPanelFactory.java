package unnamed;

import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;

/**
 * Supplies a new PersFizicaAddEditPanel or PersJuridicaAddEditPanel on each call to code that
 * takes a ClientEditPanelFactory, such as the ClientDialogHelper used in SelectClientAction.
 */
final class ClientPanelFactory implements ClientEditPanelFactory {
    @Override
	public final PersFizicaAddEditPanel createPersFizicaPanel() {
        return new PersFizicaAddEditPanel();
    }

    @Override
	public final PersJuridicaAddEditPanel createPersJuridicaPanel() {
        return new PersJuridicaAddEditPanel();
    }
}
