/*
 * Gives Gson the full generic list type, so JSON arrays deserialize into address-component lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.prinezo.odf.gearbox.common.domain.address.StructuredAddressComponent;

final class AddressComponentListToken extends TypeToken<List<StructuredAddressComponent>> {
}
