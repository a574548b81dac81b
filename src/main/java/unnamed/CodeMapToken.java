/*
 * The type of ProductRecord.codeMap (attributes per product role).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class CodeMapToken extends TypeToken<Map<String, Map<ItemProperty, String>>>
{
}
