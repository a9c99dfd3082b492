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
        CLSS_CHIP,
        /** No card interface was used; reported as NONE. */
        NONE;

        /** The entry mode reported for this interface: its name. */
        public String value() {
            return name();
        }
    }

    /** The app or channel that started the request. */
    public enum EntryPoint {
        MBP,
        CLOUD,
        LOYALTY
    }

    /** The result of the cardholder verification; code is the value sent as the transaction qualifier. */
    public static class VerificationResult {
        public int code;

        public VerificationResult(int code) {
            this.code = code;
        }
    }

    /** An MB WAY payment of the request: whether the MB WAY app shows the receipt. */
    public static class MbWayPayment {
        public boolean digitalReceipt;

        public MbWayPayment(boolean digitalReceipt) {
            this.digitalReceipt = digitalReceipt;
        }

        public boolean hasDigitalReceipt() {
            return digitalReceipt;
        }
    }

    /** The record of the request that the payment session registers; its fields come with that job. */
    public static class TransactionRecord {
    }

    /** The host's answer to the request; its fields come with the host protocol's job. */
    public static class HostResponse {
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
    private String language;
    private java.util.Currency currency;
    private int schemeStatus;
    private boolean partialRefund;
    private boolean acquirerResponse;
    private boolean acquirerDecline;
    private final java.util.Map<String, Integer> tags = new java.util.HashMap<>();
    private ExtraInfo extraInfo;
    private VerificationResult verificationResult;
    private PaymentResult paymentResult;
    private SaleResult saleResult;
    private EntryPoint entryPoint;
    private MbWayPayment mbWayPayment;
    private TransactionRecord transactionRecord;
    private HostResponse hostResponse;
    private PaymentError error;
    private String declineReason;

    public String getAid() {
        return aid;
    }

    /** The application (AID, hex) the card was read with. */
    public void setAid(String aid) {
        this.aid = aid;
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

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public VerificationResult getVerificationResult() {
        return verificationResult;
    }

    public void setVerificationResult(VerificationResult verificationResult) {
        this.verificationResult = verificationResult;
    }

    public boolean isPaymentResultPresent() {
        return paymentResult != null;
    }

    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(PaymentResult paymentResult) {
        this.paymentResult = paymentResult;
    }

    public SaleResult getSaleResult() {
        return saleResult;
    }

    public void setSaleResult(SaleResult saleResult) {
        this.saleResult = saleResult;
    }

    public EntryPoint getEntryPoint() {
        return entryPoint;
    }

    public void setEntryPoint(EntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    public boolean isEntryPointMbp() {
        return entryPoint == EntryPoint.MBP;
    }

    public boolean isEntryPointCloud() {
        return entryPoint == EntryPoint.CLOUD;
    }

    public boolean isEntryPointLoyalty() {
        return entryPoint == EntryPoint.LOYALTY;
    }

    public MbWayPayment getMbWayPayment() {
        return mbWayPayment;
    }

    public void setMbWayPayment(MbWayPayment mbWayPayment) {
        this.mbWayPayment = mbWayPayment;
    }

    public TransactionRecord getTransactionRecord() {
        return transactionRecord;
    }

    public void setTransactionRecord(TransactionRecord transactionRecord) {
        this.transactionRecord = transactionRecord;
    }

    public HostResponse getHostResponse() {
        return hostResponse;
    }

    public void setHostResponse(HostResponse hostResponse) {
        this.hostResponse = hostResponse;
    }

    public PaymentError getError() {
        return error;
    }

    public void setError(PaymentError error) {
        this.error = error;
    }

    public String getDeclineReason() {
        return declineReason;
    }

    public void setDeclineReason(String declineReason) {
        this.declineReason = declineReason;
    }
}
