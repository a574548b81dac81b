/*
 * Turns one client payment into a listener notification. The parameter map comes from
 * Database.buildPaymentParams, with the date in the Romanian date format and the amount formatted
 * through ColumnWidths; the client's id is then added, and event 98 is broadcast.
 */
package unnamed;

import java.util.Date;
import java.util.Map;

import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Formatters;

final class ClientPaymentNotifier implements PaymentCallback
{
    @Override
    public final void accept(
            String paymentType, double amount, String description,
            Date docDate, Client client
    )
    {
        Map clientParams = Database.getInstance().buildPaymentParams(
                paymentType,
                description,
                Formatters.DATE_FORMAT_RO.format(docDate),
                ColumnWidths.format(amount),
                client.toString(),
                ""
        );
        // The id is added after the map is built, so listeners get the numeric key as well as the
        // client's display text.
        clientParams.put("id_client_key", client.getId());

        ListenerRegistry.getInstance().notifyObjectListeners(
                98,
                clientParams
        );
    }
}
