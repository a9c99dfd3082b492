/*
 * Returns whatever eob NotificationDatabase.eob() yields and never reads the kob argument.
 */
package unnamed;

import com.daltatec.spoc.payments.internal.client.notifications.NotificationDatabase;

public class lob {
    public static eob a(kob kob, NotificationDatabase notificationDatabase) {
        return notificationDatabase.eob();
    }
}
