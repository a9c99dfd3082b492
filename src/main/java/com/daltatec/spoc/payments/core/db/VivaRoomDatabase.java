package com.daltatec.spoc.payments.core.db;

import androidx.room.RoomDatabase;
import unnamed.gf;
import unnamed.ao0;

/** The app's main Room database. */
public abstract class VivaRoomDatabase extends RoomDatabase {
    public abstract gf gf();
    public abstract ao0 ao0();
}
