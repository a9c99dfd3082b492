/*
 * Room data-access interface for DeviceEntity rows that inserts, deletes, lists all rows, filters
 * by deviceId and empties the table; Room generates the implementation.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface DeviceDao {

    @Insert
    fun insert(device: DeviceEntity)

    @Delete
    fun delete(device: DeviceEntity)

    @Query("SELECT * FROM DeviceEntity")
    fun getAll(): List<DeviceEntity>

    @Query("SELECT * FROM DeviceEntity WHERE deviceId = :deviceId")
    fun getDevicesByDeviceId(deviceId: String): List<DeviceEntity>

    @Query("DELETE FROM DeviceEntity")
    fun clear()
}
