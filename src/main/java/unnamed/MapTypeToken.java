/*
 * Type of an account's limits by value type, for Gson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, Double []>> {
}
