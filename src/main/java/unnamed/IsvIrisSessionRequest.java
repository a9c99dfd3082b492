package unnamed;

/**
 * The request for an IRIS QR session of an order of an ISV's merchant: as IrisSessionRequest, with
 * the ISV's part of the amount (minor units; null for none).
 */
public class IsvIrisSessionRequest {
    public final long amount;
    public final long tipAmount;
    public final Long isvAmount;
    public final String terminalId;
    public final String orderCode;
    public final String batchId;
    public final String sourceCode;
    public final String currencyCode;
    public final String resellerSourceCode;
    public final String merchantTrns;
    public final String customerTrns;

    public IsvIrisSessionRequest(long amount, long tipAmount, Long isvAmount, String terminalId, String orderCode,
            String batchId, String sourceCode, String currencyCode, String resellerSourceCode, String merchantTrns,
            String customerTrns) {
        this.amount = amount;
        this.tipAmount = tipAmount;
        this.isvAmount = isvAmount;
        this.terminalId = terminalId;
        this.orderCode = orderCode;
        this.batchId = batchId;
        this.sourceCode = sourceCode;
        this.currencyCode = currencyCode;
        this.resellerSourceCode = resellerSourceCode;
        this.merchantTrns = merchantTrns;
        this.customerTrns = customerTrns;
    }
}
