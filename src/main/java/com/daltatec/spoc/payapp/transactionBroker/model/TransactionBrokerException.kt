package com.daltatec.spoc.payapp.transactionBroker.model

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** A request the transaction broker refuses before it runs: why (its reason) and what is wrong. */
class TransactionBrokerException(val reason: Reason, override val message: String) : Exception(message) {

    enum class Reason {
        INVALID_REQUEST,
        AMOUNT_MISSING,
        TRANSACTION_ID_MISSING,
        AADE_FIELDS_MISSING,
        ISV_AMOUNT_MISSING
    }

    companion object {
        /** Refuses the request, with the reason and the message, unless the value holds. */
        @OptIn(ExperimentalContracts::class)
        fun ensure(value: Boolean, reason: Reason = Reason.INVALID_REQUEST, lazyMessage: () -> String) {
            contract { returns() implies value }
            if (!value) {
                throw TransactionBrokerException(reason, lazyMessage())
            }
        }
    }
}
