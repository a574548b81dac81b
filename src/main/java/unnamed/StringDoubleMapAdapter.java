/*
 * A Gson type token (despite its name) that keeps HashMap<String, Double> available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringDoubleMapAdapter extends TypeToken<HashMap<String, Double>> {
}
