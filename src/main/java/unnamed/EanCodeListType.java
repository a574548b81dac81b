/*
 * A Gson type token that keeps List<ErpSapByRpssEanCode> (the SAP batch's EAN codes) available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssEanCode;

public final class EanCodeListType extends TypeToken<List<ErpSapByRpssEanCode>> {
}
