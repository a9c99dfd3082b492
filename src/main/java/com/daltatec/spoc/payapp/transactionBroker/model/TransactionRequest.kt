package com.daltatec.spoc.payapp.transactionBroker.model

import unnamed.AadeProviderData
import unnamed.RequestProvider
import unnamed.TransactionType

/** A transaction the broker is asked to run (an unreferenced refund): its amount (minor units), card, terminal and references. */
data class TransactionRequest(
    val provider: RequestProvider,
    val type: TransactionType,
    val amount: Int,
    val transactionId: String?,
    val isCardPresent: Boolean,
    val isContactless: Boolean,
    val terminalId: String?,
    val merchantRef: String?,
    val description: String?,
    val aadeData: AadeProviderData?,
    val transactionRecord: TransactionRecord?,
)
