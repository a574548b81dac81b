/*
 * A selection-button handler labelled "CU ...". It passes button setup to AddressDao.access$1300
 * with the same arguments.
 */
package unnamed;

import javax.swing.JButton;

final class CuButtonAction implements SelectionButtonHandler {
	@Override public final void applyToButton(JButton source, boolean arg1) {
		AddressDao.access$1300(source , arg1);
	}
	@Override public final String getLabel() {
		return "CU ...";
	}
}
