/*
 * The type of CategoryHolder.groupMap (names by language).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class GroupMapToken extends TypeToken<Map<Language, String>>
{
}
