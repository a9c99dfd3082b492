package unnamed;

import com.daltatec.spoc.payments.internal.client.notifications.NotificationDatabase;

public class lob {
    public static eob a(kob p0, NotificationDatabase p1) {
        return null;
    }
}
