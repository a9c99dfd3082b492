package com.daltatec.spoc.payments.internal.fiscalisation.db;

import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.RoomDatabase;
import unnamed.i16;

@Database(entities = {FiscalisationDatabase.Row.class}, version = 1, exportSchema = false)
public abstract class FiscalisationDatabase extends RoomDatabase {
    public abstract i16 i16();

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
