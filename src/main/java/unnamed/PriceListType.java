/*
 * A Gson type token that keeps List<ErpSapByRpssPrice> (the SAP batch's prices) available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssPrice;

public final class PriceListType extends TypeToken<List<ErpSapByRpssPrice>> {
}
