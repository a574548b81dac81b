/*
 * The id reader under the name some adapters use for it.
 */
package unnamed;

public interface JsonIdReader extends FieldIdReader {
}
