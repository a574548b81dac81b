/*
 * Severity levels keyed by a stored integer, 1 being most severe; fromCode returns null for any
 * code outside 1 to 3.
 */
package unnamed;

public enum NotificationLevel {
    ALERT (1),
    WARN (2),
    INFO (3);

    int code;

    NotificationLevel (int code) {
        this.code = code;
    }

    public static NotificationLevel fromCode (int code) {
        switch (code) {
            case 1: return ALERT;
            case 2: return WARN;
            case 3: return INFO;
        }

        return null;
    }
}
