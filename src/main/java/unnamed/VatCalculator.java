/*
 * VAT arithmetic: the rate as a fraction from the rate in percent (19 gives 0.19).
 */
package unnamed;

public final class VatCalculator
{
    private VatCalculator()
    {
    }

    public static double getRate(double vatPercent)
    {
        return vatPercent / 100.0;
    }
}
