/*
 * How getBillItems reads the lines of a closed order; the defaults (the only ones the callers use)
 * give every line as it was charged.
 */
package unnamed;

public final class BillItemOptions
{
}
