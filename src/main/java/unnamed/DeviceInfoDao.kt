/*
 * Room access to the device_info key-value table: reads return raw cursors of key and value, and
 * writes return the row id or the count of rows changed.
 */
package unnamed

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DeviceInfoDao {

    /** Returns the row id; an existing key takes the new value. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: DeviceInfoEntity): Long

    @Query("SELECT `key`, value FROM device_info ORDER BY `key`")
    fun queryAll(): Cursor

    @Query("SELECT `key`, value FROM device_info WHERE `key` = :key")
    fun queryByKey(key: String): Cursor

    /**
     * Returns 0 and adds no row when the key is absent, unlike insert.
     */
    @Query("UPDATE device_info SET value = :value WHERE `key` = :key")
    fun update(key: String, value: String?): Int

    @Query("DELETE FROM device_info WHERE `key` = :key")
    fun deleteByKey(key: String): Int

    @Query("DELETE FROM device_info")
    fun deleteAll(): Int
}
