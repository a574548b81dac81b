/*
 * The type of ItemStats.offsetMap (stories by language).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class OffsetMapToken extends TypeToken<Map<Language, String>>
{
}
