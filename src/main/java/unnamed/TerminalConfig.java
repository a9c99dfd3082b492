/*
 * Holds one request's terminal settings, filled either by Gson from JSON, with keys fixed by the
 * SerializedName annotations, or by the nested builder, whose build copies its values across. Most
 * members only store and return values; getBusinessType turns the business description text into a
 * number, isPinValid checks the PIN's format before asking PinChecker, and isValid leaves the
 * decision to InterAppUtils. The builder copies none of the session, state and feature flags, so
 * only JSON parsing fills them. Besides same-package code writing fields directly, only batchId
 * and batchName can change after construction, through their setters. The nested Firmware.Release
 * type carries one firmware file's details.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TerminalConfig {
    /**
     * Gson writes this field as "pin" and accepts either "pin" or "pinCode" when reading; if both
     * appear, the one read last wins.
     */
    @SerializedName(alternate = "pinCode", value = "pin")
    String pinCode;

    @SerializedName("action")
    String action;

    /**
     * The JSON key is all lowercase "apikey", unlike its camelCase neighbours, and Gson matches
     * keys by exact case.
     */
    @SerializedName("apikey")
    String apiKey;

    @SerializedName("apiSecret")
    String apiSecret;

    /**
     * The key spells "sourceID" with capital ID, while the field is sourceId.
     */
    @SerializedName("sourceID")
    String sourceId;

    @SerializedName("appId")
    String appId;

    @SerializedName("clientTransactionId")
    String clientTransactionId;

    @SerializedName("callback")
    String callback;

    @SerializedName("orderCode")
    String orderCode;

    @SerializedName("businessDescriptionEnabled")
    boolean businessDescriptionEnabled;

    @SerializedName("businessDescriptionType")
    String businessDescriptionType;

    @SerializedName("printLogoOnMerchantReceipt")
    boolean printLogoOnMerchantReceipt;

    /**
     * The key capitalises VAT, while the field writes Vat.
     */
    @SerializedName("printVATOnMerchantReceipt")
    boolean printVatOnMerchantReceipt;

    /**
     * The key carries an "is" prefix that the field drops; the two receipt flags below follow the
     * same pattern.
     */
    @SerializedName("isBarcodeEnabled")
    boolean barcodeEnabled;

    @SerializedName("printAddressOnReceipt")
    boolean printAddressOnReceipt;

    @SerializedName("isMerchantReceiptEnabled")
    boolean merchantReceiptEnabled;

    @SerializedName("isCustomerReceiptEnabled")
    boolean customerReceiptEnabled;

    @SerializedName("command")
    String command;

    @SerializedName("batchId")
    String batchId;

    @SerializedName("batchName")
    String batchName;

    @SerializedName("skipExternalDeviceSetup")
    boolean skipExternalDeviceSetup;

    @SerializedName("activateMoto")
    boolean activateMoto;

    /**
     * The key capitalises QR, while the field writes Qr.
     */
    @SerializedName("activateQRCodes")
    boolean activateQrCodes;

    @SerializedName("disableManualAmountEntry")
    boolean disableManualAmountEntry;

    @SerializedName("mode")
    String mode;

    @SerializedName("forceCardPresentmentForRefund")
    boolean forceCardPresentmentForRefund;

    @SerializedName("lockRefund")
    boolean lockRefund;

    @SerializedName("lockTransactionsList")
    boolean lockTransactionsList;

    @SerializedName("lockMoto")
    boolean lockMoto;

    @SerializedName("lockCapture")
    boolean lockCapture;

    @SerializedName("lockPreAuth")
    boolean lockPreAuth;

    @SerializedName("appOrientation")
    String appOrientation;

    @SerializedName("activationCode")
    String activationCode;

    public boolean customFlag;

    public String customValue;

    @SerializedName("softReset")
    boolean softReset;

    @SerializedName("skipPinForExternalTransactions")
    boolean skipPinForExternalTransactions;

    @SerializedName("skipSurcharge")
    boolean skipSurcharge;

    /*
     * The request's session, state and feature flags that BasePaymentPresenter reads. No JSON key
     * of their own is known, so Gson reads them under the field names.
     */
    String requestId;

    String sessionData;

    boolean sessionActiveFlag;

    String currencyCodeValue;

    /**
     * Defaults to 0 when the key is absent; a value Gson cannot read as an int fails the whole
     * parse.
     */
    int printingMode;

    boolean handled;

    String error;

    /**
     * Read only by isInvalid; isValid does not consult it.
     */
    boolean invalid;

    boolean posTipsFlag;

    boolean secondaryFlag;

    boolean verificationEnabled;

    boolean refundFlag;

    boolean autoSigning;

    boolean printingFlag;

    boolean preauthFlag;

    boolean tipLimitSet;

    boolean signatureVerified;

    boolean cardEntryAllowed;
    /**
     * Collects values to build a TerminalConfig by hand; it has no counterparts for the session,
     * state and feature flags, so those stay at their defaults in anything it builds.
     */
    public static class TerminalConfigBuilder {
        /**
         * Fields are public, so callers may assign them directly instead of using the
         * with-methods; unset ones stay null or false.
         */
        public String action;
        public String apiKey;
        public String apiSecret;
        public String sourceId;
        public String appId;
        public String clientTransactionId;
        public String callback;
        public String orderCode;
        public boolean businessDescriptionEnabled;
        public String businessDescriptionType;
        public boolean printLogoOnMerchantReceipt;
        public boolean printVatOnMerchantReceipt;
        public boolean barcodeEnabled;
        public boolean printAddressOnReceipt;
        public boolean merchantReceiptEnabled;
        public boolean customerReceiptEnabled;
        public String command;
        public String batchId;
        public String batchName;
        public String mode;
        public String pinCode;
        public boolean skipExternalDeviceSetup;
        public boolean activateMoto;
        public boolean activateQrCodes;
        public boolean disableManualAmountEntry;
        public boolean forceCardPresentmentForRefund;
        public boolean lockRefund;
        public boolean lockTransactionsList;
        public boolean lockMoto;
        public boolean lockCapture;
        public boolean lockPreAuth;
        public String appOrientation;
        public String activationCode;
        public boolean customFlag;
        public String customValue;
        public boolean softReset;
        public boolean skipPinForExternalTransactions;
        /**
         * There is no with-method for this one, so the only way to set it on a builder is to
         * assign the public field.
         */
        public boolean skipSurcharge;

        /**
         * Leaves every field at null or false.
         */
        public TerminalConfigBuilder() {
        }

        /**
         * Sets only action, appId and callback; every other field keeps its default until a
         * with-method or direct assignment changes it.
         */
        public TerminalConfigBuilder(String action, String appId, String callback) {
            this.action = action;
            this.callback = callback;
            this.appId = appId;
        }

        /**
         * Copies the builder's current values, so changing the builder afterwards leaves the
         * returned config untouched, and one builder can produce several configs.
         */
        public TerminalConfig build() {
            return new TerminalConfig(this);
        }

        /**
         * Each with-method overwrites its single field and returns this same builder for chaining;
         * calling one twice keeps the last value.
         */
        public TerminalConfigBuilder withAction(String action) {
            this.action = action;

            return this;
        }

        public TerminalConfigBuilder withApiKey(String apiKey) {
            this.apiKey = apiKey;

            return this;
        }

        public TerminalConfigBuilder withApiSecret(String apiSecret) {
            this.apiSecret = apiSecret;

            return this;
        }

        public TerminalConfigBuilder withSourceId(String sourceId) {
            this.sourceId = sourceId;

            return this;
        }

        public TerminalConfigBuilder withAppId(String appId) {
            this.appId = appId;

            return this;
        }

        public TerminalConfigBuilder withClientTransactionId(String clientTransactionId) {
            this.clientTransactionId = clientTransactionId;

            return this;
        }

        public TerminalConfigBuilder withCallback(String callback) {
            this.callback = callback;

            return this;
        }

        public TerminalConfigBuilder withOrderCode(String orderCode) {
            this.orderCode = orderCode;

            return this;
        }

        public TerminalConfigBuilder withBusinessDescriptionEnabled(boolean businessDescriptionEnabled) {
            this.businessDescriptionEnabled = businessDescriptionEnabled;

            return this;
        }

        public TerminalConfigBuilder withBusinessDescriptionType(String businessDescriptionType) {
            this.businessDescriptionType = businessDescriptionType;

            return this;
        }

        public TerminalConfigBuilder withPrintLogoOnMerchantReceipt(boolean printLogoOnMerchantReceipt) {
            this.printLogoOnMerchantReceipt = printLogoOnMerchantReceipt;

            return this;
        }

        public TerminalConfigBuilder withPrintVatOnMerchantReceipt(boolean printVatOnMerchantReceipt) {
            this.printVatOnMerchantReceipt = printVatOnMerchantReceipt;

            return this;
        }

        public TerminalConfigBuilder withBarcodeEnabled(boolean barcodeEnabled) {
            this.barcodeEnabled = barcodeEnabled;

            return this;
        }

        public TerminalConfigBuilder withPrintAddressOnReceipt(boolean printAddressOnReceipt) {
            this.printAddressOnReceipt = printAddressOnReceipt;

            return this;
        }

        public TerminalConfigBuilder withMerchantReceiptEnabled(boolean merchantReceiptEnabled) {
            this.merchantReceiptEnabled = merchantReceiptEnabled;

            return this;
        }

        public TerminalConfigBuilder withCustomerReceiptEnabled(boolean customerReceiptEnabled) {
            this.customerReceiptEnabled = customerReceiptEnabled;

            return this;
        }

        public TerminalConfigBuilder withCommand(String command) {
            this.command = command;

            return this;
        }

        public TerminalConfigBuilder withBatchId(String batchId) {
            this.batchId = batchId;

            return this;
        }

        public TerminalConfigBuilder withBatchName(String batchName) {
            this.batchName = batchName;

            return this;
        }

        public TerminalConfigBuilder withMode(String mode) {
            this.mode = mode;

            return this;
        }

        /**
         * No format check happens here; the PIN is first tested in isPinValid.
         */
        public TerminalConfigBuilder withPinCode(String pinCode) {
            this.pinCode = pinCode;

            return this;
        }

        public TerminalConfigBuilder withSkipExternalDeviceSetup(boolean skipExternalDeviceSetup) {
            this.skipExternalDeviceSetup = skipExternalDeviceSetup;

            return this;
        }

        public TerminalConfigBuilder withActivateMoto(boolean activateMoto) {
            this.activateMoto = activateMoto;

            return this;
        }

        public TerminalConfigBuilder withActivateQrCodes(boolean activateQrCodes) {
            this.activateQrCodes = activateQrCodes;

            return this;
        }

        public TerminalConfigBuilder withDisableManualAmountEntry(boolean disableManualAmountEntry) {
            this.disableManualAmountEntry = disableManualAmountEntry;

            return this;
        }

        public TerminalConfigBuilder withForceCardPresentmentForRefund(boolean forceCardPresentmentForRefund) {
            this.forceCardPresentmentForRefund = forceCardPresentmentForRefund;

            return this;
        }

        public TerminalConfigBuilder withLockRefund(boolean lockRefund) {
            this.lockRefund = lockRefund;

            return this;
        }

        public TerminalConfigBuilder withLockTransactionsList(boolean lockTransactionsList) {
            this.lockTransactionsList = lockTransactionsList;

            return this;
        }

        public TerminalConfigBuilder withLockMoto(boolean lockMoto) {
            this.lockMoto = lockMoto;

            return this;
        }

        public TerminalConfigBuilder withLockCapture(boolean lockCapture) {
            this.lockCapture = lockCapture;

            return this;
        }

        public TerminalConfigBuilder withLockPreAuth(boolean lockPreAuth) {
            this.lockPreAuth = lockPreAuth;

            return this;
        }

        public TerminalConfigBuilder withAppOrientation(String appOrientation) {
            this.appOrientation = appOrientation;

            return this;
        }

        public TerminalConfigBuilder withActivationCode(String activationCode) {
            this.activationCode = activationCode;

            return this;
        }

        public TerminalConfigBuilder withCustomFlag(boolean customFlag) {
            this.customFlag = customFlag;

            return this;
        }

        public TerminalConfigBuilder withCustomValue(String customValue) {
            this.customValue = customValue;

            return this;
        }

        public TerminalConfigBuilder withSoftReset(boolean softReset) {
            this.softReset = softReset;

            return this;
        }

        /**
         * Passing true makes isPinRequiredForExternalTransactions return false on the built
         * config.
         */
        public TerminalConfigBuilder withSkipPinForExternalTransactions(boolean skipPinForExternalTransactions) {
            this.skipPinForExternalTransactions = skipPinForExternalTransactions;

            return this;
        }
    }

    /**
     * Gson uses this no-arg constructor when deserializing, so keys missing from the JSON leave
     * fields at null, false or 0.
     */
    public TerminalConfig() {
    }

    /**
     * Copies every builder field one for one; requestId through cardEntryAllowed are not touched
     * and keep their defaults.
     */
    public TerminalConfig(TerminalConfigBuilder terminalConfigBuilder) {
        action = terminalConfigBuilder.action;
        apiKey = terminalConfigBuilder.apiKey;
        apiSecret = terminalConfigBuilder.apiSecret;
        sourceId = terminalConfigBuilder.sourceId;

        appId = terminalConfigBuilder.appId;
        clientTransactionId = terminalConfigBuilder.clientTransactionId;
        callback = terminalConfigBuilder.callback;
        orderCode = terminalConfigBuilder.orderCode;

        businessDescriptionEnabled = terminalConfigBuilder.businessDescriptionEnabled;
        businessDescriptionType = terminalConfigBuilder.businessDescriptionType;
        printLogoOnMerchantReceipt = terminalConfigBuilder.printLogoOnMerchantReceipt;
        printVatOnMerchantReceipt = terminalConfigBuilder.printVatOnMerchantReceipt;
        barcodeEnabled = terminalConfigBuilder.barcodeEnabled;
        printAddressOnReceipt = terminalConfigBuilder.printAddressOnReceipt;
        merchantReceiptEnabled = terminalConfigBuilder.merchantReceiptEnabled;
        customerReceiptEnabled = terminalConfigBuilder.customerReceiptEnabled;
        command = terminalConfigBuilder.command;
        batchId = terminalConfigBuilder.batchId;
        batchName = terminalConfigBuilder.batchName;
        mode = terminalConfigBuilder.mode;
        pinCode = terminalConfigBuilder.pinCode;
        skipExternalDeviceSetup = terminalConfigBuilder.skipExternalDeviceSetup;

        activateMoto = terminalConfigBuilder.activateMoto;
        activateQrCodes = terminalConfigBuilder.activateQrCodes;

        disableManualAmountEntry = terminalConfigBuilder.disableManualAmountEntry;
        forceCardPresentmentForRefund = terminalConfigBuilder.forceCardPresentmentForRefund;

        lockRefund = terminalConfigBuilder.lockRefund;
        lockTransactionsList = terminalConfigBuilder.lockTransactionsList;
        lockMoto = terminalConfigBuilder.lockMoto;
        lockCapture = terminalConfigBuilder.lockCapture;
        lockPreAuth = terminalConfigBuilder.lockPreAuth;

        appOrientation = terminalConfigBuilder.appOrientation;
        activationCode = terminalConfigBuilder.activationCode;

        customFlag = terminalConfigBuilder.customFlag;
        customValue = terminalConfigBuilder.customValue;

        softReset = terminalConfigBuilder.softReset;

        skipPinForExternalTransactions = terminalConfigBuilder.skipPinForExternalTransactions;

        skipSurcharge = terminalConfigBuilder.skipSurcharge;
    }

    /**
     * Getters return the stored value as is; a String getter returns null for a key absent from
     * the JSON or never set on the builder.
     */
    public String getAction() {
        return action;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppOrientation() {
        return appOrientation;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    /**
     * Maps the text to a number: "businessName" gives 0, "tradeName" 1, "storeName" 2, and
     * anything else, including null or a different case such as "StoreName", gives 3. Calling
     * equals on the literal means a null type falls through without throwing.
     */
    public int getBusinessType() {
        return "businessName".equals(businessDescriptionType) ? 0
                : "storeName".equals(businessDescriptionType) ? 2
                : "tradeName".equals(businessDescriptionType) ? 1
                : 3;
    }

    public String getCallback() {
        return callback;
    }

    public String getClientTransactionId() {
        return clientTransactionId;
    }

    public String getCommand() {
        return command;
    }

    /**
     * Reads the same public field that Gson fills from "customFlag".
     */
    public boolean isCustomFlag() {
        return this.customFlag;
    }

    public String getCustomValue() {
        return this.customValue;
    }

    public String getMode() {
        return mode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * This and setBatchName are the only setters, so these two values can be replaced on an
     * existing config.
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    /**
     * A PIN passes only when it is non-empty, parses as an int and PinChecker accepts it. For
     * example "1234" reaches PinChecker, "12a4" throws in parseInt and gives false, and
     * "99999999999" overflows int and gives false too. A sign such as "-12" still parses and
     * reaches PinChecker.
     */
    public boolean isPinValid() {
        try {
            String pinCode = getPinCode();
            if (pinCode == null || pinCode.isEmpty()) return false;
            Integer.parseInt(pinCode);
            return PinChecker.getInstance().isValidPin(pinCode);
        } catch (Exception re) {
            Logger2.logException(re);
        }
        return false;
    }

    public boolean isActivateMoto() {
        return activateMoto;
    }

    public boolean isActivateQrCodes() {
        return activateQrCodes;
    }

    public boolean isBarcodeEnabled() {
        return barcodeEnabled;
    }

    public boolean isBusinessDescriptionEnabled() {
        return businessDescriptionEnabled;
    }

    public boolean isCustomerReceiptEnabled() {
        return customerReceiptEnabled;
    }

    public boolean isDisableManualAmountEntry() {
        return disableManualAmountEntry;
    }

    public boolean isForceCardPresentmentForRefund() {
        return forceCardPresentmentForRefund;
    }

    public boolean isLockCapture() {
        return lockCapture;
    }

    public boolean isLockMoto() {
        return lockMoto;
    }

    public boolean isLockPreAuth() {
        return lockPreAuth;
    }

    public boolean isLockRefund() {
        return lockRefund;
    }

    public boolean isLockTransactionsList() {
        return lockTransactionsList;
    }

    public boolean isMerchantReceiptEnabled() {
        return merchantReceiptEnabled;
    }

    /**
     * Inverts the stored flag, so a request without "skipPinForExternalTransactions" defaults to
     * requiring the PIN.
     */
    public boolean isPinRequiredForExternalTransactions() {
        return !this.skipPinForExternalTransactions;
    }

    public boolean isPrintAddressOnReceipt() {
        return printAddressOnReceipt;
    }

    public boolean isPrintLogoOnMerchantReceipt() {
        return printLogoOnMerchantReceipt;
    }

    public boolean isPrintVatOnMerchantReceipt() {
        return printVatOnMerchantReceipt;
    }

    public boolean isSkipExternalDeviceSetup() {
        return skipExternalDeviceSetup;
    }

    public boolean isSoftReset() {
        return this.softReset;
    }

    /**
     * Returns whatever InterAppUtils.hasSensitiveParameter decides for this whole config; this
     * class adds no checks of its own.
     */
    public boolean isValid() {
        return InterAppUtils.hasSensitiveParameter(this);
    }

    /**
     * This getter and those after it expose the state group, which only JSON parsing sets.
     */
    public String getRequestId() {
        return requestId;
    }

    public String getSessionData() {
        return sessionData;
    }

    public boolean isSessionActiveFlag() {
        return sessionActiveFlag;
    }

    /**
     * The ISO 4217 numeric currency code as text, e.g. "978"; null when the request has none.
     */
    public String getCurrencyCodeValue() {
        return currencyCodeValue;
    }

    /**
     * The custom value an activation request carries before its '#' (parseActivatePosRequest), read
     * as the loyalty code.
     */
    public String getCommandValue() {
        // Returns the same field as getCustomValue.
        return customValue;
    }

    /**
     * 0 when the JSON carried no value.
     */
    public int getPrintingMode() {
        return printingMode;
    }

    /**
     * True once the request has been answered.
     */
    public boolean isHandled() {
        return handled;
    }

    /**
     * The error the request carries; null when it has none.
     */
    public String getError() {
        return error;
    }

    public boolean isInvalid() {
        return invalid;
    }

    /**
     * Like the flags after it, false when the JSON carried no value.
     */
    public boolean isPosTipsFlag() {
        return posTipsFlag;
    }

    public boolean isSecondaryFlag() {
        return secondaryFlag;
    }

    public boolean isVerificationEnabled() {
        return verificationEnabled;
    }

    public boolean isRefundFlag() {
        return refundFlag;
    }

    public boolean isAutoSigning() {
        return autoSigning;
    }

    public boolean isPrintingFlag() {
        return printingFlag;
    }

    public boolean isPreauthFlag() {
        return preauthFlag;
    }

    public boolean isTipLimitSet() {
        return tipLimitSet;
    }

    public boolean isSignatureVerified() {
        return signatureVerified;
    }

    public boolean isCardEntryAllowed() {
        return cardEntryAllowed;
    }

    /** The startup mode the request asks for: its mode, a number written as text. */
    public String getStartupMode() {
        // Returns the same value as getMode, without parsing it; a non-numeric or null mode comes
        // back unchanged.
        return getMode();
    }

    /** The card readers' firmware. */
    public static class Firmware {
        /** A firmware release the back end offers for a reader: its file's name and extension, where it is and its version. */
        public static class Release {
            /**
             * Public fields with no checks; a value missing from the source stays null, and the
             * getters below return them as stored.
             */
            public String name;
            public String extension;
            public String url;
            public String version;

            public String getName() {
                return name;
            }

            public String getExtension() {
                return extension;
            }

            public String getUrl() {
                return url;
            }

            public String getVersion() {
                return version;
            }
        }
    }
}
