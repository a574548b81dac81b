/*
 * A Gson type token that keeps List<ErpSapByRpssProduct> (the SAP batch's products) available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProduct;

public final class ProductListType extends TypeToken<List<ErpSapByRpssProduct>> {
}
