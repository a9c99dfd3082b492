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
     * A preloaded transaction another app asked for: its amount (minor units), the pre-authorisation
     * it captures (null for a sale), when it expires unpaid and the transaction that paid it.
     */
    @Entity(tableName = "preloaded_transactions")
    public static class Row {
        @PrimaryKey(autoGenerate = true)
        public long id;
        public String requestId;
        public long amount;
        public String preauthId;
        public long expiresAt;
        public String paidTransactionId;
    }
}
