/*
 * What the banknote validator of the cash kiosk holds in its cash box: the sum and the number
 * of the banknotes stacked since it was emptied.
 */
package ro.prinezo.cashkiosk;

public final class ValidatorStateBean {
	private final double summInValidator;
	private final int billsInValidator;

	public ValidatorStateBean(double summInValidator, int billsInValidator) {
		this.summInValidator = summInValidator;
		this.billsInValidator = billsInValidator;
	}

	public final double getSummInValidator() {
		return summInValidator;
	}

	public final int getBillsInValidator() {
		return billsInValidator;
	}
}
