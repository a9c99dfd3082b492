package com.daltatec.spoc.payments.internal.client.notifications;

import androidx.room.RoomDatabase;
import unnamed.eob;

public abstract class NotificationDatabase extends RoomDatabase {
    public abstract eob eob();
}
