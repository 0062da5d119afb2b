/*
 * Immutable value holding a notification id, the Notification to show and a foreground service
 * type, with value equality over all three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        super();
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            // Requires the exact same class, and compares the two ints before the notification.
            if (ForegroundInfo.class == otherClass) {
                ForegroundInfo info = (ForegroundInfo) other;
                if (this.notificationId == info.notificationId && this.foregroundServiceType == info.foregroundServiceType) {
                    return this.notification.equals(info.notification);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two ints in base 31 and adds the notification hash; for id 1 and type 8
        // that is (1 × 31 + 8) × 31 = 1209 plus the notification's hash.
        return this.notification.hashCode() + ((this.notificationId * 0x1F + this.foregroundServiceType) * 0x1F);
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.notificationId + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + '}';
    }
}
