/*
 * A Gson type token (despite its name) that keeps List<JsonExportBean> available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.prinezo.android.foodtablet.JsonExportBean;

public final class ExportBeanListAdapter extends TypeToken<List<JsonExportBean>> {
}
