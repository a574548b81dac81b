/*
 * A Gson type token that keeps List<ErpSapByRpssCategory> (the SAP batch's categories) available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssCategory;

public final class CategoryListType extends TypeToken<List<ErpSapByRpssCategory>> {
}
