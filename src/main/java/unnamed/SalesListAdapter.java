/*
 * A Gson type token (despite its name) that keeps List<Sales> available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.prinezo.android.foodtablet.dao.Sales;

public final class SalesListAdapter extends TypeToken<List<Sales>> {
}
