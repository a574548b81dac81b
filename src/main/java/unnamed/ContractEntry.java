/*
 * A client's contract (table contracte): the client, the subscription type, an optional product
 * category, the card it is used with, its status (1 to 4, see SubscriptionManager), the payment
 * term (and its days, -1 without one); with the names the list shows.
 */
package unnamed;

public class ContractEntry
{
	public int id;
	public int clientId;
	public int typeId;
	public int categoryId = -1;
	public String cardCode;
	public String details;
	public int status;
	public boolean hasPaymentTerm;
	public int paymentDays = -1;
	public String clientName;
	public String typeName;
	public String categoryName;
	public String clientInfo;
}
