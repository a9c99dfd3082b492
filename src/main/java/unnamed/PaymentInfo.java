package unnamed;

/** The merchant account that the terminal takes payments for. */
public class PaymentInfo {
    public String accountName;
    public String merchantId;
    public String terminalId;

    public String getAccountName() {
        return accountName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
