package unnamed;

/**
 * The parameters of an alternative payment's sale from the terminal: the merchant (null for the
 * terminal's own), its codes and texts, the currency, the terminal and the amounts beside the sale's.
 */
public class SmartCheckoutParameters {
    private final String merchantId;
    private final String sourceCode;
    private final String resellerSourceCode;
    private final String currency;
    private final String terminalId;
    private final Long isvAmount;
    private final TipInfo tipInfo;
    private final String merchantTrns;
    private final String customerTrns;

    public SmartCheckoutParameters(String merchantId, String sourceCode, String resellerSourceCode, String currency,
            String terminalId, Long isvAmount, TipInfo tipInfo, String merchantTrns, String customerTrns) {
        this.merchantId = merchantId;
        this.sourceCode = sourceCode;
        this.resellerSourceCode = resellerSourceCode;
        this.currency = currency;
        this.terminalId = terminalId;
        this.isvAmount = isvAmount;
        this.tipInfo = tipInfo;
        this.merchantTrns = merchantTrns;
        this.customerTrns = customerTrns;
    }

    /** The ISV's merchant the sale is for; null for the terminal's own merchant. */
    public String merchantId() {
        return merchantId;
    }

    public String sourceCode() {
        return sourceCode;
    }

    public String resellerSourceCode() {
        return resellerSourceCode;
    }

    /** The sale's currency code. */
    public String currency() {
        return currency;
    }

    public String terminalId() {
        return terminalId;
    }

    /** The ISV's share of the sale (minor units); null without an ISV. */
    public Long isvAmount() {
        return isvAmount;
    }

    /** The sale's tip as the parameters carry it; null when they carry none. */
    public TipInfo tipInfo() {
        return tipInfo;
    }

    /** The merchant's text of the transaction; null when there is none. */
    public String merchantTrns() {
        return merchantTrns;
    }

    /** The customer's text of the transaction; null when there is none. */
    public String customerTrns() {
        return customerTrns;
    }
}
