package com.daltatec.spoc.payments.core.db;

import androidx.room.RoomDatabase;

/** The app's main Room database. */
public abstract class VivaRoomDatabase extends RoomDatabase {
}
