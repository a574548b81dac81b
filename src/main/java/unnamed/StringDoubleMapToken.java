/*
 * A Gson type token that keeps Map<String, Double> available at runtime for JSON conversion.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringDoubleMapToken extends TypeToken<Map<String, Double>> {
}
