package com.daltatec.spoc.payments.core.db;

import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.RoomDatabase;
import unnamed.gf;
import unnamed.ao0;

/** The app's main Room database. */
@Database(entities = {VivaRoomDatabase.Row.class}, version = 1, exportSchema = false)
public abstract class VivaRoomDatabase extends RoomDatabase {
    public abstract gf gf();
    public abstract ao0 ao0();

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
