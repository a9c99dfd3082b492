package unnamed

/** Turns an external protocol (or none) into the state ProtocolSettings emits. */
object ExternalProtocolStateMapper {

    /** The protocol's state with the given on/off flag; no protocol gives an empty state. */
    fun toState(externalProtocol: ExternalProtocol?, isEnabled: Boolean): ExternalProtocolState =
        if (externalProtocol == null) {
            ExternalProtocolState(null, isEnabled, 0, false)
        } else {
            ExternalProtocolState(
                externalProtocol.protocolType(),
                isEnabled,
                externalProtocol.nameRes(),
                externalProtocol.canDisable(),
            )
        }
}
