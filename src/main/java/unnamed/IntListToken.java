/*
 * The type of IntMapListHolder.intList (ids of the enclosed categories).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntListToken extends TypeToken<List<Integer>>
{
}
