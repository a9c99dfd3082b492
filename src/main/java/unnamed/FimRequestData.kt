package unnamed

/** The AADE fiscal device's registration the broker is asked for: the terminal's device and the accounts. */
data class FimRequestData(
    val provider: RequestProvider,
    val serialNumber: String?,
    val model: String?,
    val manufacturer: String?,
    val appVersion: String?,
    val osVersion: String?,
    val firmwareVersion: String?,
    val accountIds: List<String>,
)
