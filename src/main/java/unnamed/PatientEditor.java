/*
 * The forms of the patient chosen or added with the sale screen's Pacient button: a person's (a
 * patient), or a company's.
 */
package unnamed;

import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;

final class PatientEditor implements ClientEditPanelFactory
{
	@Override
	public PersFizicaAddEditPanel createPersFizicaPanel()
	{
		return new PersFizicaAddEditPanel();
	}

	@Override
	public PersJuridicaAddEditPanel createPersJuridicaPanel()
	{
		return new PersJuridicaAddEditPanel();
	}
}
