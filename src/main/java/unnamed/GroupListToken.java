/*
 * The type of CategoryHolder.groupList (dish steps).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GroupListToken extends TypeToken<List<IntegerPairHolder>>
{
}
