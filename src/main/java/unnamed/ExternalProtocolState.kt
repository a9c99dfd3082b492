package unnamed

/** What ProtocolSettings tells its observers: the protocol, whether it is on, its name (a string resource, 0 for none) and whether it may be switched off. */
data class ExternalProtocolState(
    val protocolType: ProtocolType?,
    val isEnabled: Boolean,
    val nameRes: Int,
    val canDisable: Boolean,
)
