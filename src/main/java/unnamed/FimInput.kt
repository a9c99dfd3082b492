package unnamed

/** The AADE fiscal device's registration: the terminal's device and the accounts it registers for. */
data class FimInput(val deviceInfo: FimDeviceInfo, val accountIds: List<String>) : BrokerInput
