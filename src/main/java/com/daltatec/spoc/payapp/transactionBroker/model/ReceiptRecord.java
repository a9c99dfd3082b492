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

    public ReceiptRecord(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
