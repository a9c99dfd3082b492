package com.daltatec.spoc.payments.internal.zeroconf.data.db;

import androidx.room.RoomDatabase;
import unnamed.vs4;
import unnamed.abe;

public abstract class ZeroconfDatabase extends RoomDatabase {
    public abstract vs4 vs4();
    public abstract abe abe();
}
