package unnamed;

/**
 * The request for an IRIS QR session of an order: the amount and tip (minor units), the terminal,
 * the order, the batch and the sale's source, currency and references.
 */
public class IrisSessionRequest {
    public final long amount;
    public final long tipAmount;
    public final String terminalId;
    public final String orderCode;
    public final String batchId;
    public final String sourceCode;
    public final String currencyCode;
    public final String resellerSourceCode;
    public final String merchantTrns;
    public final String customerTrns;

    public IrisSessionRequest(long amount, long tipAmount, String terminalId, String orderCode, String batchId,
            String sourceCode, String currencyCode, String resellerSourceCode, String merchantTrns, String customerTrns) {
        this.amount = amount;
        this.tipAmount = tipAmount;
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
