/*
 * How a stock transfer is printed: an internal transfer without print or with purchase and/or sale
 * prices, or an aviz (external at sale price, internal at purchase or sale price).
 */
package ro.ixsanix.utils;

public enum TIP_TRANSFER_PRINT
{
	TRANSFER_INTERN_FARA_PRINT, TRANSFER_INTERN_PRINT_PRET_ACZ, TRANSFER_INTERN_PRINT_PRET_ACZ_VZ, TRANSFER_INTERN_PRINT_PRET_VZ,
	AVIZ_EXTERN_PRET_VZ, AVIZ_INTERN_PRET_ACZ, AVIZ_INTERN_PRET_VZ
}
