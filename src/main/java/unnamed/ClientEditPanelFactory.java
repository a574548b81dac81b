/*
 * Supplies the add/edit forms of the client dialog: one for persons, one for companies. The
 * implementations name the two methods in one of two ways; each pair answers through the other.
 */
package unnamed;

import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;

public interface ClientEditPanelFactory
{
	default PersFizicaAddEditPanel createPersFizicaPanel()
	{
		return createPhysicalPersonPanel();
	}

	default PersJuridicaAddEditPanel createPersJuridicaPanel()
	{
		return createLegalPersonPanel();
	}

	default PersFizicaAddEditPanel createPhysicalPersonPanel()
	{
		return createPersFizicaPanel();
	}

	default PersJuridicaAddEditPanel createLegalPersonPanel()
	{
		return createPersJuridicaPanel();
	}
}
