/*
 * A Gson type token that keeps List<ErpSapByRpssProductType> (the SAP batch's product types) available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProductType;

public final class ProductTypeListType extends TypeToken<List<ErpSapByRpssProductType>> {
}
