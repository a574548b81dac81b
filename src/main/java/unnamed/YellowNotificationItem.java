/*
 * Holds one notification's text, handle type, dismissible flag and type key, set once by the
 * four-argument constructor and only read afterwards; NotificationDialog reads them to build a
 * row, and getIcon supplies the yellow 18x18 PNG shown beside the text.
 */
package unnamed;

import javax.swing.ImageIcon;

public final class YellowNotificationItem implements NotificationItem {
    private String description, handleType;
    private Boolean dismissible;
    private String notificationType;

    /**
     * Shared by every instance: each icon is loaded once, by whichever constructor call first
     * finds it null.
     */
    private static ImageIcon gifIcon, pngIcon;

    /**
     * The no-argument form leaves all four instance fields null.
     */
    public YellowNotificationItem () {
        if (gifIcon == null) {
            gifIcon = ColumnWidths.loadIcon("yellow_18x18.gif");
        }

        if (pngIcon == null) {
            pngIcon = ColumnWidths.loadIcon("yellow_18x18.png");
        }
    }

    public YellowNotificationItem (String description, String handleType, Boolean dismissible, String notifType) {
    	// Runs the icon loading first, so items built this way also get the shared icons.
    	this ();
        this.description = description;
        this.handleType = handleType;
        this.dismissible = dismissible;
        this.notificationType = notifType;
    }

    /**
     * Implementeaza getDescription() definit in NotificationItem.java
     */
    @Override
    public final String getDescription () {
        return description;
    }

    /**
     * Implementeaza getHandleType() definit in NotificationItem.java
     */
    @Override
    public final String getHandleType () {
        return handleType;
    }

    /**
     * Implementeaza isDismissible() definit in NotificationItem.java
     */
    @Override
    public final Boolean isDismissible () {
        return dismissible;
    }

    /**
     * Implementeaza getIcon() definit in NotificationItem.java
     */
    @Override
    public final ImageIcon getIcon () {
        return pngIcon;
    }

    /**
     * Implementeaza getNotificationType definit in NotificationItem.java
     */
    @Override
    public final String getNotificationType () {
        return this.notificationType;
    }
}
