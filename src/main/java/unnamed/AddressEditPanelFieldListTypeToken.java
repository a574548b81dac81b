/*
 * The generic type List<AddressEditPanelField> for Gson (the lines of an address editor layout).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.utils.address.AddressEditPanelField;

public final class AddressEditPanelFieldListTypeToken extends TypeToken<List<AddressEditPanelField>>
{
}
