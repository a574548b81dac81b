/*
 * Captures Map<AddressFieldType, String> so Gson keeps the type arguments at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import ro.ixsanix.utils.address.AddressFieldType;

public final class FieldTextMapTypeToken extends TypeToken<Map<AddressFieldType, String>> {
}
