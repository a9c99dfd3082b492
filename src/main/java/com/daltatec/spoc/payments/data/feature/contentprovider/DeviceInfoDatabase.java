/*
 * Declares a Room database, version 1, with DeviceInfoEntity as its only table and no exported
 * schema.
 */
package com.daltatec.spoc.payments.data.feature.contentprovider;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import unnamed.DeviceInfoDao;
import unnamed.DeviceInfoEntity;

/** The device information that DeviceInfoProvider shares. */
@Database(entities = {DeviceInfoEntity.class}, version = 1, exportSchema = false)
public abstract class DeviceInfoDatabase extends RoomDatabase {
    // Room generates this accessor's body.
    public abstract DeviceInfoDao deviceInfoDao();
}
