/*
 * The kinds of goods received notes (nirs.kind): received with a supplier invoice.
 */
package unnamed;

public enum DocumentKind
{
	Factura(1);

	public final int tip;

	DocumentKind(int tip)
	{
		this.tip = tip;
	}
}
