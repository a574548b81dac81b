/*
 * The value types a kiosk card account holds besides its "public" balance: the credit the card
 * is allowed and the tax (impozit) kept from it.
 */
package unnamed;

public final class AccountValueTypes {
	public static final String[] ALL = { "credit", "impozit" };

	private AccountValueTypes() {
	}
}
