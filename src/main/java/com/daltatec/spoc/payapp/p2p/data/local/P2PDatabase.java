/*
 * A Room database at schema version 1 with one DeviceEntity table, reached through deviceDao(),
 * with no schema export.
 */
package com.daltatec.spoc.payapp.p2p.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import unnamed.DeviceDao;
import unnamed.DeviceEntity;

@Database(entities = {DeviceEntity.class}, version = 1, exportSchema = false)
public abstract class P2PDatabase extends RoomDatabase {
    public abstract DeviceDao deviceDao();
}
