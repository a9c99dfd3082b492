package com.daltatec.spoc.payments.internal.zeroconf.data.db;

import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.RoomDatabase;
import unnamed.vs4;
import unnamed.abe;

@Database(entities = {ZeroconfDatabase.Row.class}, version = 1, exportSchema = false)
public abstract class ZeroconfDatabase extends RoomDatabase {
    public abstract vs4 vs4();
    public abstract abe abe();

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
