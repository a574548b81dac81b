/*
 * The type of ProductRecord.nameMap (stories by language).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class NameMapToken extends TypeToken<Map<Language, String>>
{
}
