/*
 * Holds one address either as a StructuredAddress or as plain text, together with a label.
 * isPlainText decides which form toString shows, and toStructuredAddress always hands back
 * structured form when any data exists.
 */
package unnamed;

import java.util.Objects;

import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.StructuredAddress;

public class AddressHolder {
    protected StructuredAddress address;
    protected String plainText;
    protected String label;

    // True when there is no structured address or it only holds the plain-text field.
    public final boolean isPlainText() {
        // A holder built from a string has no structured address, so it counts as plain text.
        if (this.address == null) {
            return true;
        }
        // Plain text holds when every key is the plain-text field; e.g. {CITY} gives false,
        // {UNSTRUCTURED_ADDRESS_PLAIN_TEXT} gives true, and an empty map gives true.
        for (AddressFieldType field : this.address.fields.keySet()) {
            if (field != AddressFieldType.UNSTRUCTURED_ADDRESS_PLAIN_TEXT) {
                return false;
            }
        }
        return true;
    }

    public AddressHolder(StructuredAddress address, String label) {
        this.address = address;
        // The address must be non-null here, since getField is called on it; plainText copies that
        // address's plain-text field once, at construction.
        this.plainText = address.getField(AddressFieldType.UNSTRUCTURED_ADDRESS_PLAIN_TEXT);
        this.label = label;
    }

    public AddressHolder(String address, String label) {
        // The structured address stays null for this constructor.
        this.plainText = address;
        this.label = label;
    }

    @Override
    public String toString() {
        if (!this.isPlainText()) {
            return this.address.toString();
        }
        return this.plainText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AddressHolder that = (AddressHolder)o;
            // Two holders are equal only when address, plainText and label all match, consistent
            // with hashCode.
            return !Objects.equals(this.address, that.address) ? false : (!Objects.equals(this.plainText, that.plainText) ? false : Objects.equals(this.label, that.label));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.address, this.plainText, this.label);
    }

    public final StructuredAddress getAddress() {
        return this.address;
    }

    public final String getPlainText() {
        return this.plainText;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setAddress(StructuredAddress address) {
        // plainText is not updated, so it keeps the value set by the constructor.
        this.address = address;
    }

    public final StructuredAddress toStructuredAddress() {
        if (this.address != null) {
            return this.address;
        } else {
            if (this.plainText != null) {
                // A plain-text-only holder is wrapped in a new address containing just that field.
                StructuredAddress result = new StructuredAddress();
                result.setField(AddressFieldType.UNSTRUCTURED_ADDRESS_PLAIN_TEXT, this.plainText);
                return result;
            }
            // Reached only when both are null, so null is returned.
            return this.address;
        }
    }
}
