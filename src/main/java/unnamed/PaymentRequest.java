/*
 * Builds, stores and compares a payment message that Jackson turns into JSON and reads back from
 * it. A caller creates PaymentRequestBuilder with a request type, status, message and action, then
 * calls setters that each store one value and return the same builder, and finally calls build.
 * build passes the builder to the PaymentRequest constructor, which copies each builder value into
 * the matching request field. Jackson reads and writes the request only through its annotated
 * fields, since the class has no getters or setters. The class-level inclusion rule leaves out of
 * the JSON any field that still holds the value a no-argument instance has, and equals and
 * hashCode both cover the same fixed subset of the fields.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * With NON_DEFAULT on the class, Jackson compares each property with the value it has in a
 * default-constructed instance and skips the property when they match. The no-argument constructor
 * assigns nothing, so every default is null. As a result, null fields are dropped from the output
 * and every non-null field is written, including Boolean.FALSE in merchantApproved and the text
 * "false" in skipSurcharge.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class PaymentRequest {

    /**
     * Never written to or read from JSON, but copied from the builder and included in equals and
     * hashCode. Two requests that produce identical JSON can therefore still compare unequal when
     * their request types differ.
     */
    @JsonIgnore
    String requestType;

    /**
     * status, message and action, like requestType, are filled only from the builder's constructor
     * arguments, not from setters, so each built request carries whatever the caller passed there,
     * null included.
     */
    @JsonProperty("status")
    String status;

    @JsonProperty("message")
    String message;

    @JsonProperty("action")
    String action;

    @JsonProperty("clientTransactionId")
    String clientTransactionId;

    /**
     * Amounts here and in the other amount fields are held as strings, so Jackson writes them as
     * JSON strings exactly as the caller formatted them, with no numeric parsing, scaling or
     * rounding.
     */
    @JsonProperty("amount")
    String amount;

    @JsonProperty("rrn")
    String rrn;

    @JsonProperty("verificationMethod")
    String verificationMethod;

    @JsonProperty("cardType")
    String cardType;

    @JsonProperty("accountNumber")
    String accountNumber;

    @JsonProperty("referenceNumber")
    String referenceNumber;

    @JsonProperty("authorisationCode")
    String authorisationCode;

    /**
     * Serialized under the short key tid and filled by the builder's setTid, so the field name,
     * the JSON key and the setter name all differ.
     */
    @JsonProperty("tid")
    String terminalId;

    @JsonProperty("orderCode")
    String orderCode;

    @JsonProperty("transactionDate")
    String transactionDate;

    @JsonProperty("transactionId")
    String transactionId;

    /**
     * Written under the key customerTrns and filled through setCustomerTrns, not a setter named
     * after this field.
     */
    @JsonProperty("customerTrns")
    String customerTransactions;

    @JsonProperty("fullName")
    String fullName;

    @JsonProperty("shortOrderCode")
    String shortOrderCode;

    @JsonProperty("businessDescriptionType")
    String businessDescriptionType;

    /**
     * The receipt and feature flags from here down are strings, not booleans, so the JSON carries
     * whatever text the caller supplied, and a flag that was never set is left out rather than
     * written as false.
     */
    @JsonProperty("printLogoOnMerchantReceipt")
    String printLogoOnMerchantReceipt;

    /**
     * The JSON key spells VAT in capitals while the field and its setter use Vat.
     */
    @JsonProperty("printVATOnMerchantReceipt")
    String printVatOnMerchantReceipt;

    @JsonProperty("isBarcodeEnabled")
    String isBarcodeEnabled;

    @JsonProperty("businessDescriptionEnabled")
    String businessDescriptionEnabled;

    @JsonProperty("printAddressOnReceipt")
    String printAddressOnReceipt;

    @JsonProperty("isMerchantReceiptEnabled")
    String isMerchantReceiptEnabled;

    @JsonProperty("isCustomerReceiptEnabled")
    String isCustomerReceiptEnabled;

    /**
     * The ISV_-prefixed keys map to camel-case fields starting with isv. The builder has no
     * setters for them, so they reach a request only when a caller assigns the builder's public
     * fields directly before calling build.
     */
    @JsonProperty("ISV_amount")
    String isvAmount;

    @JsonProperty("ISV_clientId")
    String isvClientId;

    @JsonProperty("ISV_sourceCode")
    String isvSourceCode;

    @JsonProperty("ISV_clientSecret")
    String isvClientSecret;

    @JsonProperty("ISV_merchantId")
    String isvMerchantId;

    @JsonProperty("ISV_currencyCode")
    String isvCurrencyCode;

    @JsonProperty("ISV_merchantSourceCode")
    String isvMerchantSourceCode;

    @JsonProperty("ISV_customerTrns")
    String isvCustomerTrns;

    @JsonProperty("ISV_clientTransactionId")
    String isvClientTransactionId;

    @JsonProperty("command")
    String command;

    @JsonProperty("batchId")
    String batchId;

    @JsonProperty("batchName")
    String batchName;

    @JsonProperty("virtualId")
    String virtualId;

    @JsonProperty("sourceTerminalId")
    String sourceTerminalId;

    /**
     * The key is spelled merchantID with a capital ID, while the field and setMerchantId use
     * merchantId.
     */
    @JsonProperty("merchantID")
    String merchantId;

    @JsonProperty("transactionType")
    String transactionType;

    @JsonProperty("transactionTypeId")
    String transactionTypeId;

    @JsonProperty("activationCode")
    String activationCode;

    @JsonProperty("needsSignature")
    String needsSignature;

    @JsonProperty("aid")
    String aid;

    @JsonProperty("vatNumber")
    String vatNumber;

    @JsonProperty("address")
    String address;

    @JsonProperty("businessDescription")
    String businessDescription;

    @JsonProperty("cardholderNameExpirationDateFlags")
    String cardholderNameExpirationDateFlags;

    /**
     * The key is addQRCode with QR in capitals; the field and setAddQrCode use Qr.
     */
    @JsonProperty("addQRCode")
    String addQrCode;

    @JsonProperty("terminalSerialNumber")
    String terminalSerialNumber;

    @JsonProperty("currency")
    String currency;

    @JsonProperty("applicationVersion")
    String applicationVersion;

    @JsonProperty("entryMode")
    String entryMode;

    @JsonProperty("sourceCode")
    String sourceCode;

    @JsonProperty("surchargeAmount")
    String surchargeAmount;

    @JsonProperty("bankId")
    String bankId;

    /**
     * When filled through setSkipSurcharge it holds "true" or "false". If it is never set it stays
     * null and is omitted from the JSON.
     */
    @JsonProperty("skipSurcharge")
    String skipSurcharge;

    @JsonProperty("loyaltyMerchant")
    String loyaltyMerchant;

    @JsonProperty("loyaltyTerminal")
    String loyaltyTerminal;

    @JsonProperty("loyaltyPacketNo")
    String loyaltyPacketNo;

    @JsonProperty("loyaltyTransactionNo")
    String loyaltyTransactionNo;

    @JsonProperty("loyaltyPaymentAmount")
    String loyaltyPaymentAmount;

    @JsonProperty("loyaltyRedemptionAmount")
    String loyaltyRedemptionAmount;

    @JsonProperty("loyaltyFinalAmount")
    String loyaltyFinalAmount;

    @JsonProperty("loyaltyPointsCollected")
    String loyaltyPointsCollected;

    @JsonProperty("loyaltyPointsRedeemed")
    String loyaltyPointsRedeemed;

    @JsonProperty("loyaltyPointsPrevBalance")
    String loyaltyPointsPrevBalance;

    @JsonProperty("loyaltyPointsNewBalance")
    String loyaltyPointsNewBalance;

    @JsonProperty("loyaltyProgramId")
    String loyaltyProgramId;

    @JsonProperty("loyaltyLogoUrl")
    String loyaltyLogoUrl;

    @JsonProperty("loyaltyExtraMessage")
    String loyaltyExtraMessage;

    /**
     * The one property that is neither a string nor a Boolean. Jackson serializes it with whatever
     * mapping PaymentMethod defines, and equals and hashCode here depend on PaymentMethod's own
     * equals and hashCode.
     */
    @JsonProperty("paymentMethod")
    PaymentMethod paymentMethod;

    /**
     * A boxed Boolean, so an unset value stays null and is omitted. Both TRUE and FALSE differ
     * from the null default, so either one is written once set.
     */
    @JsonProperty("merchantApproved")
    Boolean merchantApproved;

    @JsonProperty("aadeTransactionId")
    String aadeTransactionId;


    @JsonProperty("dccAmount")
    String dccAmount;

    @JsonProperty("dccCurrency")
    String dccCurrency;

    @JsonProperty("exchangeRate")
    String exchangeRate;

    @JsonProperty("markup")
    String markup;

    /**
     * Held as text. setTransactionEventId converts its long argument, so 1234L becomes "1234" and
     * is written as a JSON string rather than a number.
     */
    @JsonProperty("transactionEventId")
    String transactionEventId;

    /**
     * A data field despite its setter-like name. The builder method setOnlineResult fills it, and
     * Jackson writes it under the key setOnlineResult.
     */
    @JsonProperty("setOnlineResult")
    String setOnlineResult;

    /**
     * Leaves every field null. Jackson uses this constructor to create instances when reading
     * JSON. The class-level NON_DEFAULT rule compares against the values it produces, so giving
     * any field a default here would change which fields are serialized.
     */
    public PaymentRequest() {
    }

    /**
     * Copies each builder field into the field with the same meaning, reading the builder once; a
     * null builder causes a NullPointerException on the first read. The builder is not kept, so
     * setter calls made after build do not change this request. The PaymentMethod object is
     * assigned by reference, so the request and the builder point to the same instance.
     */
    public PaymentRequest(PaymentRequestBuilder paymentRequestBuilder) {
        this.requestType = paymentRequestBuilder.requestType;
        this.status = paymentRequestBuilder.status;
        this.message = paymentRequestBuilder.message;
        this.action = paymentRequestBuilder.action;
        this.clientTransactionId = paymentRequestBuilder.clientTransactionId;
        this.amount = paymentRequestBuilder.amount;
        this.rrn = paymentRequestBuilder.rrn;
        this.verificationMethod = paymentRequestBuilder.verificationMethod;
        this.cardType = paymentRequestBuilder.cardType;
        this.accountNumber = paymentRequestBuilder.accountNumber;
        this.referenceNumber = paymentRequestBuilder.referenceNumber;
        this.authorisationCode = paymentRequestBuilder.authorisationCode;
        // The builder's terminalId, set through setTid, ends up here and is serialized as tid.
        this.terminalId = paymentRequestBuilder.terminalId;
        this.orderCode = paymentRequestBuilder.orderCode;
        this.transactionDate = paymentRequestBuilder.transactionDate;
        this.transactionId = paymentRequestBuilder.transactionId;
        this.customerTransactions = paymentRequestBuilder.customerTransactions;
        this.fullName = paymentRequestBuilder.fullName;
        this.shortOrderCode = paymentRequestBuilder.shortOrderCode;
        this.businessDescriptionType = paymentRequestBuilder.businessDescriptionType;
        this.printLogoOnMerchantReceipt = paymentRequestBuilder.printLogoOnMerchantReceipt;
        this.printVatOnMerchantReceipt = paymentRequestBuilder.printVatOnMerchantReceipt;
        this.isBarcodeEnabled = paymentRequestBuilder.isBarcodeEnabled;
        this.businessDescriptionEnabled = paymentRequestBuilder.businessDescriptionEnabled;
        this.printAddressOnReceipt = paymentRequestBuilder.printAddressOnReceipt;
        this.isMerchantReceiptEnabled = paymentRequestBuilder.isMerchantReceiptEnabled;
        this.isCustomerReceiptEnabled = paymentRequestBuilder.isCustomerReceiptEnabled;
        this.isvAmount = paymentRequestBuilder.isvAmount;
        this.isvClientId = paymentRequestBuilder.isvClientId;
        this.isvSourceCode = paymentRequestBuilder.isvSourceCode;
        this.isvClientSecret = paymentRequestBuilder.isvClientSecret;
        this.isvMerchantId = paymentRequestBuilder.isvMerchantId;
        this.isvCurrencyCode = paymentRequestBuilder.isvCurrencyCode;
        this.isvMerchantSourceCode = paymentRequestBuilder.isvMerchantSourceCode;
        this.isvCustomerTrns = paymentRequestBuilder.isvCustomerTrns;
        this.isvClientTransactionId = paymentRequestBuilder.isvClientTransactionId;
        this.command = paymentRequestBuilder.command;
        this.batchId = paymentRequestBuilder.batchId;
        this.batchName = paymentRequestBuilder.batchName;
        this.virtualId = paymentRequestBuilder.virtualId;
        this.sourceTerminalId = paymentRequestBuilder.sourceTerminalId;
        this.merchantId = paymentRequestBuilder.merchantId;
        this.transactionType = paymentRequestBuilder.transactionType;
        this.transactionTypeId = paymentRequestBuilder.transactionTypeId;
        this.activationCode = paymentRequestBuilder.activationCode;
        this.needsSignature = paymentRequestBuilder.needsSignature;
        this.aid = paymentRequestBuilder.aid;
        this.vatNumber = paymentRequestBuilder.vatNumber;
        this.address = paymentRequestBuilder.address;
        this.businessDescription = paymentRequestBuilder.businessDescription;
        this.cardholderNameExpirationDateFlags = paymentRequestBuilder.cardholderNameExpirationDateFlags;
        this.addQrCode = paymentRequestBuilder.addQrCode;
        this.terminalSerialNumber = paymentRequestBuilder.terminalSerialNumber;
        this.currency = paymentRequestBuilder.currency;
        this.applicationVersion = paymentRequestBuilder.applicationVersion;
        this.entryMode = paymentRequestBuilder.entryMode;
        this.sourceCode = paymentRequestBuilder.sourceCode;
        this.surchargeAmount = paymentRequestBuilder.surchargeAmount;
        this.bankId = paymentRequestBuilder.bankId;
        this.skipSurcharge = paymentRequestBuilder.skipSurcharge;
        this.loyaltyMerchant = paymentRequestBuilder.loyaltyMerchant;
        this.loyaltyTerminal = paymentRequestBuilder.loyaltyTerminal;
        this.loyaltyPacketNo = paymentRequestBuilder.loyaltyPacketNo;
        this.loyaltyTransactionNo = paymentRequestBuilder.loyaltyTransactionNo;
        this.loyaltyPaymentAmount = paymentRequestBuilder.loyaltyPaymentAmount;
        this.loyaltyRedemptionAmount = paymentRequestBuilder.loyaltyRedemptionAmount;
        this.loyaltyFinalAmount = paymentRequestBuilder.loyaltyFinalAmount;
        this.loyaltyPointsCollected = paymentRequestBuilder.loyaltyPointsCollected;
        this.loyaltyPointsRedeemed = paymentRequestBuilder.loyaltyPointsRedeemed;
        this.loyaltyPointsPrevBalance = paymentRequestBuilder.loyaltyPointsPrevBalance;
        this.loyaltyPointsNewBalance = paymentRequestBuilder.loyaltyPointsNewBalance;
        // Reads the builder's loyaltyProgramRef, not its loyaltyProgramId. For example,
        // setLoyaltyProgramRef("P7") yields loyaltyProgramId "P7" here and in the JSON, while a
        // value given only to setLoyaltyProgramId leaves this field null.
        this.loyaltyProgramId = paymentRequestBuilder.loyaltyProgramRef;
        this.loyaltyLogoUrl = paymentRequestBuilder.loyaltyLogoUrl;
        this.loyaltyExtraMessage = paymentRequestBuilder.loyaltyExtraMessage;
        this.paymentMethod = paymentRequestBuilder.paymentMethod;
        this.merchantApproved = paymentRequestBuilder.merchantApproved;
        this.aadeTransactionId = paymentRequestBuilder.aadeTransactionId;
        this.dccAmount = paymentRequestBuilder.dccAmount;
        this.dccCurrency = paymentRequestBuilder.dccCurrency;
        this.exchangeRate = paymentRequestBuilder.exchangeRate;
        this.markup = paymentRequestBuilder.markup;
        this.transactionEventId = paymentRequestBuilder.transactionEventId;
        this.setOnlineResult = paymentRequestBuilder.setOnlineResult;
    }

    /**
     * Two requests are equal when they have the same runtime class and every compared field
     * matches under Objects.equals, which treats two nulls as equal. Because getClass is compared
     * rather than instanceof, an instance of a subclass never equals a plain PaymentRequest.
     */
    @Override
    public boolean equals(Object o) {
        // Returning early on the same reference avoids reading any fields.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentRequest that = (PaymentRequest) o;
        // The chain stops at the first mismatch. It leaves out transactionTypeId, activationCode,
        // bankId, skipSurcharge, every loyalty field, merchantApproved, aadeTransactionId,
        // dccAmount, dccCurrency, exchangeRate and markup, so requests that differ only in those
        // compare equal. For example, two builds that differ only in setDccAmount("10.00") are
        // equal and have the same hash code.
        return Objects.equals(requestType, that.requestType) &&
                Objects.equals(status, that.status) &&
                Objects.equals(message, that.message) &&
                Objects.equals(action, that.action) &&
                Objects.equals(clientTransactionId, that.clientTransactionId) &&
                Objects.equals(amount, that.amount) &&
                Objects.equals(rrn, that.rrn) &&
                Objects.equals(verificationMethod, that.verificationMethod) &&
                Objects.equals(cardType, that.cardType) &&
                Objects.equals(accountNumber, that.accountNumber) &&
                Objects.equals(referenceNumber, that.referenceNumber) &&
                Objects.equals(authorisationCode, that.authorisationCode) &&
                Objects.equals(terminalId, that.terminalId) &&
                Objects.equals(orderCode, that.orderCode) &&
                Objects.equals(transactionDate, that.transactionDate) &&
                Objects.equals(transactionId, that.transactionId) &&
                Objects.equals(customerTransactions, that.customerTransactions) &&
                Objects.equals(fullName, that.fullName) &&
                Objects.equals(shortOrderCode, that.shortOrderCode) &&
                Objects.equals(businessDescriptionType, that.businessDescriptionType) &&
                Objects.equals(printLogoOnMerchantReceipt, that.printLogoOnMerchantReceipt) &&
                Objects.equals(printVatOnMerchantReceipt, that.printVatOnMerchantReceipt) &&
                Objects.equals(isBarcodeEnabled, that.isBarcodeEnabled) &&
                Objects.equals(businessDescriptionEnabled, that.businessDescriptionEnabled) &&
                Objects.equals(printAddressOnReceipt, that.printAddressOnReceipt) &&
                Objects.equals(isMerchantReceiptEnabled, that.isMerchantReceiptEnabled) &&
                Objects.equals(isCustomerReceiptEnabled, that.isCustomerReceiptEnabled) &&
                Objects.equals(isvAmount, that.isvAmount) &&
                Objects.equals(isvClientId, that.isvClientId) &&
                Objects.equals(isvSourceCode, that.isvSourceCode) &&
                Objects.equals(isvClientSecret, that.isvClientSecret) &&
                Objects.equals(isvMerchantId, that.isvMerchantId) &&
                Objects.equals(isvCurrencyCode, that.isvCurrencyCode) &&
                Objects.equals(isvMerchantSourceCode, that.isvMerchantSourceCode) &&
                Objects.equals(isvCustomerTrns, that.isvCustomerTrns) &&
                Objects.equals(isvClientTransactionId, that.isvClientTransactionId) &&
                Objects.equals(command, that.command) &&
                Objects.equals(batchId, that.batchId) &&
                Objects.equals(batchName, that.batchName) &&
                Objects.equals(virtualId, that.virtualId) &&
                Objects.equals(sourceTerminalId, that.sourceTerminalId) &&
                Objects.equals(merchantId, that.merchantId) &&
                Objects.equals(transactionType, that.transactionType) &&
                Objects.equals(needsSignature, that.needsSignature) &&
                Objects.equals(aid, that.aid) &&
                Objects.equals(vatNumber, that.vatNumber) &&
                Objects.equals(address, that.address) &&
                Objects.equals(businessDescription, that.businessDescription) &&
                Objects.equals(cardholderNameExpirationDateFlags, that.cardholderNameExpirationDateFlags) &&
                Objects.equals(addQrCode, that.addQrCode) &&
                Objects.equals(terminalSerialNumber, that.terminalSerialNumber) &&
                Objects.equals(currency, that.currency) &&
                Objects.equals(applicationVersion, that.applicationVersion) &&
                Objects.equals(entryMode, that.entryMode) &&
                Objects.equals(paymentMethod, that.paymentMethod) &&
                Objects.equals(sourceCode, that.sourceCode) &&
                Objects.equals(surchargeAmount, that.surchargeAmount) &&
                Objects.equals(transactionEventId, that.transactionEventId) &&
                Objects.equals(setOnlineResult, that.setOnlineResult);
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps equal requests at equal hash
     * codes. A field added to one of the two methods must be added to the other. Objects.hash puts
     * the values into an array and counts null as 0, so a request with every field null still
     * hashes without error.
     */
    @Override
    public int hashCode() {
        return Objects.hash(requestType, status, message, action, clientTransactionId, amount, rrn, verificationMethod, cardType, accountNumber, referenceNumber, authorisationCode, terminalId, orderCode, transactionDate, transactionId, customerTransactions, fullName, shortOrderCode, businessDescriptionType, printLogoOnMerchantReceipt, printVatOnMerchantReceipt, isBarcodeEnabled, businessDescriptionEnabled, printAddressOnReceipt, isMerchantReceiptEnabled, isCustomerReceiptEnabled, isvAmount, isvClientId, isvSourceCode, isvClientSecret, isvMerchantId, isvCurrencyCode, isvMerchantSourceCode, isvCustomerTrns, isvClientTransactionId, command, batchId, batchName, virtualId, sourceTerminalId, merchantId, transactionType, needsSignature, aid, vatNumber, address, businessDescription, cardholderNameExpirationDateFlags, addQrCode, terminalSerialNumber, currency, applicationVersion, entryMode, paymentMethod, sourceCode, surchargeAmount, transactionEventId, setOnlineResult);
    }

    /**
     * A mutable collector of request values with no locking. Its fields are public, so they can be
     * assigned directly as well as through the chaining setters. build may be called repeatedly,
     * and each call produces a new request from the current values.
     */
    public static class PaymentRequestBuilder {
        public String requestType;

        public String status;

        public String message;

        public String action;

        public String clientTransactionId;

        public String amount;

        public String rrn;

        public String verificationMethod;

        public String cardType;

        public String accountNumber;

        public String referenceNumber;

        public String authorisationCode;

        public String terminalId;

        public String orderCode;

        public String transactionDate;

        public String transactionId;

        public String customerTransactions;

        public String fullName;

        public String shortOrderCode;

        public String businessDescriptionType;

        public String printLogoOnMerchantReceipt;

        public String printVatOnMerchantReceipt;

        public String isBarcodeEnabled;

        public String businessDescriptionEnabled;

        public String printAddressOnReceipt;

        public String isMerchantReceiptEnabled;

        public String isCustomerReceiptEnabled;

        public String isvAmount;

        public String isvClientId;

        public String isvSourceCode;

        public String isvClientSecret;

        public String isvMerchantId;

        public String isvCurrencyCode;

        public String isvMerchantSourceCode;

        public String isvCustomerTrns;

        public String isvClientTransactionId;

        public String command;

        public String batchId;

        public String batchName;

        public String virtualId;

        public String sourceTerminalId;

        public String merchantId;

        public String transactionTypeId;

        public String activationCode;

        public String needsSignature;

        public String aid;

        public String vatNumber;

        public String address;

        public String businessDescription;

        public String cardholderNameExpirationDateFlags;

        public String addQrCode;

        public String terminalSerialNumber;

        public String currency;

        public String applicationVersion;

        public String entryMode;

        public String sourceCode;

        public String surchargeAmount;

        public String bankId;

        public String skipSurcharge;

        public String loyaltyMerchant;

        public String loyaltyTerminal;

        public String loyaltyPacketNo;

        public String loyaltyTransactionNo;

        public String loyaltyPaymentAmount;

        public String loyaltyRedemptionAmount;

        public String loyaltyFinalAmount;

        public String loyaltyPointsCollected;

        public String loyaltyPointsRedeemed;

        public String loyaltyPointsPrevBalance;

        public String loyaltyPointsNewBalance;

        // Set by setLoyaltyProgramId but not copied into the built request.
        public String loyaltyProgramId;

        public String loyaltyProgramRef;

        public String loyaltyLogoUrl;

        public String loyaltyExtraMessage;

        public PaymentMethod paymentMethod;

        public Boolean merchantApproved;

        public String aadeTransactionId;

        public String dccAmount;

        public String dccCurrency;

        public String exchangeRate;

        public String markup;

        public String transactionEventId;

        public String setOnlineResult;

        public String transactionType;

        /**
         * Takes the four values that have no setters. Each may be null, in which case the matching
         * request field stays null and, apart from requestType which is never serialized, is left
         * out of the JSON. Every other field stays null until a setter or a direct assignment
         * fills it.
         */
        public PaymentRequestBuilder(String requestType, String status, String message, String action) {
            this.requestType = requestType;
            this.status = status;
            this.message = message;
            this.action = action;

        }

        /**
         * Like every setter below, this stores its argument unchanged, null included, and returns
         * the same builder so calls can be chained. Calling a setter twice keeps only the last
         * value.
         */
        public PaymentRequestBuilder setEntryMode(String entryMode) {
            this.entryMode = entryMode;
            return this;
        }

        public PaymentRequestBuilder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        /**
         * This and the two receipt setters below drop the is prefix from their names but fill the
         * is-prefixed fields, which are serialized under is-prefixed keys such as
         * isBarcodeEnabled.
         */
        public PaymentRequestBuilder setBarcodeEnabled(String barcodeEnabled) {
            this.isBarcodeEnabled = barcodeEnabled;
            return this;
        }

        public PaymentRequestBuilder setCustomerReceiptEnabled(String customerReceiptEnabled) {
            this.isCustomerReceiptEnabled = customerReceiptEnabled;
            return this;
        }

        public PaymentRequestBuilder setMerchantReceiptEnabled(String merchantReceiptEnabled) {
            this.isMerchantReceiptEnabled = merchantReceiptEnabled;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyFinalAmount(String loyaltyFinalAmount) {
            this.loyaltyFinalAmount = loyaltyFinalAmount;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyLogoUrl(String loyaltyLogoUrl) {
            this.loyaltyLogoUrl = loyaltyLogoUrl;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyExtraMessage(String loyaltyExtraMessage) {
            this.loyaltyExtraMessage = loyaltyExtraMessage;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyMerchant(String loyaltyMerchant) {
            this.loyaltyMerchant = loyaltyMerchant;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyProgramId(String loyaltyProgramId) {
            this.loyaltyProgramId = loyaltyProgramId;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyPacketNo(String loyaltyPacketNo) {
            this.loyaltyPacketNo = loyaltyPacketNo;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyPaymentAmount(String loyaltyPaymentAmount) {
            this.loyaltyPaymentAmount = loyaltyPaymentAmount;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyPointsCollected(String loyaltyPointsCollected) {
            this.loyaltyPointsCollected = loyaltyPointsCollected;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyPointsNewBalance(String loyaltyPointsNewBalance) {
            this.loyaltyPointsNewBalance = loyaltyPointsNewBalance;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyPointsPrevBalance(String loyaltyPointsPrevBalance) {
            this.loyaltyPointsPrevBalance = loyaltyPointsPrevBalance;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyPointsRedeemed(String loyaltyPointsRedeemed) {
            this.loyaltyPointsRedeemed = loyaltyPointsRedeemed;
            return this;
        }

        /**
         * Its value becomes the built request's loyaltyProgramId and is written under that JSON
         * key.
         */
        public PaymentRequestBuilder setLoyaltyProgramRef(String loyaltyProgramRef) {
            this.loyaltyProgramRef = loyaltyProgramRef;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyRedemptionAmount(String loyaltyRedemptionAmount) {
            this.loyaltyRedemptionAmount = loyaltyRedemptionAmount;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyTerminal(String loyaltyTerminal) {
            this.loyaltyTerminal = loyaltyTerminal;
            return this;
        }

        public PaymentRequestBuilder setLoyaltyTransactionNo(String loyaltyTransactionNo) {
            this.loyaltyTransactionNo = loyaltyTransactionNo;
            return this;
        }

        /**
         * Passing null clears any earlier value, so merchantApproved is omitted from the JSON
         * again.
         */
        public PaymentRequestBuilder setMerchantApproved(Boolean merchantApproved) {
            this.merchantApproved = merchantApproved;
            return this;
        }

        public PaymentRequestBuilder setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public PaymentRequestBuilder setNeedsSignature(String needsSignature) {
            this.needsSignature = needsSignature;
            return this;
        }

        /**
         * Fills the field named setOnlineResult, whose JSON key is also setOnlineResult; the
         * method is named after the field rather than prefixed with set.
         */
        public PaymentRequestBuilder setOnlineResult(String setOnlineResult) {
            this.setOnlineResult = setOnlineResult;
            return this;
        }

        public PaymentRequestBuilder setOrderCode(String orderCode) {
            this.orderCode = orderCode;
            return this;
        }

        public PaymentRequestBuilder setPrintAddressOnReceipt(String printAddressOnReceipt) {
            this.printAddressOnReceipt = printAddressOnReceipt;
            return this;
        }

        public PaymentRequestBuilder setPrintLogoOnMerchantReceipt(String printLogoOnMerchantReceipt) {
            this.printLogoOnMerchantReceipt = printLogoOnMerchantReceipt;
            return this;
        }

        /**
         * Creates a new request from the current values without resetting the builder. A second
         * build after more setter calls therefore yields a separate request that also keeps every
         * earlier value. No field is checked, so a request can be built with any mix of nulls.
         */
        public PaymentRequest build() {
            return new PaymentRequest(this);
        }

        public PaymentRequestBuilder setPrintVatOnMerchantReceipt(String printVatOnMerchantReceipt) {
            this.printVatOnMerchantReceipt = printVatOnMerchantReceipt;
            return this;
        }

        public PaymentRequestBuilder setAid(String aid) {
            this.aid = aid;
            return this;
        }

        public PaymentRequestBuilder setReferenceNumber(String referenceNumber) {
            this.referenceNumber = referenceNumber;
            return this;
        }

        public PaymentRequestBuilder setAadeTransactionId(String aadeTransactionId) {
            this.aadeTransactionId = aadeTransactionId;
            return this;
        }

        public PaymentRequestBuilder setRrn(String rrn) {
            this.rrn = rrn;
            return this;
        }

        public PaymentRequestBuilder setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return this;
        }

        public PaymentRequestBuilder setShortOrderCode(String shortOrderCode) {
            this.shortOrderCode = shortOrderCode;
            return this;
        }

        public PaymentRequestBuilder setActivationCode(String activationCode) {
            this.activationCode = activationCode;
            return this;
        }

        /**
         * String.valueOf turns the boolean into "true" or "false". Once this is called,
         * skipSurcharge is always serialized as a JSON string, even for false, because the text
         * "false" differs from the null default.
         */
        public PaymentRequestBuilder setSkipSurcharge(boolean skipSurcharge) {
            this.skipSurcharge = String.valueOf(skipSurcharge);
            return this;
        }

        public PaymentRequestBuilder setAddQrCode(String addQrCode) {
            this.addQrCode = addQrCode;
            return this;
        }

        public PaymentRequestBuilder setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
            return this;
        }

        public PaymentRequestBuilder setAddress(String address) {
            this.address = address;
            return this;
        }

        public PaymentRequestBuilder setSourceTerminalId(String sourceTerminalId) {
            this.sourceTerminalId = sourceTerminalId;
            return this;
        }

        /**
         * No format or sign check is made. The string is copied as given, so "12.50" is written as
         * the JSON string "12.50".
         */
        public PaymentRequestBuilder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public PaymentRequestBuilder setSurchargeAmount(String surchargeAmount) {
            this.surchargeAmount = surchargeAmount;
            return this;
        }

        public PaymentRequestBuilder setApplicationVersion(String applicationVersion) {
            this.applicationVersion = applicationVersion;
            return this;
        }

        public PaymentRequestBuilder setTerminalSerialNumber(String terminalSerialNumber) {
            this.terminalSerialNumber = terminalSerialNumber;
            return this;
        }

        public PaymentRequestBuilder setAuthorisationCode(String authorisationCode) {
            this.authorisationCode = authorisationCode;
            return this;
        }

        /**
         * Named after the JSON key tid but fills terminalId.
         */
        public PaymentRequestBuilder setTid(String tid) {
            this.terminalId = tid;
            return this;
        }

        public PaymentRequestBuilder setBankId(String bankId) {
            this.bankId = bankId;
            return this;
        }

        public PaymentRequestBuilder setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
            return this;
        }

        /**
         * String.valueOf writes the long in decimal, with a leading minus sign for negative
         * values. For example, 98765L becomes "98765" and -1L becomes "-1", and every long value
         * converts without overflow.
         */
        public PaymentRequestBuilder setTransactionEventId(long transactionEventId) {
            this.transactionEventId = String.valueOf(transactionEventId);
            return this;
        }

        public PaymentRequestBuilder setBatchId(String batchId) {
            this.batchId = batchId;
            return this;
        }

        public PaymentRequestBuilder setBatchName(String batchName) {
            this.batchName = batchName;
            return this;
        }

        public PaymentRequestBuilder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public PaymentRequestBuilder setTransactionType(String transactionType) {
            this.transactionType = transactionType;
            return this;
        }

        public PaymentRequestBuilder setBusinessDescription(String businessDescription) {
            this.businessDescription = businessDescription;
            return this;
        }

        /**
         * The field it fills is serialized but ignored by equals and hashCode, unlike the
         * transactionType set by the method above.
         */
        public PaymentRequestBuilder setTransactionTypeId(String transactionTypeId) {
            this.transactionTypeId = transactionTypeId;
            return this;
        }

        public PaymentRequestBuilder setBusinessDescriptionEnabled(String businessDescriptionEnabled) {
            this.businessDescriptionEnabled = businessDescriptionEnabled;
            return this;
        }

        public PaymentRequestBuilder setBusinessDescriptionType(String businessDescriptionType) {
            this.businessDescriptionType = businessDescriptionType;
            return this;
        }

        public PaymentRequestBuilder setVatNumber(String vatNumber) {
            this.vatNumber = vatNumber;
            return this;
        }

        public PaymentRequestBuilder setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public PaymentRequestBuilder setVerificationMethod(String verificationMethod) {
            this.verificationMethod = verificationMethod;
            return this;
        }

        public PaymentRequestBuilder setCardholderNameExpirationDateFlags(String cardholderNameExpirationDateFlags) {
            this.cardholderNameExpirationDateFlags = cardholderNameExpirationDateFlags;
            return this;
        }

        public PaymentRequestBuilder setVirtualId(String virtualId) {
            this.virtualId = virtualId;
            return this;
        }

        public PaymentRequestBuilder setClientTransactionId(String clientTransactionId) {
            this.clientTransactionId = clientTransactionId;
            return this;
        }

        public PaymentRequestBuilder setCommand(String command) {
            this.command = command;
            return this;
        }

        public PaymentRequestBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Fills customerTransactions; the short setter name matches the JSON key customerTrns.
         */
        public PaymentRequestBuilder setCustomerTrns(String customerTrns) {
            this.customerTransactions = customerTrns;
            return this;
        }

        /**
         * This setter and the currency, exchange rate and markup setters below fill fields that
         * are serialized when set but ignored by equals and hashCode.
         */
        public PaymentRequestBuilder setDccAmount(String dccAmount) {
            this.dccAmount = dccAmount;
            return this;
        }

        public PaymentRequestBuilder setDccCurrency(String dccCurrency) {
            this.dccCurrency = dccCurrency;
            return this;
        }

        public PaymentRequestBuilder setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
            return this;
        }

        public PaymentRequestBuilder setMarkup(String markup) {
            this.markup = markup;
            return this;
        }

    }
}
