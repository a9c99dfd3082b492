package unnamed;

import okhttp3.Request;

/**
 * The back end's answer to a token request, with its request and time: the token (auth data), or
 * an error, and the terminal fields the answer carries (terminal and merchant ids, currency,
 * serial number, status and message). The token flow delivers it for card tokens; TokenMapper
 * turns it into the session's token data.
 */
public class TokenResponse {
    private Request request;
    private long timestamp;
    private boolean error;
    private AuthToken authData;
    private String terminalId;
    private String merchantId;
    private String currency;
    private String serialNumber;
    private int status;
    private String message;

    public TokenResponse() {
    }

    public TokenResponse(Request request, long timestamp) {
        this.request = request;
        this.timestamp = timestamp;
    }

    public boolean isError() {
        return error;
    }

    public AuthToken getAuthData() {
        return authData;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
