/*
 * Marks the generated TypeAdapters that write their values through numeric ids.
 */
package unnamed;

public interface OptimizedTypeAdapter {
}
