/*
 * The type of ProductRecord.labelMap (names by language).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class LabelMapToken extends TypeToken<Map<Language, String>>
{
}
