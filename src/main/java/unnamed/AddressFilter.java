/*
 * Chooses addresses out of an address list (AddressesPanelMultiLineReadOnly.findMatching).
 */
package unnamed;

public interface AddressFilter
{
	boolean matches(AddressListItem item);
}
