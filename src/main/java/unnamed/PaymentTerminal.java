package unnamed;

import okhttp3.Request;

/**
 * The terminal data a token request gives back (terminal and merchant ids, currency, serial
 * number, status and message), with the request that was sent and its time. T is the type of the
 * answer's data (TerminalAuthData for the authorized terminal request).
 */
public class PaymentTerminal<T> {
    public Request request;
    public long requestTime;
    public String terminalId;
    public String merchantId;
    public String currency;
    public String serialNumber;
    public int status;
    public String message;

    public PaymentTerminal(Request request, long requestTime) {
        this.request = request;
        this.requestTime = requestTime;
    }

    /** The request that was sent. */
    public void setRequestTime(Request request) {
        this.request = request;
    }

    /** When the answer's data was made, in milliseconds since the epoch. */
    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
