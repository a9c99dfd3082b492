package unnamed;

/**
 * The current card transaction as seen by the scheme rules: the selected AID, the scheme-list
 * options of the request, the CVM outcome written back by SchemeAidUtils, and the result texts,
 * kind, acquirer answer and card data that TransactionController reads and writes.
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
    private String resultTitle;
    private String resultMessage;
    private PaymentProcessor.TransactionKind transactionKind;
    private int acquirerErrorCode;
    private String additionalMessageCode;
    private String additionalMessage;
    private CardInterface cardInterface;
    private String responseCode;
    private int declineType;
    private String tnaCode;
    private String protocol;
    private String cvmList;
    private String transactionId;
    private String language;
    private java.util.Currency currency;
    private int schemeStatus;
    private boolean partialRefund;
    private boolean acquirerResponse;
    private boolean acquirerDecline;
    private final java.util.Map<String, Integer> tags = new java.util.HashMap<>();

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

    public String getResultTitle() {
        return resultTitle;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public PaymentProcessor.TransactionKind getTransactionKind() {
        return transactionKind;
    }

    public void setTransactionKind(PaymentProcessor.TransactionKind transactionKind) {
        this.transactionKind = transactionKind;
    }

    public int getAcquirerErrorCode() {
        return acquirerErrorCode;
    }

    public void setAcquirerErrorCode(int acquirerErrorCode) {
        this.acquirerErrorCode = acquirerErrorCode;
    }

    public String getAdditionalMessageCode() {
        return additionalMessageCode;
    }

    public void setAdditionalMessageCode(String additionalMessageCode) {
        this.additionalMessageCode = additionalMessageCode;
    }

    public String getAdditionalMessage() {
        return additionalMessage;
    }

    public void setAdditionalMessage(String additionalMessage) {
        this.additionalMessage = additionalMessage;
    }

    public CardInterface getCardInterface() {
        return cardInterface;
    }

    public void setCardInterface(CardInterface cardInterface) {
        this.cardInterface = cardInterface;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public int getDeclineType() {
        return declineType;
    }

    public void setDeclineType(int declineType) {
        this.declineType = declineType;
    }

    public String getTnaCode() {
        return tnaCode;
    }

    public void setTnaCode(String tnaCode) {
        this.tnaCode = tnaCode;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getCvmList() {
        return cvmList;
    }

    public void setCvmList(String cvmList) {
        this.cvmList = cvmList;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public java.util.Currency getCurrency() {
        return currency;
    }

    public void setCurrency(java.util.Currency currency) {
        this.currency = currency;
    }

    public int getSchemeStatus() {
        return schemeStatus;
    }

    public void setSchemeStatus(int schemeStatus) {
        this.schemeStatus = schemeStatus;
    }

    public boolean isPartialRefund() {
        return partialRefund;
    }

    public void setPartialRefund(boolean partialRefund) {
        this.partialRefund = partialRefund;
    }

    public boolean hasAcquirerResponse() {
        return acquirerResponse;
    }

    public void setAcquirerResponse(boolean acquirerResponse) {
        this.acquirerResponse = acquirerResponse;
    }

    public boolean isAcquirerDecline() {
        return acquirerDecline;
    }

    public void setAcquirerDecline(boolean acquirerDecline) {
        this.acquirerDecline = acquirerDecline;
    }

    /** Sets an EMV tag of the transaction to a value, replacing an earlier one. */
    public void putTag(String tag, int value) {
        tags.put(tag, value);
    }

    /** The value of an EMV tag set with putTag, or null. */
    public Integer getTag(String tag) {
        return tags.get(tag);
    }
}
