package unnamed;

/** The kinds of send-money transaction, by the code a history entry carries (OrderItem.getSendMoneyType). */
public enum SendMoneyType {
    /** A fast refund (TransactionKind.SEND_MONEY_FAST_REFUND). */
    FAST_REFUND(1),
    /** A rebate (TransactionKind.SEND_MONEY_REBATE). */
    REBATE(2);

    private final int code;

    SendMoneyType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
