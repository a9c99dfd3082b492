package unnamed;

/**
 * The receipt source that a request's extra info carries: the loyalty amounts (payment,
 * redemption and final) that go back to the calling app as text.
 */
public class ReceiptSourceData {
    public String paymentAmount;
    public String redemptionAmount;
    public String finalAmount;
    private java.util.List<String> blocks;

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getRedemptionAmount() {
        return redemptionAmount;
    }

    public void setRedemptionAmount(String redemptionAmount) {
        this.redemptionAmount = redemptionAmount;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    /** The lines of the source's blocks that the receipt's optional section prints; null when none. */
    public java.util.List<String> getBlocks() {
        return blocks;
    }
}
