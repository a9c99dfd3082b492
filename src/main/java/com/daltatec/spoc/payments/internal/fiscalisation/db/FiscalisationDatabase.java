package com.daltatec.spoc.payments.internal.fiscalisation.db;

import androidx.room.RoomDatabase;
import unnamed.i16;

public abstract class FiscalisationDatabase extends RoomDatabase {
    public abstract i16 i16();
}
