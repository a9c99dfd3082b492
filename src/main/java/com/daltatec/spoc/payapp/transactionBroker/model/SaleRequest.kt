package com.daltatec.spoc.payapp.transactionBroker.model

import unnamed.AadeProviderData
import unnamed.RequestProvider

/** A sale the broker is asked to run: its amount (minor units; null where the request gave none), tip, installments and references. */
data class SaleRequest(
    val provider: RequestProvider,
    val amount: Long?,
    val merchantRef: String?,
    val tipAmount: Long?,
    val sourceCode: String?,
    val installments: Int?,
    val transactionId: String?,
    val sessionId: String?,
    val deviceId: String?,
    val orderCode: String?,
    val isCardPresent: Boolean,
    val isContactless: Boolean,
    val aadeProviderId: String?,
    val description: String?,
    val terminalId: String?,
    val extra: Map<String, String>?,
    val aadeData: AadeProviderData?,
    val transactionRecord: TransactionRecord?,
    val isvAmount: IsvAmount?,
)
