/*
 * A Gson type token that keeps List<ErpSapByRpssUnit> (the SAP batch's units) available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssUnit;

public final class UnitListType extends TypeToken<List<ErpSapByRpssUnit>> {
}
