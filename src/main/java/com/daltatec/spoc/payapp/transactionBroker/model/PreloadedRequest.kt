package com.daltatec.spoc.payapp.transactionBroker.model

import kotlin.time.Duration
import unnamed.AadeProviderData
import unnamed.RequestProvider

/** A sale kept until it is paid (a preloaded sale): its amount (minor units), currency, when it was made and how long it may wait. */
data class PreloadedRequest(
    val provider: RequestProvider,
    val merchantName: String?,
    val amount: Int,
    val aadeCount: Int,
    val description: String?,
    val createdAt: Long,
    val timeout: Duration,
    val aadeProviderData: AadeProviderData?,
    val isvAmount: IsvAmount?,
    val currency: String?,
    val aadeIsQrPayment: Boolean,
    val aadeMaxCount: Int?,
    val merchantRef: String?,
    val terminalId: String?,
    val transactionRecord: TransactionRecord?,
)
