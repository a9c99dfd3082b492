package com.daltatec.spoc.payapp.transactionBroker.model;

/** A receipt that the transaction broker registered, with its type (a reg-receipt or another receipt). */
public class ReceiptRecord {

    /** The kind of receipt: reg-receipts are updated by transaction id alone. */
    public enum Type {
        RECEIPT,
        REG_RECEIPT;

        public boolean isRegReceipt() {
            return this == REG_RECEIPT;
        }
    }

    public final Type type;
    /** The registered transaction and the mark the fiscal provider gave its receipt. */
    public final String transactionId;
    public final String mark;

    public ReceiptRecord(Type type) {
        this(type, null, null);
    }

    public ReceiptRecord(Type type, String transactionId, String mark) {
        this.type = type;
        this.transactionId = transactionId;
        this.mark = mark;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getMark() {
        return mark;
    }

    public Type getType() {
        return type;
    }
}
