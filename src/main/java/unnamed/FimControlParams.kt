package unnamed

/** What an AADE FIM control asks of the fiscal device: its command ("check" or "reset"). */
data class FimControlParams(val terminalSetting: String?)
