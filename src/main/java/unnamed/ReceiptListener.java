/*
 * What a fiscal device asks of the sale whose receipt it prints: the id that the receipt carries,
 * the text printed with it, and each sold line as it is printed.
 */
package unnamed;

import java.util.Map;

import ro.ixsanix.utils.Client;

public interface ReceiptListener
{
	String getOrderId(Receipt receipt);

	void onReceipt(SaleLine saleLine , String items , Client customer , String amount , int paidAmount , Agent employee , int opId ,
			Map<Integer, Integer> hiddenItems);

	String buildReceiptText(Receipt receipt);
}
