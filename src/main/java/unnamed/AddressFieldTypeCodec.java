/*
 * Marks the generated TypeAdapters that write their values through numeric ids (the marker's
 * other name).
 */
package unnamed;

public interface AddressFieldTypeCodec {
}
