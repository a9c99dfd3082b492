package com.daltatec.spoc.payments.internal.client.notifications;

import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.RoomDatabase;
import unnamed.eob;

@Database(entities = {NotificationDatabase.Row.class}, version = 1, exportSchema = false)
public abstract class NotificationDatabase extends RoomDatabase {
    public abstract eob eob();

    /**
     * Room needs at least one table per database; the files do not show this database's tables
     * yet, so this one holds only a key until they do.
     */
    @Entity
    public static class Row {
        @PrimaryKey
        public long id;
    }
}
