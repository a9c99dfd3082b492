package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ProtocolType as ExternalProtocolType

class ProtocolSettings(
	private val externalProtocols:Set<ExternalProtocol>
){
	
	/**
	 * Lazy, so the first state reflects whichever protocol is enabled on first access, not at
	 * construction.
	 */
	private val stateFlow: MutableStateFlow<ExternalProtocolState> by lazy(::createStateFlow)
	private val flowView: StateFlow<ExternalProtocolState> by lazy(::createFlowView)
	
	init {
		// Each protocol type may appear once, so firstOrNull lookups by type find a single match.
		// Two protocols sharing a type throw IllegalArgumentException.
		require(externalProtocols.size == externalProtocols.map { it.protocolType() }.toSet().size){
			"ExternalProtocolSettings must not be with repeated protocol type"
		}
	}
	
	/**
	 * Disables the specified protocol [protocol] that is currently active.
	 *
	 * This function checks if the currently active protocol matches the given [protocol].
	 * If it does, it attempts to disable the protocol and returns a success message.
	 * If the protocol is already disabled or the protocol type doesn't match the current active one,
	 * it returns a failure message.
	 *
	 * @param protocol The protocol to be disabled, specified as an `ExternalProtocolType`.
	 * @return A `ProtocolToggleResult` object indicating whether the operation was successful or failed,
	 *         along with a relevant message describing the result.
	 */
	fun disableProtocol(
		protocol: ExternalProtocolType?,
	) : ProtocolToggleResult = if (currentProtocolType != protocol) {
		val msg = "External protocol $protocol is already disabled"
		Logger.logMessage(msg)
		ProtocolToggleResult(isSuccess = false, message = msg)
	} else {
		// With null passed and nothing enabled, both types are null, so this branch runs on a null
		// protocol and reports success.
		setEnabledProtocol(getEnabledProtocol(), isEnabled = false)
		val msg = "External protocol $protocol has been disabled"
		// This replaces whatever setEnabledProtocol just emitted with an empty, disabled state.
		stateFlow.update {
			ExternalProtocolState(null, false, 0, false)
		}
		ProtocolToggleResult(isSuccess = true, message = msg)
	}
	
	/**
	 * Disables the currently enabled external protocol if it can be disabled.
	 *
	 * This function checks if there is an enabled protocol and whether it can be disabled. If both conditions
	 * are satisfied, it disables the protocol by calling [disableProtocol] with the protocol type.
	 */
	fun disableEnabledProtocol() {
		val protocol = getEnabledProtocol()
		// Unlike disableCurrentProtocol, this leaves the protocol enabled when canDisable is
		// false.
		if(protocol?.canDisable() == true) {
			disableProtocol(protocol.protocolType())
		}
	}
	
	/**
	 * Disables the currently enabled protocol if one exists.
	 *
	 * This function disables the protocol that is currently enabled,
	 * by calling the [disableProtocol] method with the specified protocol type.
	 */
	fun disableCurrentProtocol(){
		val protocol = getEnabledProtocol()
		if(protocol != null) {
			disableProtocol(protocol.protocolType())
		}
	}
	
	
	/**
	 * Enables or disables a specific protocol based on the `enable` flag.
	 *
	 * @param protocol The protocol to enable or disable.
	 * @param enable If true, the protocol will be enabled. If false, it will be disabled.
	 * @return A `ProtocolToggleResult` instance containing the result of the operation.
	 */
	fun setProtocolEnabled(protocol: ExternalProtocolType, enable: Boolean): ProtocolToggleResult =
		if (enable) enableProtocol(protocol) else disableProtocol(protocol)
	
	/**
	 * Enables the specified protocol [protocol].
	 *
	 * This function checks if the protocol is already enabled. If it is, it returns a failure message,
	 * as it does for a type that no configured protocol has. Otherwise it disables any currently active protocol,
	 * enables the specified one, and returns a success message.
	 *
	 * @param protocol The protocol to be enabled, specified as an `ExternalProtocolType`.
	 * @return A `ProtocolToggleResult` object indicating whether the operation was successful or failed,
	 *         along with a relevant message describing the result.
	 */
	fun enableProtocol(
		protocol: ExternalProtocolType?,
	): ProtocolToggleResult = if (currentProtocolType == protocol) {
		val msg = "External protocol $protocol is already enabled"
		Logger.logMessage(msg)
		ProtocolToggleResult(isSuccess = false, message = msg)
	} else if (externalProtocols.none { it.protocolType() == protocol }) {
		// No protocol has this type: the current one stays on.
		val msg = "External protocol $protocol is not configured"
		Logger.logMessage(msg)
		ProtocolToggleResult(isSuccess = false, message = msg)
	} else {
		// The current protocol is switched off first. getEnabledProtocol returns only the first
		// enabled one, so a second enabled protocol would stay hidden.
		setEnabledProtocol(getEnabledProtocol(), isEnabled = false)
		val requesterProtocol = externalProtocols.firstOrNull {
			it.protocolType() == protocol
		}
		setEnabledProtocol(requesterProtocol, isEnabled = true)
		ProtocolToggleResult(isSuccess = true, message = "External protocol $protocol has been enabled").also {
			stateFlow.update {
				it.copy(isEnabled = true)
			}
		}
	}
	
	/**
	 * Retrieves the currently enabled protocol, if any.
	 *
	 * This function searches for an enabled protocol and returns it if found.
	 * If no enabled protocol is found, it returns null.
	 *
	 * @return The enabled `ExternalProtocol`, or null if no enabled protocol exists.
	 */
	fun getEnabledProtocol(): ExternalProtocol? = externalProtocols
		.firstOrNull { it.isEnabled() }
	
	/**
	 * Retrieves the flow of `ExternalProtocolState` objects representing the view of the current enabled protocol.
	 *
	 * This function returns the `Flow` that emits `ExternalProtocolState` objects, which represent
	 * the current state or status of the enabled protocol. It provides a mechanism
	 * to observe changes and updates to the enabled protocol as they occur.
	 *
	 * @return A flow of `ExternalProtocolState` objects, emitting the state of the enabled protocol.
	 */
	fun getFlow(): StateFlow<ExternalProtocolState> {
		 return flowView
	 }
	
	/**
	 * Retrieves the type of the currently enabled protocol.
	 *
	 * This function returns the `ExternalProtocolType` of the protocol that is currently enabled,
	 * or null if no protocol is enabled. The protocol type is obtained by calling
	 * the `protocolType()` method of the enabled protocol.
	 *
	 * @return The `ExternalProtocolType` of the enabled protocol, or null if no protocol is enabled.
	 */
	val currentProtocolType: ExternalProtocolType?
		get() = getEnabledProtocol()?.protocolType()
	
	/**
	 * Private Methods
	 */
	
	private fun setEnabledProtocol(protocol: ExternalProtocol?, isEnabled: Boolean) {
		protocol?.setEnabled(isEnabled)
		stateFlow.update { ExternalProtocolStateMapper.toState(externalProtocol = protocol, isEnabled = isEnabled) }
	}
	
	private fun createStateFlow(): MutableStateFlow<ExternalProtocolState> = MutableStateFlow(
		ExternalProtocolStateMapper.toState(
			externalProtocol = getEnabledProtocol(),
			isEnabled = false,
		)
	)
	
	private fun createFlowView(): StateFlow<ExternalProtocolState> = stateFlow.asStateFlow()
	
}
