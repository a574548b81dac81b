/*
 * Gson type token describing a map from SystemInfoKey keys to String values.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class KeyedStringMapType extends TypeToken<Map<SystemInfoKey, String>> {
}
