package unnamed;

/**
 * The current card transaction as seen by the scheme rules: the selected AID, the scheme-list
 * options of the request, and the CVM outcome written back by SchemeAidUtils.
 */
public class RequestOptions {
    /**
     * How the card was read.
     */
    public enum CardInterface {
        /** Contactless. */
        CLSS_CHIP
    }

    private String aid;
    private String tagValue;
    private boolean limitedSchemeList;
    private boolean domesticSchemesExcluded;
    private String cvmMethod;
    private boolean signatureRequired;
    private boolean resultListener;
    private boolean paymentListener;
    private boolean receiptListener;

    public String getAid() {
        return aid;
    }

    public String getTagValue() {
        return tagValue;
    }

    /**
     * When set, only Mastercard, Visa and China Union Pay plus the meal-voucher schemes are listed.
     */
    public boolean isLimitedSchemeList() {
        return limitedSchemeList;
    }

    /**
     * When set, the domestic schemes (Diners, Cartes Bancaires, Conecs, PagoBANCOMAT, Dankort) are
     * left out of the scheme list.
     */
    public boolean isDomesticSchemesExcluded() {
        return domesticSchemesExcluded;
    }

    /**
     * "SIGNATURE", "NO CVM" or "PIN".
     */
    public void setCvmMethod(String cvmMethod) {
        this.cvmMethod = cvmMethod;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public boolean isResultListener() {
        return resultListener;
    }

    public void setResultListener(boolean resultListener) {
        this.resultListener = resultListener;
    }

    public boolean isPaymentListener() {
        return paymentListener;
    }

    public void setPaymentListener(boolean paymentListener) {
        this.paymentListener = paymentListener;
    }

    public boolean isReceiptListener() {
        return receiptListener;
    }

    public void setReceiptListener(boolean receiptListener) {
        this.receiptListener = receiptListener;
    }
}
