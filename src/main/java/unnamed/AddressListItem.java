/*
 * Turns address holders into list entries that keep the same address or text and label. Each entry
 * also carries public included, editable and modified flags, which start false.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

import ro.ixsanix.utils.address.StructuredAddress;

public final class AddressListItem extends AddressHolder {
    public boolean included;
    public boolean editable;
    public boolean modified;

    private AddressListItem(StructuredAddress address, String label) {
        super(address, label);
    }

    private AddressListItem(String plainText, String label) {
        super(plainText, label);
    }

    public static AddressListItem fromPart(AddressHolder part) {
        StructuredAddress address;
        // A holder with an address keeps its structured form; otherwise the plain-text constructor
        // is used.
        return (address = part.getAddress()) != null ? new AddressListItem(address, part.getLabel()) : new AddressListItem(part.getPlainText(), part.getLabel());
    }

    public static Vector<AddressListItem> fromParts(List<AddressHolder> lst) {
        // Entries keep the input order; an empty list gives an empty vector.
        Vector<AddressListItem> result = new Vector();

        for (AddressHolder part : lst) {
            result.add(fromPart(part));
        }

        return result;
    }

    @Override
    public final String toString() {
        // E.g. label Home with CITY set gives "Home: " plus the address text, while a plain-text
        // entry gives "!! Home: " plus its text.
        return this.address != null && !this.isPlainText() ? this.label + ": " + this.address.toString() : new StringBuilder("!! ").append(this.label).append(": ").append(this.plainText).toString();
    }
}
