package com.daltatec.spoc.payments.internal.preloaded.db;

import androidx.room.RoomDatabase;
import unnamed.e7d;
import unnamed.y7d;

public abstract class PreloadedTransactionsDatabase extends RoomDatabase {
    public abstract e7d e7d();
    public abstract y7d y7d();
}
