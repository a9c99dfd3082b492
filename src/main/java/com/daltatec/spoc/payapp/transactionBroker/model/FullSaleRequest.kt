package com.daltatec.spoc.payapp.transactionBroker.model

import unnamed.AadeProviderData
import unnamed.RequestProvider

/** A sale with every field the cash register may give: its amount, period, token, what may follow it and its AADE and ISV data. */
data class FullSaleRequest(
    val provider: RequestProvider,
    val amount: Int?,
    val description: String?,
    val mitTransactionId: String?,
    val timestamp: Long?,
    val preauthAmount: Long?,
    val accessToken: String?,
    val startDate: String?,
    val endDate: String?,
    val canVoid: Boolean,
    val canCapture: Boolean,
    val merchantRef: String?,
    val terminalId: String?,
    val aadeAccountId: String?,
    val aadeRef: String?,
    val aadeData: AadeProviderData?,
    val isvAmount: IsvAmount?,
    val extra: Map<String, String>?,
    val transactionRecord: TransactionRecord?,
)
