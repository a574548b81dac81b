/*
 * A supplier (a company client) in the supplier combos: its client id and name; as a
 * PaymentAccount it is the account its documents are recorded to.
 */
package unnamed;

public final class SupplierItem extends PaymentAccount
{
	public String account;

	@Override
	public String toString()
	{
		return account == null || account.length() == 0 ? name : name + " (" + account + ")";
	}
}
