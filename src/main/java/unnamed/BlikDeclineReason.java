package unnamed;

import com.daltatec.spoc.payapp.R;

/**
 * Why a BLIK session was declined, read from the error detail (the back end's refusal: a code the
 * bank does not know, an account that holds too little), with the message shown for it; any other
 * detail reads as DECLINED.
 */
public enum BlikDeclineReason {
    INVALID_CODE(R.string.blik_invalid_code),
    INSUFFICIENT_FUNDS(R.string.insufficient_funds),
    DECLINED(R.string.transaction_declined);

    private final int messageRes;

    BlikDeclineReason(int messageRes) {
        this.messageRes = messageRes;
    }

    /** The reason whose name is the detail (any case), else DECLINED. */
    public static BlikDeclineReason from(String detail) {
        if (detail != null) {
            for (BlikDeclineReason reason : values()) {
                if (reason.name().equalsIgnoreCase(detail)) {
                    return reason;
                }
            }
        }
        return DECLINED;
    }

    public int getMessageRes() {
        return messageRes;
    }
}
