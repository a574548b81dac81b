/*
 * The short add/edit form of a person client: name, CNP, mobile phone, city and addresses.
 */
package ro.ixsanix.clienti.gui;

public class PersFizicaAddEditPanelShort extends PersFizicaAddEditPanel {
	@Override
	protected boolean isShort() {
		return true;
	}
}
