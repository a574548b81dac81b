/*
 * The sale modules' receipt settings, read from the program's Settings under the field's own name:
 * the id printed with a fiscal receipt is the receipt's number (normalReceiptId, the default), the
 * order's id (orderIdAsReceiptId), or, for deliveries, the receipt's number on a barcode label
 * (barcodeDeliveryReceipt).
 */
package unnamed;

public final class ModuleSettings
{
	private static ModuleSettings instance;

	public boolean barcodeDeliveryReceipt;
	public boolean normalReceiptId;
	public boolean orderIdAsReceiptId;

	public static synchronized ModuleSettings getInstance()
	{
		if (instance == null)
		{
			instance = new ModuleSettings();
			Settings settings = Settings.getInstance();
			instance.barcodeDeliveryReceipt = settings.getBoolean("barcodeDeliveryReceipt" , false);
			instance.normalReceiptId = settings.getBoolean("normalReceiptId" , true);
			instance.orderIdAsReceiptId = settings.getBoolean("orderIdAsReceiptId" , false);
		}
		return instance;
	}
}
