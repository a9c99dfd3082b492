package com.daltatec.spoc.payapp.transactionBroker.model

/** Who an ISV amount goes to. */
sealed class IsvIdentity {
    /** The ISV by its id, with the signature that proves the amount is its. */
    data class Id(val id: String?, val signature: String?) : IsvIdentity()
}
