/*
 * Captures the generic type List<PolygonLocationBean> through a Gson TypeToken subclass, so JSON
 * can be turned into a typed list of polygon locations.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.PolygonLocationBean;

public final class PolygonLocationListType extends TypeToken<List<PolygonLocationBean>> {}
