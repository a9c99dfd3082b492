package unnamed

/**
 * The parameters of an alternative payment's sale for a terminal that sells for its own merchant:
 * no ISV merchant or share, the terminal's source code and currency, and no tip or texts.
 */
class PrepareSmartCheckoutParameters(private val settingsStore: SettingsStore) {

    operator fun invoke(): SmartCheckoutParameters {
        // The source terminal id is 0 until the terminal's parameters set one.
        val sourceTerminalId = settingsStore.sourceTerminalId
        return SmartCheckoutParameters(
            null,
            if (sourceTerminalId != 0) sourceTerminalId.toString() else null,
            null,
            settingsStore.currencyCode,
            DeviceStateStore.getInstance().terminalId,
            null,
            null,
            null,
            null,
        )
    }
}
