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

    /** The send-money type with the code; null for 0 (an entry that is none) or an unknown code. */
    public static SendMoneyType fromCode(int code) {
        for (SendMoneyType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
