/*
 * Captures Map<String, String> for Gson, which reads this class's generic superclass.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
