/*
 * Room database, version 1, with FiscalData as its only table and no exported schema.
 */
package com.daltatec.spoc.payments.internal.fiscalisation.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import unnamed.FiscalData;
import unnamed.i16;

@Database(entities = {FiscalData.class}, version = 1, exportSchema = false)
public abstract class FiscalisationDatabase extends RoomDatabase {
    public abstract i16 i16();
}
