package unnamed;

import java.util.Date;

import ro.ixsanix.utils.Client;

/**
 * Receives one payment's type, amount, description, date and client; ClientPaymentNotifier and
 * ReceiptPrinter implement it.
 */
public interface PaymentCallback
{
    void accept(
            String paymentType, double amount, String description,
            Date docDate, Client client
    );
}
