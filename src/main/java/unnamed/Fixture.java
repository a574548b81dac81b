/*
 * A mutable holder shared by callers: a value handed back from a dialog, and the cost total that
 * the stock movements of one document add up.
 */
package unnamed;

public final class Fixture
{
	public Object value;
	public double costTotal;
}
