package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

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
        /** The chip, with the card inserted. */
        CHIP,
        /** Mail or telephone order: the card's number was keyed in for a cardholder who is not present. */
        MOTO,
        /** No card interface was used; reported as NONE. */
        NONE;

        /** The entry mode reported for this interface: its name. */
        public String value() {
            return name();
        }

        /**
         * The entry mode code a history entry keeps for the interface (Transaction2.OrderItem
         * getEntryMode): 7 contactless, 5 chip, 1 keyed in (MOTO); 0 for none or null.
         */
        public static int toEntryMode(CardInterface cardInterface) {
            if (cardInterface == null) {
                return 0;
            }
            switch (cardInterface) {
                case CLSS_CHIP:
                    return 7;
                case CHIP:
                    return 5;
                case MOTO:
                    return 1;
                default:
                    return 0;
            }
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
    // Receipt data that the sale does not carry (yet): each stays absent (null, 0 or false).
    private Boolean offlineFlag;
    private Boolean header;
    private boolean dynamic;
    private boolean reversal;
    private String cardHolder;
    private String cardHolderFirst;
    private String cardHolderLast;
    private String secondaryLabel;
    private String altLabel;
    private TransactionModels.TransactionTypeId method;
    private double tip;
    private double cashback;
    private int itemCount;
    private Double priceDiscount;
    private boolean specialAidFlag;
    private String notes;
    private String barcodeValue;
    private String paypalTransactionId;
    private int ttcPart1;
    private int ttcPart2;
    private String ttcSeparator;
    private String titleOverride;
    private int terminalNumber;
    private String cryptogram;
    private String signatureLine;
    private String sourceCode;
    private String cardNumber;
    private ReceiptSource receipt;
    private String extraData;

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

    // The transaction as its receipts print it (ReceiptRenderer, ReceiptRenderer2).

    /** How the card was read: the card interface. */
    public CardInterface getInterface() {
        return cardInterface;
    }

    /** The kind of transaction: the transaction kind. */
    public PaymentProcessor.TransactionKind getKind() {
        return transactionKind;
    }

    /**
     * The offline flag of the transaction: TRUE for one made offline; null (as for every sale now)
     * when the transaction says nothing about it.
     */
    public Boolean getOfflineFlag() {
        return offlineFlag;
    }

    public void setOfflineFlag(Boolean offlineFlag) {
        this.offlineFlag = offlineFlag;
    }

    /** Whether the transaction was made offline: its offline flag is TRUE. */
    public boolean isOffline() {
        return Boolean.TRUE.equals(offlineFlag);
    }

    /** Whether the receipt prints its header lines; null when the transaction says nothing about it. */
    public Boolean hasHeader() {
        return header;
    }

    /** Whether the payment was made with a dynamic (device) credential rather than the card's own chip. */
    public boolean isDynamic() {
        return dynamic;
    }

    /** Whether the transaction reverses an earlier one. */
    public boolean isReversal() {
        return reversal;
    }

    /** The cardholder's name; null when the card did not give it. */
    public String getCardHolder() {
        return cardHolder;
    }

    public String getCardHolderFirst() {
        return cardHolderFirst;
    }

    public String getCardHolderLast() {
        return cardHolderLast;
    }

    /**
     * The card's label as receipts print it: the card label when one is set, else the name of the
     * scheme of the card's application (AID); null when neither is known.
     */
    public String getPrimaryLabel() {
        if (cardLabel != null) {
            return cardLabel;
        }
        String scheme = CardLabelUtils.labelForAid(aid);
        return scheme.isEmpty() ? null : scheme;
    }

    /** The label printed when there is no primary label. */
    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    /** The card's line under its label on the receipt: the masked card number (account number). */
    public String getProductLabel() {
        return accountNumber;
    }

    /** The line printed instead of the product label for the applications that prefer it. */
    public String getAltLabel() {
        return altLabel;
    }

    /** The payment method of a payment that is not a card payment (Klarna, PayPal...); null for a card. */
    public TransactionModels.TransactionTypeId getMethod() {
        return method;
    }

    /** The amount (major units): the total the card was charged once approved, else the amount. */
    public double getAmountValue() {
        return approvedAmountCents != 0 ? approvedAmountCents / 100.0 : amount;
    }

    /** The amount before the surcharge (the fee) and the tip (the extra), in major units. */
    public double getBaseAmount() {
        return getAmountValue() - (getFeeAmount() != null ? getFeeAmount() : 0) - tip;
    }

    /** The total (major units): the amount. */
    public double getTotalAmount() {
        return amount;
    }

    /** The surcharge (major units), the fee on the amount; null when there is none. */
    public Double getFeeAmount() {
        return surchargeAmount != null ? surchargeAmount / 100.0 : null;
    }

    /** The surcharge as its receipt line writes it, for example "0.20"; null when there is none. */
    public String getFeeLabelAmount() {
        return getFeeAmount() != null ? CurrencyNames.formatNumber(getFeeAmount(), receiptLocale()) : null;
    }

    /** The tip's rate (percent) of the amount before it; 0 when there is no tip. */
    public double getFeeRate() {
        return tip != 0 ? tip * 100 / getBaseAmount() : 0;
    }

    /** The tip (major units), the extra amount on top of the amount, as receipts write it ("1.20"). */
    public BigDecimal getFeeValue() {
        return computeFee(tip);
    }

    /** The tip in minor units, which the order is sent with. */
    public void setTip(long tipCents) {
        this.tip = tipCents / 100.0;
    }

    /**
     * An extra amount (major units) as receipts write it: rounded half up to the currency's
     * fraction digits (two without a currency), for example 3.004 as 3.00.
     */
    public BigDecimal computeFee(double value) {
        int digits = currency != null ? Math.max(currency.getDefaultFractionDigits(), 0) : 2;
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP);
    }

    /** The cashback paid out with the payment (major units); 0 when none. */
    public double getCashback() {
        return cashback;
    }

    /** The amount as the terminal's locale writes it with two decimals ("12.50"). */
    public String getAmountText() {
        return CurrencyNames.formatNumber(amount, receiptLocale());
    }

    /** The cashback as the terminal's locale writes it with two decimals. */
    public String getCashbackText() {
        return CurrencyNames.formatNumber(cashback, receiptLocale());
    }

    /** The number of items paid for; 0 when not known. */
    public int getItemCount() {
        return itemCount;
    }

    /** The discount on the price (major units); null when there is none. */
    public Double getPriceDiscount() {
        return priceDiscount;
    }

    /** The result of the payment that receipts print: the payment result. */
    public PaymentResult getResult() {
        return paymentResult;
    }

    /** Whether the payment has its result: as isPaymentResultPresent. */
    public boolean isResultAvailable() {
        return isPaymentResultPresent();
    }

    /** Whether the card's application asked for its notice on the receipt. */
    public boolean isSpecialAidFlag() {
        return specialAidFlag;
    }

    /** A note printed on the receipt; null when none. */
    public String getNotes() {
        return notes;
    }

    /**
     * Whether the cardholder's copy carries the line for the cardholder's signature: the card
     * asked for a signature (the cardholder verification's outcome).
     */
    public boolean isCustomerCopyRequired() {
        return signatureRequired;
    }

    /** The value the receipt's code stands for, when the transaction has its own; null otherwise. */
    public String getBarcodeValue() {
        return barcodeValue;
    }

    /** The same as getBarcodeValue. */
    public String getBarcode() {
        return getBarcodeValue();
    }

    /** The trace number of the transaction (STAN): the reference number the back end gave it; 0 before it. */
    public int getStan() {
        return referenceNumber;
    }

    /** The transaction's trace number: the reference number (as getStan). */
    public long getTraceNumber() {
        return referenceNumber;
    }

    /** The sale's number: the reference number (as getStan). */
    public long getSaleId() {
        return referenceNumber;
    }

    /** The number of the sale's order (the back end's order code); 0 before the order is made. */
    public long getOrderId() {
        return PaymentSession.getInstance().getData().getOrderCode();
    }

    /** The number receipts use when the transaction has no trace number: the order's (getOrderId). */
    public long getFallbackNumber() {
        return getOrderId();
    }

    public String getPaypalTransactionId() {
        return paypalTransactionId;
    }

    /** The first part of the transaction counter (TTC) line; 0 when none. */
    public int getTtcPart1() {
        return ttcPart1;
    }

    /** The second part of the transaction counter (TTC) line; 0 when none. */
    public int getTtcPart2() {
        return ttcPart2;
    }

    /** The text written after each part of the TTC line. */
    public String getTtcSeparator() {
        return ttcSeparator;
    }

    /** The authorisation response code (ARC): the acquirer's response code. */
    public String getArcCode() {
        return responseCode;
    }

    /** The transaction's reference at the back end: the transaction id. */
    public String getTxRef() {
        return transactionId;
    }

    /** The title the merchant summary prints instead of its own; null when none. */
    public String getTitleOverride() {
        return titleOverride;
    }

    /** The terminal's name: the terminal label. */
    public String getTerminalName() {
        return terminalLabel;
    }

    /** The terminal's number; 0 when not known. */
    public int getTerminalNumber() {
        return terminalNumber;
    }

    /** The application cryptogram of the card; null when none. */
    public String getCryptogram() {
        return cryptogram;
    }

    /** The line the slip prints for the cardholder; null for the slip's own notice. */
    public String getSignatureLine() {
        return signatureLine;
    }

    /** When the transaction was made: the transaction date (ISO 8601, as the back end gives it); null before. */
    public String getTimestamp() {
        return transactionDate;
    }

    /** The day of the transaction date in the device's time zone, "yyyy-MM-dd"; "" when there is none. */
    public String getDateText() {
        ZonedDateTime time = localTransactionTime();
        return time != null ? time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)) : "";
    }

    /** The time of the transaction date in the device's time zone, "HH:mm:ss"; "" when there is none. */
    public String getTimeText() {
        ZonedDateTime time = localTransactionTime();
        return time != null ? time.format(DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US)) : "";
    }

    private ZonedDateTime localTransactionTime() {
        if (transactionDate == null) {
            return null;
        }
        try {
            return OffsetDateTime.parse(transactionDate).atZoneSameInstant(ZoneId.systemDefault());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // The transaction as the history's display model (TransactionViewModel) reads it.

    /** The request's extra info for its receipt; an empty one when the request carries none. */
    public ExtraInfo getExtras() {
        return extraInfo != null ? extraInfo : new ExtraInfo();
    }

    /** Whether the payment was converted to the cardholder's currency (DCC): it has its payment result. */
    public boolean hasCurrencyConversion() {
        return isPaymentResultPresent();
    }

    /** The payment's currency conversion (DCC): the payment result. */
    public PaymentResult getCurrencyConversion() {
        return getPaymentResult();
    }

    /** The payment method of a payment that is not a card payment: as getMethod. */
    public TransactionModels.TransactionTypeId getTransactionTypeId() {
        return getMethod();
    }

    /** The back end's order code of the sale: as getOrderId. */
    public long getOrderCode() {
        return getOrderId();
    }

    /** Sets the transaction's order code (getOrderId). */
    public void setOrderCode(long orderCode) {
        PaymentSession.getInstance().getData().setOrderCode(orderCode);
    }

    /** Whether the terminal has a global terminal id (its batch kept by the back end): as its parameters say. */
    public boolean isGlobalTid() {
        ResellerParams params = new SettingsStore().getTerminalParams();
        return params != null && params.globalTid;
    }

    /** The transaction as the event log keeps it: its kind, amount, ids and authorisation. */
    public org.json.JSONObject getTransactionJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("kind", transactionKind);
            json.put("amount", amount);
            json.put("orderCode", getOrderCode());
            json.put("transactionId", transactionId);
            json.put("authCode", authCode);
        } catch (org.json.JSONException e) {
            Logger2.logException(e);
        }
        return json;
    }

    public RequestOptions() {
    }

    /** A request's options that tell only the channel it came through (the cloud's action requests). */
    public RequestOptions(RequestSource source) {
        this.sourceCode = source.name();
    }

    /** The source (the app or channel's code) the request came from; null when none. */
    public String getSourceCode() {
        return sourceCode;
    }

    /** The id of the terminal, as the device state keeps it. */
    public String getTerminalId() {
        return AppContainer.getInstance().getTerminalId();
    }

    /** The customer's text of the request being served (TerminalState's customer transactions). */
    public String getCustomerText() {
        return AppContainer.getInstance().getState().getCustomerTransactions();
    }

    /** The scheme id (LogoResources) of the card's application (AID); null before a card is read. */
    public Integer getCardScheme() {
        return aid != null ? CardLabelUtils.toCode(aid) : null;
    }

    /** The scheme id (LogoResources) the card's label names; defaultLogo when it names none. */
    public Integer getDefaultCardScheme() {
        return CardLabelUtils.resolveSchemeId(cardLabel, 0, null);
    }

    /** The card's full number when the request keeps it; null otherwise. */
    public String getCardNumber() {
        return cardNumber;
    }

    /** The card's masked number: the account number. */
    public String getMaskedCardNumber() {
        return accountNumber;
    }

    /** The text the card reports about itself (the card label), which names its scheme; null before. */
    public String getCardData() {
        return cardLabel;
    }

    /** The receipt the transaction's answer carried; null when it carried none. */
    public ReceiptSource getReceipt() {
        return receipt;
    }

    /** The extra data the request carries (text, as the requesting app sent it); null when none. */
    public String getExtraData() {
        return extraData;
    }

    /** The locale of the terminal's settings; the device's while there are none. */
    private static Locale receiptLocale() {
        AppContainer container = AppContainer.getInstance();
        return container != null ? container.getSettings().getLocale() : Locale.getDefault();
    }
}
