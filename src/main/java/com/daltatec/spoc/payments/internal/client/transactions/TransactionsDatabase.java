package com.daltatec.spoc.payments.internal.client.transactions;

import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.RoomDatabase;
import unnamed.o8e;

@Database(entities = {TransactionsDatabase.Row.class}, version = 1, exportSchema = false)
public abstract class TransactionsDatabase extends RoomDatabase {
    public abstract o8e o8e();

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
