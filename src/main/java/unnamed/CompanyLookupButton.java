/*
 * Address editor button "Completare dupa CUI": fills the address with the company data the company
 * directory holds for the fiscal code (COMPANY_VATID) entered in it.
 */
package unnamed;

import java.util.Date;
import java.util.Map;

import ro.ixsanix.utils.address.ActionButtonInterface;
import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.prinezo.utils.noarch.Validators;

public final class CompanyLookupButton implements ActionButtonInterface
{
	public CompanyLookupButton()
	{
	}

	@Override
	public String getButtonText()
	{
		return "Completare dupa CUI";
	}

	@Override
	public void doAction(StructuredAddress address)
	{
		String cui = address.getField(AddressFieldType.COMPANY_VATID);
		if (!Validators.correctString(cui))
		{
			Dialogs.showWarning(ColorUtils.mainFrame, "Completati CUI", Labels.nuPotContinua);
			return;
		}
		Map<AddressFieldType, String> found = CompanyDirectory.getInstance().fetchAddressFields(cui, new Date());
		if (found.isEmpty())
		{
			Dialogs.showWarning(ColorUtils.mainFrame, "Nu am gasit firma cu CUI " + cui, Labels.nuPotContinua);
			return;
		}
		address.fields.putAll(found);
	}
}
