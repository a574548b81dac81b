/*
 * Accumulates the totals of one exported order from VAT-inclusive amounts. Each addValue call
 * grows a gross total, a net total and a VAT sum kept per VAT percentage. Every intermediate and
 * running value passes through NumericUtils.round with 2.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.export;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.NumericUtils;

public class ErpSapByRpssExportOrderTotal implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private double vatIncludedTotal;
    private double vatExclusiveTotal;
    /**
     * The key is the percentage passed to addValue, and the value is the VAT summed for it.
     */
    private Map<Integer, Double> vatValuePerQuota = new HashMap<Integer, Double>();

    public double getVatIncludedTotal() {
        return vatIncludedTotal;
    }

    public double getVatExclusiveTotal() {
        return vatExclusiveTotal;
    }

    public void addValue(final int aQuotaVal, final double aIncludedValue) {
        // Divides the gross amount by one plus the percentage, so lVatVal below holds the net
        // part. For 19 and 119.00, 119 / 1.19 gives 100.00 net and 19.00 VAT, and the three totals
        // grow by 119.00, 100.00 and 19.00.
        final double lQuotaVal = aIncludedValue / (1 + aQuotaVal / 100.0);
        final double lVatVal = NumericUtils.round(lQuotaVal, 2);

        final double lQuotaTot = NumericUtils.round(aIncludedValue - lVatVal, 2);

        vatIncludedTotal = NumericUtils.round(vatIncludedTotal + aIncludedValue, 2);
        vatExclusiveTotal = NumericUtils.round(vatExclusiveTotal + lVatVal, 2);

        final Integer lKey = aQuotaVal;
        // A percentage not seen before starts from 0.0.
        final Double lVal = vatValuePerQuota.getOrDefault(lKey, 0.0);

        final Double lRes = NumericUtils.round(lVal + lQuotaTot, 2);
        vatValuePerQuota.put(lKey, lRes);
    }

    /**
     * Puts a VAT value of 0 for each of the given VAT Quotas.
     *
     * @param aQuotaVals the quota values to be added to the VAT map with value of 0.
     */
    public void initializeOrderTotalsPerVatWithZeroes(final List<Integer> aQuotaVals) {
        // Overwrites any sum already stored for these percentages, so call it before addValue to
        // keep their VAT. Duplicates are harmless, and a null list throws NullPointerException.
        for(Integer lVatKey : aQuotaVals) {
            vatValuePerQuota.put(lVatKey, 0.0);
        }
    }
}
