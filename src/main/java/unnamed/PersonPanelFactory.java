/*
 * Supplies the full-size add/edit panels for physical and legal persons to the client dialogs.
 */
package unnamed;

import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;

final class PersonPanelFactory implements ClientEditPanelFactory 
{
    @Override
    public final PersFizicaAddEditPanel createPhysicalPersonPanel() 
    {
        return new PersFizicaAddEditPanel();
    }

    @Override
    public final PersJuridicaAddEditPanel createLegalPersonPanel() 
    {
        return new PersJuridicaAddEditPanel();
    }
}
