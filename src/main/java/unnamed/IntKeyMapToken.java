/*
 * The type of IntMapListHolder.intKeyMap (names).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class IntKeyMapToken extends TypeToken<Map<Integer, String>>
{
}
