/*
 * Supplies the short add/edit panel for physical persons and the normal panel for legal persons to
 * the client dialogs.
 */
package unnamed;

import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersFizicaAddEditPanelShort;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;

public final class PersonPanelFactoryShort implements ClientEditPanelFactory 
{
    @Override
    public final PersFizicaAddEditPanel createPhysicalPersonPanel() 
    {
        return new PersFizicaAddEditPanelShort();
    }
    
    @Override
    public final PersJuridicaAddEditPanel createLegalPersonPanel() 
    {
        return new PersJuridicaAddEditPanel();
    }
}
