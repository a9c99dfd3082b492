package com.daltatec.spoc.payapp.transactionBroker.model

import kotlin.time.Duration
import unnamed.AadeProviderData
import unnamed.RequestProvider

/** An AADE sale that captures a pre-authorisation (its transaction id): the amount (minor units), when it was made and how long it may wait. */
data class AadeSaleRequest(
    val provider: RequestProvider,
    val amount: Int,
    val transactionId: String,
    val aadeProviderId: String?,
    val description: String?,
    val createdAt: Long,
    val timeout: Duration,
    val aadeData: AadeProviderData,
    val merchantRef: String?,
    val terminalId: String?,
    val isvAmount: IsvAmount?,
)
