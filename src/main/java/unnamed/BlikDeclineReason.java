package unnamed;

import com.daltatec.spoc.payapp.R;

/**
 * Why a BLIK session was declined, read from the error detail, with the message shown for it. No
 * caller names a particular reason yet, so every detail reads as DECLINED.
 */
public enum BlikDeclineReason {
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
