package com.daltatec.spoc.payapp.cloudProtocol.model

/** What an AADE FIM control asks of the fiscal device: its command ("check" or "reset"). */
data class FimControlParams(val terminalSetting: String?)
