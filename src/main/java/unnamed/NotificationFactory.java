/*
 * Builds a notification item whose class depends on the level. INFO gives a blue item, WARN a
 * yellow one and ALERT a red one, and each gets the same icon, description, user flag and type.
 */
package unnamed;

public final class NotificationFactory {
    private static NotificationFactory instance = null;

    /**
     * Creates the single instance on the first call and returns that same one afterwards.
     */
    public static NotificationFactory getInstance() {
        if (instance == null) {
            instance = new NotificationFactory();
        }
        return instance;
    }

    private NotificationFactory() {
    }

    /**
     * This is static, so callers need no instance to use it.
     */
    public static NotificationItem createNotification(final NotificationLevel level, final String icon, final String description, final Boolean isUserNotification, final String type) {
        switch (level) {
            case INFO: {
                return new BlueNotificationItem(icon, description, isUserNotification, type);
            }
            case WARN: {
                return new YellowNotificationItem(icon, description, isUserNotification, type);
            }
            case ALERT: {
                return new RedNotificationItem(icon, description, isUserNotification, type);
            }
            // Any other level gives null, so callers must check the result.
            default: {
                return null;
            }
        }
    }
}
