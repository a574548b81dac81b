/*
 * The generic type List<AddressFieldType> for Gson (the fields an address editor button refreshes).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.utils.address.AddressFieldType;

public final class AddressFieldListTypeToken extends TypeToken<List<AddressFieldType>>
{
}
