/*
 * A row of the issued documents table, as its row menu acts on it.
 */
package unnamed;

public class IssuedInvoiceRow extends IssuedInvoice
{
}
