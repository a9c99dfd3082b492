package com.daltatec.spoc.payapp.transactionBroker.model

import unnamed.Amount
import unnamed.ItemRecord
import unnamed.ProductRecord

/** What a transaction paid for, as the cash register gives it: its items and products, totals and invoice. */
data class TransactionRecord(
    val items: List<ItemRecord>,
    val products: List<ProductRecord>,
    val netTotal: Long?,
    val vatTotal: Long?,
    val invoiceNumber: String?,
    val invoiceSeries: String?,
    val payment: String?,
    val note: String?,
    val reference: String?,
    val grossTotal: Long?,
    val totalAmount: Amount,
    val currency: String?,
)
