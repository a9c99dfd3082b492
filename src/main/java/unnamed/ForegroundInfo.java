package unnamed;

import android.app.Notification;

/**
 * Holds a notification, its id and a foreground service type.
 */
public final class ForegroundInfo {

    /**
     * These fields are public and final, so the getters below only mirror them.
     */
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    /**
     * Creates an instance with a foreground service type of 0.
     *
     * @param notificationId The id of the notification.
     * @param notification   The notification.
     */
    public ForegroundInfo(int notificationId, Notification notification) {
        // 0 is the type used when no foreground service type is given.
        this(notificationId, notification, 0);
    }

    /**
     * @param notificationId         The id of the notification.
     * @param notification           The notification.
     * @param foregroundServiceType  The foreground service type.
     */
    public ForegroundInfo(
            int notificationId,
            Notification notification,
            int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    /**
     * @return The foreground service type.
     */
    public int getForegroundServiceType() {
        return foregroundServiceType;
    }

    /**
     * @return The notification.
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * @return The id of the notification.
     */
    public int getNotificationId() {
        return notificationId;
    }

    /**
     * notification must be non-null, because equals and hashCode call methods on it and throw
     * NullPointerException otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (notificationId != that.notificationId) return false;
        if (foregroundServiceType != that.foregroundServiceType) return false;
        return notification.equals(that.notification);

    }

    @Override
    public int hashCode() {
        // Id 1, type 0 and a notification hash of h give (31*1+0)*31+h = 961+h.
        int result = notificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{"
                + "mNotificationId=" + notificationId
                + ", mForegroundServiceType=" + foregroundServiceType
                + ", mNotification=" + notification
                + '}';
    }
}
