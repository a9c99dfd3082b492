package unnamed;

import android.content.Context;
import com.daltatec.spoc.payments.internal.client.notifications.NotificationDatabase;

public class mob {
    public static NotificationDatabase a(kob p0, Context p1) {
        return null;
    }
}
