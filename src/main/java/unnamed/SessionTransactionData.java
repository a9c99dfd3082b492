package unnamed;

import com.daltatec.spoc.payments.model.EmvData;

/**
 * The data of the card payment session in progress, as the payment screen reads and updates it:
 * the card token data built from the back end's token response, whether the session completed,
 * the dynamic currency conversion offer and whether the cardholder accepted it, the card's loyalty
 * check with the redemption chosen, and the card's
 * EMV data, a preloaded amount and the cardholder verification method; the session's type, full
 * amount, PIN and completion flags are AppState's session data, which this extends.
 * (The first-commit SessionData is another class: a library copy's session record.)
 */
public class SessionTransactionData extends AppState.SessionData {
    public TokenData token;
    public String preloadedAmount;
    public int verificationMethod;
    public DccData dccData;
    public boolean dccAccepted;
    public EmvData emvData;
    /** The card's loyalty check, and the part of the sale its points or voucher pay (minor units) with the voucher's code. */
    public LoyaltyData loyaltyData;
    public long loyaltyRedemption;
    public String voucherCode;
    /** The loyalty redemption the back end refused, and why. */
    public long refusedRedemption;
    public String redemptionMessage;

    public TokenData getToken() {
        return token;
    }

    public void setToken(TokenData token) {
        this.token = token;
    }

    /** A preloaded session carries its amount (as text) from the request that opened it. */
    public boolean isPreloaded() {
        return preloadedAmount != null;
    }

    public String getPreloadedAmount() {
        return preloadedAmount;
    }

    public void setPreloadedAmount(String preloadedAmount) {
        this.preloadedAmount = preloadedAmount;
    }

    public int getVerificationMethod() {
        return verificationMethod;
    }

    public void setVerificationMethod(int verificationMethod) {
        this.verificationMethod = verificationMethod;
    }

    public DccData getDccData() {
        return dccData;
    }

    public boolean isDccAccepted() {
        return dccAccepted;
    }

    public EmvData getEmvData() {
        return emvData;
    }

    public void setEmvData(EmvData emvData) {
        this.emvData = emvData;
    }
}
