/*
 * The id writer under the name some adapters use for it.
 */
package unnamed;

public interface JsonIdWriter extends FieldWriter {
}
