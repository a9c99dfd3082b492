package unnamed;

import android.content.Context;
import androidx.room.Room;
import com.daltatec.spoc.payments.internal.client.notifications.NotificationDatabase;

/**
 * Opens the notification database through Room under the name NotificationDatabase.
 */
public class mob {
    public static NotificationDatabase a(kob kob, Context context) {
        // Room builds the database object here but opens the file only on first access; each call
        // yields a new instance.
        return Room.databaseBuilder(context, NotificationDatabase.class, "NotificationDatabase").build();
    }
}
