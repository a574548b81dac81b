/*
 * Small shared helpers: ignore marks a case that is deliberately left alone.
 */
package unnamed;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static void ignore() {
    }
}
