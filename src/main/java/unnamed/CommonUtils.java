/*
 * Small shared helpers: ignore marks a case that is deliberately left alone.
 */
package unnamed;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static void ignore() {
    }

    /** The bytes a device answered as text, one character a byte (ISO-8859-1). */
    public static String bytesToString(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
