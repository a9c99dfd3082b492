package unnamed

/** The terminal as the AADE fiscal device's registration names it. */
data class FimDeviceInfo(
    val serialNumber: String?,
    val model: String?,
    val manufacturer: String?,
    val appVersion: String?,
    val osVersion: String?,
    val firmwareVersion: String?,
)
