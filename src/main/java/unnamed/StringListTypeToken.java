/*
 * The generic type List<String> for Gson (the values of an address editor combo).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>>
{
}
