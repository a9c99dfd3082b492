package com.daltatec.spoc.payapp.transactionBroker.model

/** The part of a transaction's amount (minor units) that goes to an ISV, with its currency, reference, description and extra fields. */
data class IsvAmount(
    val id: IsvIdentity,
    val amount: Long,
    val currency: String?,
    val reference: String?,
    val description: String?,
    val extra: Map<String, String>?,
)
