/*
 * What AddressDao.print prints for the products chosen in the prices report: a shelf label per
 * copy on the label printer, or a list on plain paper on the reports printer.
 */
package unnamed;

public enum PrintKind
{
	PRODUCT_LABEL, PRODUCT_PLAIN_PAPER
}
