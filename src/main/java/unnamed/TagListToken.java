/*
 * The type of ProductRecord.tagList (filter values).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TagListToken extends TypeToken<List<String>>
{
}
