/*
 * The type of ItemStats.levelMap (contact data).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class LevelMapToken extends TypeToken<Map<String, String>>
{
}
