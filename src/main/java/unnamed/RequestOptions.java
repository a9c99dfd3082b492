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
    private BlikSessionState blikSession;
    private String merchantName;
    private String terminalLabel;
    private double amount;
    private Long surchargeAmount;
    private int referenceNumber;
    private Boolean merchantApproved;
    private long approvedAmountCents;
    private long amountCents;
    private String cardLabel;
    private String rrn;
    private String accountNumber;
    private String authCode;
    private String transactionDate;
    private String transactionId;
    private String fullName;
    private String bankId;
    private long transactionEventId;
    private boolean skipSurcharge;
    private String type;
    private String transactionType;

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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTerminalLabel() {
        return terminalLabel;
    }

    public void setTerminalLabel(String terminalLabel) {
        this.terminalLabel = terminalLabel;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Long getSurchargeAmount() {
        return surchargeAmount;
    }

    public void setSurchargeAmount(Long surchargeAmount) {
        this.surchargeAmount = surchargeAmount;
    }

    public int getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(int referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public Boolean isMerchantApproved() {
        return merchantApproved;
    }

    public void setMerchantApproved(Boolean merchantApproved) {
        this.merchantApproved = merchantApproved;
    }

    public long getApprovedAmountCents() {
        return approvedAmountCents;
    }

    public void setApprovedAmountCents(long approvedAmountCents) {
        this.approvedAmountCents = approvedAmountCents;
    }

    public long getAmountCents() {
        return amountCents;
    }

    public void setAmountCents(long amountCents) {
        this.amountCents = amountCents;
    }

    public String getCardLabel() {
        return cardLabel;
    }

    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public long getTransactionEventId() {
        return transactionEventId;
    }

    public void setTransactionEventId(long transactionEventId) {
        this.transactionEventId = transactionEventId;
    }

    public boolean isSkipSurcharge() {
        return skipSurcharge;
    }

    public void setSkipSurcharge(boolean skipSurcharge) {
        this.skipSurcharge = skipSurcharge;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /** The verification method that the recorded CVM label names, or null when none is recorded. */
    public VerificationTypes.CardholderVerificationMethod getCardholderVerificationMethod() {
        return VerificationTypes.CardholderVerificationMethod.fromLabel(cvmMethod);
    }

    public BlikSessionState getBlikSession() {
        return blikSession;
    }

    public void setBlikSession(BlikSessionState blikSession) {
        this.blikSession = blikSession;
    }
}
