package unnamed

interface DeviceDao {

    fun insert(device: DeviceEntity)

    fun delete(device: DeviceEntity)

    fun getAll(): List<DeviceEntity>

    /**
     * This returns a list because several entries may share one deviceId.
     */
    fun getDevicesByDeviceId(deviceId: String): List<DeviceEntity>

    fun clear()
}
