/*
 * Prints a receipt for one payment. It builds the payer's name and identification from the client
 * type, and then passes them to ReportManager with the client's address and city, the formatted
 * amount and an OpenOffice receipt template. Natural persons get first plus last name and, when
 * found, an identity card line; every other client is treated as a legal person and gets its
 * company name and CUI.
 */
package unnamed;

import java.util.Date;

import ro.ixsanix.clienti.BiCi;
import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Formatters;

final class ReceiptPrinter implements PaymentCallback
{
    @Override
    public final void accept(
            String thingsWereSold, double amount, String currency,
            Date paymentDate, Client client
    )
    {
        InvoiceService.getInstance();
        // The amount is formatted with formatAmount, not the format used by the table models.
        String total = ColumnWidths.formatAmount(amount);
        String receivedFromClient;
        String ci;
        // The cast on the other branch means any client that isn't a ClientPersFizica must be a
        // ClientPersJuridica.
        if (client instanceof ClientPersFizica) {
            ClientPersFizica clientPersFizica = (ClientPersFizica) client;
            receivedFromClient =
                    clientPersFizica.getFirstname() +
                            " " +
                            clientPersFizica.getLastname();
            ci = "";
            int buletinId = clientPersFizica.getIdBuletin();
            BiCi biCi = GroupManager.getInstance().findBiCi(buletinId);
            // If no BiCi is found for the stored id, the identification stays an empty string.
            if (biCi != null)
                ci = "Bi/Ci: " +
                        biCi.getSeria() +
                        " " +
                        biCi.getNumarul() +
                        " emis de " +
                        biCi.getSectia();
        } else {
            ClientPersJuridica clientPersJuridica = (ClientPersJuridica) client;
            receivedFromClient = clientPersJuridica.getCompanyName();
            ci = clientPersJuridica.getCui();
        }
        String address = client.getAddressAsString();
        String city = client.getCity();
        ReceiptData data = new ReceiptData();
        // setUp is called on every receipt, right before printReceipt.
        ReportManager.setUp();
        // Here the currency parameter fills the printed currency slot, and thingsWereSold is
        // passed first.
        ReportManager.printReceipt(
                thingsWereSold,
                Formatters.DATE_FORMAT_RO.format(paymentDate),
                receivedFromClient,
                ci,
                address,
                city,
                currency,
                total,
                "template_chitanta_openoffice.odt",
                data,
                client.getId(),
                "Chitanta"
        );
    }
}
