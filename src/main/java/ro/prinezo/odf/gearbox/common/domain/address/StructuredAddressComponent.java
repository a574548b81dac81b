/*
 * One part of an address as the company registry answers it: which field, and its text
 * (JSON {"fieldType": "CITY", "value": "Cluj-Napoca"}).
 */
package ro.prinezo.odf.gearbox.common.domain.address;

import ro.ixsanix.utils.address.AddressFieldType;

public class StructuredAddressComponent {
  private AddressFieldType fieldType;
  private String value;

  public AddressFieldType getFieldType() {
    return fieldType;
  }

  public String getValue() {
    return value;
  }
}
