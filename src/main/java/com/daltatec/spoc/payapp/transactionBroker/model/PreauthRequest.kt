package com.daltatec.spoc.payapp.transactionBroker.model

import unnamed.AadeProviderData
import unnamed.PaymentMethod
import unnamed.RequestProvider

/** A pre-authorisation the broker is asked to run: its amount (minor units) and what may follow it (capture, void, adjustment). */
data class PreauthRequest(
    val provider: RequestProvider,
    val amount: Int,
    val merchantRef: String?,
    val aadeCount: Int,
    val aadeIsQrPayment: Boolean,
    val aadeSupportsCapture: Boolean,
    val aadeSupportsVoid: Boolean,
    val aadeSupportsAdjust: Boolean,
    val aadeMaxCount: Int?,
    val merchantName: String?,
    val description: String?,
    val terminalId: String?,
    val providerType: PaymentMethod?,
    val isvAmount: IsvAmount?,
    val aadeProviderData: AadeProviderData?,
    val extra: Map<String, String>?,
    val transactionRecord: TransactionRecord?,
    val extraFlag: Boolean?,
)
