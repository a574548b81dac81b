/*
 * Where an issued invoice stands with e-Factura: validated here and waiting to be sent (NEW),
 * sent and being processed (PENDING), refused (ERROR), accepted (FINISHED_NO_ERRORS), left to be
 * handled by hand (MANUAL_PROCESSING) or not to be sent at all (IGNORE_EINVOICE).
 */
package ro.ixsanix.facturi.efactura;

public enum EFacturaStatusIncarcareEnum
{
	MANUAL_PROCESSING,
	NEW,
	PENDING,
	ERROR,
	FINISHED_NO_ERRORS,
	IGNORE_EINVOICE
}
