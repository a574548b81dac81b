/*
 * Subclassing Gson's TypeToken keeps List<String> readable at runtime despite erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken2 extends TypeToken<List<String>> {
}
