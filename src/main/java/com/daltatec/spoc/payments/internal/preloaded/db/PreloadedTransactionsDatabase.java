package com.daltatec.spoc.payments.internal.preloaded.db;

import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.RoomDatabase;
import unnamed.e7d;
import unnamed.y7d;

@Database(entities = {PreloadedTransactionsDatabase.Row.class}, version = 1, exportSchema = false)
public abstract class PreloadedTransactionsDatabase extends RoomDatabase {
    public abstract e7d e7d();
    public abstract y7d y7d();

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
