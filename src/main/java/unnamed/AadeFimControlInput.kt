package unnamed

/** The AADE fiscal device's control as a cash register asks for it: its command. */
data class AadeFimControlInput(val terminalSetting: String?)
