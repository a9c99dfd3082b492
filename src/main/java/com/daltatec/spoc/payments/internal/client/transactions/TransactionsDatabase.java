package com.daltatec.spoc.payments.internal.client.transactions;

import androidx.room.RoomDatabase;
import unnamed.o8e;

public abstract class TransactionsDatabase extends RoomDatabase {
    public abstract o8e o8e();
}
