/*
 * Callback interface with one method that receives a single untyped value.
 */
package unnamed;

public interface ValueCallback {
    void accept(Object value);
}
