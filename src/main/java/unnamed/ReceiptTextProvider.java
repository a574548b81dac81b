/*
 * Receipt listener bound to one order and product group. It reports the order id as text, ignores
 * the receipt-created event, and builds the receipt text through RestLogic, choosing the
 * identifier style from ModuleSettings flags.
 */
package unnamed;

import java.util.Map;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.Order;

/**
 * Listener care furnizeaza textul bonului si id-ul comenzii
 * <code>ReceiptTextProvider</code>
 */
final class ReceiptTextProvider implements ReceiptListener
{

    /**
     * Comanda
     */
    private Order order;

    /**
     * Grupul de produse
     */
    private ProductGroup template;

    /**
     * Constructor for clasa <code>ReceiptTextProvider</code>,
     * salveaza referinta la order
     *
     * @param	order
     * @param	template
     */
    ReceiptTextProvider(Order order, ProductGroup template)
    {
        this.order = order;
        this.template = template;
    }

    /**
     * Returneaza id-ul comenzii
     *
     * @param	receipt		Bon daca avem unul
     * @return	Un text cu id-ul comenzii
     */
    @Override
    public final String getOrderId(Receipt receipt)
    {
        // The receipt argument is not used; the id comes only from the order and is turned into a
        // string by concatenation.
        return order.getId() + "";
    }

    /**
     * Actiunea de facut cand s-a creat un bon; nu face nimic
     *
     * @param	saleLine	Linia de vanzare
     * @param	items		Itemii
     * @param	customer	Clientul
     * @param	amount		Valoare
     * @param	paidAmount	Suma cu care a platit clientul
     * @param	employee	Ospatarul
     * @param	opId		Operatorul
     * @param	hiddenItems	Itemii ascunsi
     */
    @Override
    public final void onReceipt(
        SaleLine saleLine,
        String items, Client customer, String amount, int paidAmount,
        Agent employee, int opId, Map<Integer, Integer> hiddenItems)
    {

    }

    /**
     * Construieste textul bonului
     *
     * @param	receipt		Bonul
     * @return	Textul bonului
     */
    @Override
    public final String buildReceiptText(Receipt receipt)
    {
        String receiptText = "";
        // barcodeDeliveryReceipt takes precedence; the other two flags are checked only when it is
        // false.
        if (ModuleSettings.getInstance().barcodeDeliveryReceipt)
        {
            // Varianta livrari, cu id-ul bonului pe eticheta cu cod de bare
            receiptText = RestLogic.getInstance().buildReceiptText(
                order, receipt, template,
                RestLogic.BonIdentifierType.LIVRARI_BARCODE_PRINTER);
        }
        else
        {
            if (ModuleSettings.getInstance().normalReceiptId)
            {
                receiptText = RestLogic.getInstance().buildReceiptText(
                    order, receipt, template,
                    RestLogic.BonIdentifierType.NORMAL);
            }

            // Checked after normalReceiptId, so when both flags are true the order-id variant
            // overwrites the normal text; when neither is true the method returns an empty string.
            if (ModuleSettings.getInstance().orderIdAsReceiptId)
            {
                // id-ul comenzii folosit ca id de bon
                receiptText = RestLogic.getInstance().buildReceiptText(
                    order, receipt, template,
                    RestLogic.BonIdentifierType.ORDERID_AS_RECEIPTID);
            }
        }

        return receiptText;
    }

}
