package unnamed;

import com.daltatec.spoc.payments.model.EmvData;

/**
 * The data of the card payment session in progress, as the payment screen reads and updates it:
 * the card token data built from the back end's token response, whether the session completed,
 * the dynamic currency conversion offer and whether the cardholder accepted it, and the card's
 * EMV data.
 * (The first-commit SessionData is another class: a library copy's session record.)
 */
public class SessionTransactionData {
    public TokenData token;
    public boolean completed;
    public DccData dccData;
    public boolean dccAccepted;
    public EmvData emvData;

    public TokenData getToken() {
        return token;
    }

    public void setToken(TokenData token) {
        this.token = token;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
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
