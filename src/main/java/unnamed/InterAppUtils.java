/*
 * Turns inter-app request URIs into TerminalConfig objects and builds the PaymentRequest replies
 * sent back to the calling app. parseRequest logs the incoming URI and then passes it to a
 * per-action parse method chosen by the "action" query parameter. buildResponse does not take that
 * config as an argument. It reads the action of the request PaymentSdk currently holds, builds the
 * matching reply, and logs it. Most build methods read the current request, SettingsPreferences,
 * SettingsStore and AppContainer state, so that request must already be stored in PaymentSdk when
 * they run. Every logged URI first passes through maskSecrets.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and one constant list, and keeps no per-call state of its own.
 */
public class InterAppUtils {
    /**
     * Parameter names that containsKnownParameter searches for inside single values, to spot a
     * value that carries extra query parameters. Only membership is tested, so the order of the
     * entries has no effect.
     */
    public static final List<String> KNOWN_PARAMETERS = Arrays.asList(
            "appId", "action", "apikey", "apiSecret", "sourceID", "amount", "clientTransactionId", "callback", "referenceNumber",
            "show_receipt", "show_transaction_result", "txnDateFrom", "txnDateTo", "orderCode", "shortOrderCode",
            "businessDescriptionEnabled", "businessDescriptionType", "printLogoOnMerchantReceipt", "printVATOnMerchantReceipt",
            "isBarcodeEnabled", "printAddressOnReceipt", "isMerchantReceiptEnabled", "isCustomerReceiptEnabled", "customerTrns",
            "currencyCode", "ISV_amount", "ISV_clientId", "ISV_clientSecret", "ISV_sourceCode", "ISV_merchantId", "ISV_currencyCode",
            "ISV_merchantSourceCode", "ISV_customerTrns", "ISV_clientTransactionId", "command", "batchId", "batchName",
            "needsSignature", "aid", "vatNumber", "address", "businessDescription", "cardholderNameExpirationDateFlags", "addQRCode",
            "terminalSerialNumber", "currency", "applicationVersion", "entryMode", "batchName", "loyaltyMerchant", "loyaltyTerminal",
            "loyaltyPacketNo", "loyaltyTransactionNo", "loyaltyPaymentAmount", "loyaltyRedemptionAmount", "loyaltyFinalAmount",
            "loyaltyPointsCollected", "loyaltyPointsRedeemed", "loyaltyPointsPrevBalance", "loyaltyPointsNewBalance",
            "loyaltyExtraMessage", "loyaltyProgramId", "loyaltyLogoUrl", "loyaltyLogoUrl",
            "softReset",
            "merchantApproved", "sourceCode",
            "merchantApproved", "aadeProviderId", "aadeProviderSignatureData", "aadeProviderSignature",
            "surchargeAmount", "bankId", "skipPinForExternalTransactions", "skipSurcharge");

    public static String buildResponseUri(PaymentRequest request) {
        if (request == null || request.requestType == null) {
            return null;
        }
        ObjectMapper mapper = new ObjectMapper();
        String params = mapper.convertValue(request, RequestParams.class).toString();
        return request.requestType + "?" + params;
    }

    /**
     * Attended-mode numbers 1 and 2 both count as unattended, and any other number, such as 0,
     * counts as attended.
     */
    public static boolean isUnattendedMode() {
        int mode = SettingsPreferences.getInstance().getAttendedModeNumber();
        return mode == 2 || mode == 1;
    }

    /**
     * Logs only action, appId and callback as separate fields, plus the whole URI after
     * maskSecrets has hidden the credential values.
     */
    public static void logInterAppRequest(Uri request) {
        String action = request.getQueryParameter("action");
        String appId = request.getQueryParameter("appId");
        String callback = request.getQueryParameter("callback");
        JSONObject details = new JSONObject();
        try {
            details.put("action", action);
            details.put("appId", appId);
            details.put("callback", callback);
            details.put("uri", maskSecrets(request.toString()));
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        // Attended and unattended modes use different event codes and titles, so the two kinds of
        // request can be told apart in diagnostics.
        if (isUnattendedMode()) {
            EventLogger.logDebugEvent(450300, null, "Unattended Received InterApp request", DiagnosticsReporter.generateCorrelationId(), details);
        } else {
            EventLogger.logDebugEvent(450100, null, "Received InterApp request", DiagnosticsReporter.generateCorrelationId(), details);
        }
    }

    /**
     * Expects a non-null request, because its fields are read without a check. The response URI is
     * rebuilt with buildResponseUri and masked before it is logged.
     */
    public static void logInterAppResponse(PaymentRequest request) {
        JSONObject details = new JSONObject();
        try {
            details.put("status", request.status);
            details.put("message", request.message);
            details.put("request-action", request.action);
            details.put("callback", request.requestType);
            details.put("uri", maskSecrets(buildResponseUri(request)));
            // The ISV merchant id is logged only when a client id is present, and the client id
            // itself is always fully masked.
            if (!TextUtils.isEmpty(request.isvClientId)) {
                details.put("isvClientId", maskClientId(request.isvClientId));
                if (!TextUtils.isEmpty(request.isvMerchantId)) {
                    details.put("isvMerchantId", request.isvMerchantId);
                }
            }
            if (request.setOnlineResult != null) {
                details.put("setOnlineResult", request.setOnlineResult);
            }
        } catch (JSONException ex) {
            Logger2.logException(ex);
        }
        if (isUnattendedMode()) {
            EventLogger.logDebugEvent(450310, null, "Unattended Building InterApp response", DiagnosticsReporter.generateCorrelationId(), details);
        } else {
            EventLogger.logDebugEvent(450200, null, "Building InterApp response", DiagnosticsReporter.generateCorrelationId(), details);
        }
    }

    /**
     * Returns null or empty input unchanged. Any other id becomes asterisks of the same length, so
     * "abc12" becomes "*****" and only its length stays visible.
     */
    public static String maskClientId(String clientId) {
        if (clientId == null || clientId.isEmpty()) {
            return clientId;
        }
        return StringsKt.repeat("*", clientId.length());
    }

    // Replaces the value of the given query parameter with asterisks
    public static String maskParameter(String parameter, String string) {
        // The plain contains check is a quick filter, so the regex runs only when the name occurs
        // somewhere in the string.
        if (string == null || string.isEmpty() || !string.contains(parameter)) {
            return string;
        }
        return string.replaceAll(String.format("([?&]%s=)[^&]*", parameter), "$1******");
    }

    /**
     * Masks each listed name in turn, and each pass works on the output of the pass before it.
     * Null or empty input skips masking but is still logged.
     */
    public static String maskSecrets(String string) {
        if (string != null && !string.isEmpty()) {
            String[] secrets = {"ISV_clientId", "ISV_clientSecret", "apikey", "apiSecret", "pinCode"};
            for (String secret : secrets) {
                string = maskParameter(secret, string);
            }
        }
        // The value is logged only after masking, so the listed credential values never appear
        // here.
        Logger2.debug("string %s", string);
        return string;
    }

    /**
     * Returns true only when some known name appears directly after "&" and directly before "=".
     * For example, "x&amount=5" is flagged. Null input, or input with neither "&" nor "=", returns
     * false without searching.
     */
    public static boolean containsKnownParameter(String string) {
        if (string != null && (string.contains("&") || string.contains("="))) {
            for (String parameter : KNOWN_PARAMETERS) {
                if (string.contains("&" + parameter + "=")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads tx.getExtraInfo() without a null check, so the caller must make sure extra info
     * exists. applyTransactionDetails checks this before calling. Nothing is set unless both the
     * optional section and the receipt source are present.
     */
    public static void applyLoyaltyInfo(PaymentRequest.PaymentRequestBuilder builder, RequestOptions tx) {
        ExtraInfo extraInfo = tx.getExtraInfo();
        ReceiptSourceData receiptSource = extraInfo.getReceiptSource();
        OptionalSection optionalSection = extraInfo.getOptionalSection(tx);
        if (optionalSection == null || receiptSource == null) {
            return;
        }
        // Packet, transaction, points and program id exist only on a LoyaltySection. The fields
        // set after this block come from any OptionalSection together with the receipt source.
        if (optionalSection instanceof LoyaltySection) {
            LoyaltySection loyaltySection = (LoyaltySection) optionalSection;
            builder.setLoyaltyPacketNo(loyaltySection.getPacketNo())
                    .setLoyaltyTransactionNo(loyaltySection.getTransactionNo())
                    .setLoyaltyPointsCollected(loyaltySection.getPointsCollected())
                    .setLoyaltyPointsRedeemed(loyaltySection.getPointsRedeemed())
                    .setLoyaltyPointsPrevBalance(loyaltySection.getPointsPrevBalance())
                    .setLoyaltyPointsNewBalance(loyaltySection.getPointsNewBalance())
                    .setLoyaltyProgramId(loyaltySection.getProgramId());
        }
        builder.setLoyaltyMerchant(optionalSection.getMerchant())
                .setLoyaltyExtraMessage(optionalSection.getExtraMessage())
                .setLoyaltyPaymentAmount(receiptSource.getPaymentAmount())
                .setLoyaltyRedemptionAmount(receiptSource.getRedemptionAmount())
                .setLoyaltyFinalAmount(receiptSource.getFinalAmount())
                .setLoyaltyProgramRef(Integer.toString(optionalSection.getProgramRef()))
                .setLoyaltyLogoUrl(optionalSection.getLogoUrl());
    }

    /**
     * Only requests of type INTER_AADE2 get an AADE transaction id. A failed payment sends "0",
     * and a successful one sends the code resolved by AadeUtils.
     */
    public static void applyAadeResult(PaymentRequest.PaymentRequestBuilder builder, RequestOptions tx, PaymentError paymentError) {
        if (RequestKind.INTER_AADE2.value().equals(tx.getType())) {
            String transactionId = paymentError == null ? AadeUtils.resolveAadeCode(tx) : "0";
            builder.setAadeTransactionId(transactionId);
        }
    }

    /**
     * Copies one transaction into the response builder. It derives amounts, order codes and
     * labels, applies the AADE id, and adds loyalty data when receipt data exists.
     */
    public static void applyTransactionDetails(RequestOptions tx, TerminalConfig request, PaymentRequest.PaymentRequestBuilder builder, PaymentError paymentError) {

        String label = null;

        // With a merchant name the label is "name - terminal label", for example "Shop - T1".
        // Without one it falls back to a label based on the card interface.
        if (tx.getMerchantName() != null && !tx.getMerchantName().isEmpty()) {
            label = tx.getMerchantName() + " - " + tx.getTerminalLabel();
        } else {
            label = ImageUtils.cardLabel(tx.getCardInterface());
        }
        // tx.getAmount() is treated as major units and turned into rounded cents. For example,
        // 12.345 becomes 1234.5, which rounds to "1235".
        String amount = "" + Math.round(tx.getAmount() * 100.0);
        if (amount.equals("0") && request != null) {
            amount = "0";
        }
        // A zero amount is sent as null rather than "0".
        amount = amount.equals("0") ? null : amount;

        // The surcharge is set only when the transaction has one, and it is sent as the decimal
        // string of the Long.
        Long surchargeAmount = tx.getSurchargeAmount();
        if (surchargeAmount != null) {
            builder.setSurchargeAmount(String.valueOf(surchargeAmount));
        }

        // The client transaction id and customer text come from shared terminal state, not from
        // tx. Null values become empty strings.
        String clientTransactionId = AppContainer.getContainer().getState().getClientTransactionId();
        String ticketId = (clientTransactionId == null) ? "" : clientTransactionId;
        String customerTrns = AppContainer.getContainer().getState().getCustomerTransactions();
        customerTrns = customerTrns == null ? "" : customerTrns;

        // A reference number of 0 means none and becomes null.
        String referenceNumber = tx.getReferenceNumber() == 0 ? null : String.valueOf(tx.getReferenceNumber());

        Boolean merchantApproved = tx.isMerchantApproved();
        // A NOT_SUPPORTED_IN_OFFLINE error forces merchantApproved to false. That also makes the
        // order code below use the full amount in cents instead of the approved amount.
        if (paymentError != null && paymentError.errorType == ErrorType.NOT_SUPPORTED_IN_OFFLINE) {
            merchantApproved = false;
        }

        String orderCode = null;
        // Only Boolean.TRUE chooses the approved amount. A null or false value uses the requested
        // amount in cents.
        if (merchantApproved != null && merchantApproved == true) {
            orderCode = String.valueOf(tx.getApprovedAmountCents());
        } else {
            orderCode = String.valueOf(tx.getAmountCents());
        }

        // A zero order code becomes null, and that also makes shortOrderCode null.
        orderCode = orderCode.equals("0") ? null : orderCode;

        // Drops the last six characters. For example, "1234567890" becomes "1234", and a code of
        // exactly six characters becomes "" rather than null. Codes shorter than six give null.
        String shortOrderCode = (orderCode == null || orderCode.length() < 6) ?
                null : orderCode.substring(0, orderCode.length() - 6);

        String transactionType = null;
        if (tx.getAid() != null) {
            transactionType = tx.getAid();
        }

        // When tx has no card label, one is looked up from the AID. With no AID the label stays
        // null.
        String cardLabel = tx.getCardLabel();
        if (cardLabel == null && transactionType != null) {
            cardLabel = CardLabelUtils.labelForAid(transactionType);
        }

        // The transaction type id is the numeric code of the verification result as a string, or
        // null when there is no result.
        String transactionQualifier = null;
        if (tx.getVerificationResult() != null) {
            transactionQualifier = String.valueOf(tx.getVerificationResult().code);
        }

        builder.setAmount(amount)
                .setVerificationMethod(label)
                .setTid("" + AppContainer.getContainer().getTerminalId())
                .setShortOrderCode(shortOrderCode)
                .setRrn(tx.getRrn())
                .setClientTransactionId(ticketId)
                .setCardType(cardLabel)
                .setAccountNumber(tx.getAccountNumber())
                .setReferenceNumber(referenceNumber)
                .setAuthorisationCode(tx.getAuthCode())
                .setOrderCode(orderCode)
                .setTransactionDate(tx.getTransactionDate())
                .setTransactionId(tx.getTransactionId())
                .setCustomerTrns(customerTrns)
                .setFullName(tx.getFullName())
                .setMerchantApproved(merchantApproved)
                .setAid(transactionType)
                .setSourceCode(getTerminalReference())
                .setBankId(tx.getBankId())
                .setTransactionEventId(tx.getTransactionEventId())
                .setTransactionTypeId(transactionQualifier)
                .setSkipSurcharge(tx.isSkipSurcharge());
        // The AADE id is applied after the main fields, so it is the last value written to that
        // field.
        applyAadeResult(builder, tx, paymentError);

        ExtraInfo extraInfo = tx.getExtraInfo();
        // This check also guards the extraInfo dereference inside applyLoyaltyInfo.
        if (extraInfo != null && extraInfo.getReceiptSource() != null) {
            applyLoyaltyInfo(builder, tx);
        }
    }

    /**
     * Counts as declined when the BLIK session says so or when the error type is
     * BLIK_SESSION_DECLINED. Either argument may be null.
     */
    public static boolean isBlikSessionDeclined(BlikSessionState blikSessionState, PaymentError paymentError) {
        return (blikSessionState != null && blikSessionState.isDeclined()) ||
                (paymentError != null && paymentError.errorType == ErrorType.BLIK_SESSION_DECLINED);
    }

    /**
     * A missing action becomes "" and so falls to the default branch. The request is logged before
     * dispatch, so it is logged even when this method returns null.
     */
    public static TerminalConfig parseRequest(Uri request, boolean backAfterDevice) {

        String action = request.getQueryParameter("action");
        if (action == null) {
            action = "";
        }
        logInterAppRequest(request);

        switch (action) {
            case "activatePos":
                return parseActivatePosRequest(request);
            case "reset":
                return parseResetRequest(request);
            case "batch":
                return parseBatchRequest(request);
            case "setOnline":
                // With backAfterDevice set, setOnline returns null, so callers must handle a null
                // config.
                if (backAfterDevice) {
                    return null;
                } else {
                    return parseDefaultRequest(request);
                }
            case "foreground":
                if (backAfterDevice) {
                    return null;
                } else {
                    return parseDefaultRequest(request);
                }
            case "transactionDetails":
                return parseTransactionDetailsRequest(request);
            case "set_printing_settings":
                return parsePrintingSettingsRequest(request);
            case "print":
                return parsePrintRequest(request);
            case "setMode":
                return parseSetModeRequest(request);
            case "webPosActivation":
                return parseWebPosActivationRequest(request);
            case "getActivationCode":
                return parseActivationCodeRequest(request);
            // Any action without a case here, including "sendLogs", keeps only action, appId and
            // callback.
            default:
                return parseDefaultRequest(request);
        }
    }

    /**
     * Chooses the reply by the action of the request PaymentSdk currently holds, not by these
     * arguments. tx is used only for transactionDetails, and setOnlineResult only for setOnline.
     * The fallback reads the current transaction from terminal state instead of tx.
     */
    public static PaymentRequest buildResponse(PaymentError paymentError, RequestOptions tx, Boolean setOnlineResult) {
        PaymentRequest paymentRequest = null;

        if (PaymentSdk.isRequestAction("activatePos")) {
            paymentRequest = buildActivatePosResponse(paymentError);
        } else if (PaymentSdk.isRequestAction("sendLogs")) {
            paymentRequest = buildSendLogsResponse(paymentError);
        } else if (PaymentSdk.isRequestAction("batch")) {
            paymentRequest = buildBatchResponse(paymentError);
        } else if (PaymentSdk.isRequestAction("setMode")) {
            paymentRequest = buildSetModeResponse(paymentError);
        } else if (PaymentSdk.isRequestAction("transactionDetails")) {
            paymentRequest = buildTransactionDetailsResponse(paymentError, tx);
        } else if (PaymentSdk.isRequestAction("set_printing_settings") || PaymentSdk.isRequestAction("getPrintingSettings")) {
            paymentRequest = buildPrintingSettingsResponse(paymentError);
        } else if (PaymentSdk.isRequestAction("print")) {
            paymentRequest = buildPrintResponse(paymentError);
        } else if (PaymentSdk.isRequestAction("getActivationCode")) {
            paymentRequest = buildActivationCodeResponse(paymentError);
        } else if (PaymentSdk.isRequestAction("reset")) {
            paymentRequest = buildResetResponse(paymentError, PaymentSdk.getInstance());
        } else if (PaymentSdk.isRequestAction("setOnline")) {
            paymentRequest = buildSetOnlineResponse(paymentError, setOnlineResult);
        } else {
            paymentRequest = buildMissingActionResponse(paymentError);
        }

        // Every reply is logged once here, after masking, whichever branch built it.
        logInterAppResponse(paymentRequest);

        return paymentRequest;
    }

    /**
     * Formats an error as "(code) NAME outcome". For example, an error type with code 5 and name E
     * when closing gives "(5) E Batch closing failed!".
     */
    public static String batchFailedMessage(ErrorType errorType, boolean batchOpen) {
        String outcome = (batchOpen ? "Batch creation failed!" : "Batch closing failed!");
        return "(" + errorType.getCode() + ") " + errorType.name() + " " + outcome;
    }

    /**
     * Looks for known query parameters inside the batch name, the batch id and the command. Null
     * fields are skipped.
     */
    public static boolean hasSensitiveParameter(TerminalConfig request) {
        if (request.batchName != null && containsKnownParameter(request.batchName)) {
            return true;
        }
        if (request.batchId != null && containsKnownParameter(request.batchId)) {
            return true;
        }
        if (request.command != null && containsKnownParameter(request.command)) {
            return true;
        }
        return false;
    }

    /**
     * The stored request id is used only when it is non-null and its stored time is non-zero.
     * Otherwise the default terminal reference is returned.
     */
    public static String getTerminalReference() {
        TerminalState state = AppContainer.getContainer().getState();
        String terminalReference = state.getStoredRequestId();
        long requestTime = state.getStoredRequestTime();
        if (terminalReference == null || requestTime == 0) {
            terminalReference = state.getDefaultTerminalRef();
        }
        return terminalReference;
    }

    public static TerminalConfig parseActivatePosRequest(Uri request) {
        TerminalConfig.TerminalConfigBuilder configBuilder = new TerminalConfig.TerminalConfigBuilder();

        String requestUri = request.toString();
        Uri requestUriToParse = request;

        // Use custom # as request separator
        if (requestUri.contains("#")) {
            // Only the text before the first "#" is examined. It is used to decide between a
            // custom flag and a custom value taken from the last parameter.
            requestUri = requestUri.substring(0, requestUri.indexOf("#"));

            int equalsIndex = requestUri.lastIndexOf("=");

            if (equalsIndex > -1) {
                int ampIndex = requestUri.lastIndexOf("&");
                // The scan starts just after the last "&", or at index 0 when there is none.
                int startIndex = ampIndex == -1 ? 0 : ampIndex + 1;

                // If the last "&" comes after the last "=", as in "?action=a&flag#", the trailing
                // bare name sets the custom flag. Otherwise the name of the last parameter becomes
                // the custom value, so "?a=1&custom=#" gives "custom".
                if (startIndex > equalsIndex) {
                    configBuilder.withCustomFlag(true);
                } else {
                    configBuilder.withCustomValue(requestUri.substring(startIndex, equalsIndex));
                }
                // Remove custom # separator
                requestUriToParse = Uri.parse(request.toString().replace("#", ""));
            }
        }

        String appId = requestUriToParse.getQueryParameter("appId");
        String action = requestUriToParse.getQueryParameter("action");
        String callback = requestUriToParse.getQueryParameter("callback");

        String pinCode = requestUriToParse.getQueryParameter("pinCode");
        String apiKey = requestUriToParse.getQueryParameter("apikey");
        String apiSecret = requestUriToParse.getQueryParameter("apiSecret");
        String sourceId = requestUriToParse.getQueryParameter("sourceID");

        // getBooleanQueryParameter returns the default when the parameter is absent, and false
        // only for "false" or "0". External device setup is skipped unless the caller turns it
        // off. Every other option here is off unless present.
        boolean skipExternalDeviceSetup = requestUriToParse.getBooleanQueryParameter("skipExternalDeviceSetup", true);
        boolean activateMoto = requestUriToParse.getBooleanQueryParameter("activateMoto", false);
        boolean activateQrCodes = requestUriToParse.getBooleanQueryParameter("activateQRCodes", false);
        boolean disableManualAmountEntry = requestUriToParse.getBooleanQueryParameter("disableManualAmountEntry", false);
        boolean forceCardPresentmentForRefund = requestUriToParse.getBooleanQueryParameter("forceCardPresentmentForRefund", false);
        boolean lockRefund = requestUriToParse.getBooleanQueryParameter("lockRefund", false);
        boolean lockTransactionsList = requestUriToParse.getBooleanQueryParameter("lockTransactionsList", false);
        boolean lockMoto = requestUriToParse.getBooleanQueryParameter("lockMoto", false);
        boolean lockCapture = requestUriToParse.getBooleanQueryParameter("lockCapture", false);
        boolean lockPreAuth = requestUriToParse.getBooleanQueryParameter("lockPreAuth", false);
        String appOrientation = requestUriToParse.getQueryParameter("appOrientation");
        String activationCode = requestUriToParse.getQueryParameter("activationCode");

        // Boolean.parseBoolean is true only for "true", ignoring case. Here "1" gives false, while
        // the flags above would read "1" as true.
        boolean skipPinForExternalTransactions = Boolean.parseBoolean(requestUriToParse.getQueryParameter("skipPinForExternalTransactions"));

        configBuilder.withAction(action)
                .withAppId(appId)
                .withCallback(callback)
                .withPinCode(pinCode)
                .withApiKey(apiKey)
                .withApiSecret(apiSecret)
                .withSourceId(sourceId)
                .withSkipExternalDeviceSetup(skipExternalDeviceSetup)
                .withActivateMoto(activateMoto)
                .withActivateQrCodes(activateQrCodes)
                .withDisableManualAmountEntry(disableManualAmountEntry)
                .withForceCardPresentmentForRefund(forceCardPresentmentForRefund)
                .withLockRefund(lockRefund)
                .withLockTransactionsList(lockTransactionsList)
                .withLockMoto(lockMoto)
                .withLockCapture(lockCapture)
                .withLockPreAuth(lockPreAuth)
                .withAppOrientation(appOrientation)
                .withActivationCode(activationCode)
                .withSkipPinForExternalTransactions(skipPinForExternalTransactions);

        return configBuilder.build();
    }

    /**
     * Batch values are stored exactly as received. hasSensitiveParameter can later inspect them
     * for embedded parameters.
     */
    public static TerminalConfig parseBatchRequest(Uri request) {
        String appId = request.getQueryParameter("appId");
        String action = request.getQueryParameter("action");
        String callback = request.getQueryParameter("callback");
        String command = request.getQueryParameter("command");
        String batchId = request.getQueryParameter("batchId");
        String batchName = request.getQueryParameter("batchName");
        TerminalConfig.TerminalConfigBuilder configBuilder = new TerminalConfig.TerminalConfigBuilder(action, appId, callback);
        configBuilder.withCommand(command)
                .withBatchId(batchId)
                .withBatchName(batchName);
        return configBuilder.build();
    }

    public static PaymentRequest buildBatchResponse(PaymentError paymentError) {
        String status = paymentError == null ? "success" : "fail";
        // Calls equals on the current request's command, so that command must be non-null. "open"
        // reads as creation, and any other command reads as closing. A non-empty error message
        // wins over the generated failure text.
        String message = paymentError == null ? (PaymentSdk.getInstance().getCurrentRequest().command.equals("open") ? "Batch successfully created!" : "Batch successfully closed!") : (paymentError.message != null && !paymentError.message.isEmpty() ? paymentError.message : batchFailedMessage(paymentError.errorType, PaymentSdk.getInstance().getCurrentRequest().command.equals("open")));
        PaymentSdk paymentSdk = PaymentSdk.getInstance();
        PaymentRequest.PaymentRequestBuilder messageArgs = paymentSdk.createMessageArgs(PaymentSdk.getInstance().getCurrentRequest().getCallback(), status, message, "batch");
        // Command, batch id and batch name are echoed from the current request, not from the
        // error.
        messageArgs.setCommand(PaymentSdk.getInstance().getCurrentRequest().command);
        messageArgs.setBatchId(PaymentSdk.getInstance().getCurrentRequest().batchId);
        messageArgs.setBatchName(PaymentSdk.getInstance().getCurrentRequest().batchName);
        return messageArgs.build();

    }

    /**
     * The unique device id is preferred. When it is null or empty, the code held by
     * DeviceStateStore is used instead.
     */
    public static String resolveActivationCode(SettingsStore merchantConfig) {
        String activationCode = merchantConfig.getUniqueDeviceId();
        if (activationCode == null || activationCode.isEmpty()) {
            activationCode = DeviceStateStore.getInstance().getActivationCode();
        }
        return activationCode;
    }

    public static TerminalConfig parseActivationCodeRequest(Uri uri) {
        String activationCode = uri.getQueryParameter("activationCode");
        String callback = uri.getQueryParameter("callback");
        String appId = uri.getQueryParameter("appId");
        String action = uri.getQueryParameter("action");
        TerminalConfig.TerminalConfigBuilder builder = new TerminalConfig.TerminalConfigBuilder(action, appId, callback);
        builder.withActivationCode(activationCode);
        return builder.build();
    }

    /**
     * On failure the message is the error's own text, which may be null. The virtual id and the
     * activation code are filled in on both success and failure.
     */
    public static PaymentRequest buildActivationCodeResponse(PaymentError paymentError) {
        String status = paymentError == null ? "success" : "fail";
        String message;
        if (paymentError == null) {
            message = "Activation code retrieved.";
        } else {
            message = paymentError.message;
        }
        PaymentSdk paymentSdk = PaymentSdk.getInstance();
        String callbackUrl = paymentSdk.getCurrentRequest().getCallback();
        PaymentRequest.PaymentRequestBuilder messageArgs = paymentSdk.createMessageArgs(callbackUrl, status, message, "getActivationCode");
        SettingsStore merchantConfig = new SettingsStore();
        messageArgs.setVirtualId(resolveActivationCode(merchantConfig));
        messageArgs.setActivationCode(merchantConfig.getAuthUserActivationCode());
        return messageArgs.build();
    }

    public static TerminalConfig parseSetModeRequest(Uri uri) {
        String appId = uri.getQueryParameter("appId");
        String action = uri.getQueryParameter("action");
        String callback = uri.getQueryParameter("callback");
        String pin = uri.getQueryParameter("pin");
        String mode = uri.getQueryParameter("mode");
        TerminalConfig.TerminalConfigBuilder builder = new TerminalConfig.TerminalConfigBuilder(action, appId, callback);
        // A missing pin leaves the builder's pin code untouched, while the mode is stored even
        // when it is null.
        if (pin != null) {
            builder.withPinCode(pin);
        }
        builder.withMode(mode);
        return builder.build();
    }

    public static PaymentRequest buildSetModeResponse(PaymentError paymentError) {
        String status = paymentError == null ? "success" : "fail";
        String mode = PaymentSdk.getInstance().getCurrentRequest().getMode();
        String message;
        if (paymentError == null) {
            // The success text ends with the requested mode, so mode "1" gives "Set mode
            // successfully 1".
            message = "Set mode successfully " + mode;
        } else {
            // The failure text is built from the error type only, and the error's own message is
            // not used.
            message = paymentError.errorType != null ? ("(" + paymentError.errorType.getCode() + ") " + paymentError.errorType.name() + " Set mode failed!") : "Set mode failed!";
        }
        PaymentSdk paymentSdk = PaymentSdk.getInstance();
        String callback = paymentSdk.getCurrentRequest().getCallback();
        PaymentRequest.PaymentRequestBuilder messageArgs = paymentSdk.createMessageArgs(callback, status, message, "setMode");
        return messageArgs.build();
    }

    public static PaymentRequest buildActivatePosResponse(PaymentError paymentError) {
        String status = paymentError == null ? "success" : "fail";
        String message = paymentError == null ? "Pos activation completed" : "Pos activation failed";
        // Any non-null error message replaces the default failure text, even an empty one.
        if (paymentError != null && paymentError.message != null) {
            message = paymentError.message;
        }

        PaymentSdk paymentSdk = PaymentSdk.getInstance();
        // The SDK is marked not ready before the activation reply is built.
        paymentSdk.setReady(false);
        String callback = paymentSdk.getCurrentRequest().getCallback();
        PaymentRequest.PaymentRequestBuilder messageArgs = paymentSdk.createMessageArgs(callback, status, message, "activatePos");
        SettingsStore merchantConfig = new SettingsStore();

        String activationCode = resolveActivationCode(merchantConfig);
        // The reply carries the resolved activation code as the virtual id, plus the source
        // terminal id as a string and the merchant id.
        messageArgs.setVirtualId(activationCode)
                .setSourceTerminalId(String.valueOf(merchantConfig.getSourceTerminalId()))
                .setMerchantId(merchantConfig.getMerchantId());
        return messageArgs.build();
    }

    public static String printingSettingsMessage(String action, PaymentError paymentError) {
        // Only "set_printing_settings" uses update wording. Any other action, such as
        // "getPrintingSettings", uses fetch wording.
        boolean update = "set_printing_settings".equals(action);
        if (paymentError == null) {
            if (update) {
                return "Printing settings updated";
            }
            return "Printing settings fetched";
        }
        String operation = update ? "update" : "fetch";
        ErrorType errorType = paymentError.errorType;
        if (errorType != null) {
            return "(" + errorType.getCode() + ") " + errorType.name() + " Printing settings " + operation + " failed";
        }
        return "Printing settings " + operation + " failed";
    }

    public static PaymentRequest buildPrintingSettingsResponse(PaymentError paymentError) {
        String action = PaymentSdk.getInstance().getCurrentRequest().getAction();
        PaymentRequest.PaymentRequestBuilder messageArgs;
        if (paymentError == null) {
            PaymentSdk paymentSdk = PaymentSdk.getInstance();
            messageArgs = paymentSdk.createMessageArgs(paymentSdk.getCurrentRequest().getCallback(), "success", printingSettingsMessage(action, null), action);
            // On success, every current printing setting is sent back as a string value. On
            // failure, only the status and the message are sent.
            messageArgs.setBusinessDescriptionType(StringUtils.formatCode(SettingsPreferences.getInstance().getTerminalMode().getValue()))
                    .setPrintLogoOnMerchantReceipt("" + SettingsPreferences.getInstance().getPrintLogoSetting().getValue())
                    .setPrintVatOnMerchantReceipt("" + SettingsPreferences.getInstance().getPrintVatSetting().getValue())
                    .setBarcodeEnabled("" + SettingsPreferences.getInstance().getBarcodeSetting().getValue())
                    .setBusinessDescriptionEnabled("" + SettingsPreferences.getInstance().getBusinessDescriptionSetting().getValue())
                    .setPrintAddressOnReceipt("" + SettingsPreferences.getInstance().getPrintAddressSetting().getValue())
                    .setMerchantReceiptEnabled("" + SettingsPreferences.getInstance().getMerchantReceiptSetting().getValue())
                    .setCustomerReceiptEnabled("" + SettingsPreferences.getInstance().getCustomerReceiptSetting().getValue());
        } else {
            PaymentSdk paymentSdk = PaymentSdk.getInstance();
            messageArgs = paymentSdk.createMessageArgs(paymentSdk.getCurrentRequest().getCallback(), "fail", printingSettingsMessage(action, paymentError), action);
        }
        return messageArgs.build();
    }

    public static TerminalConfig parsePrintRequest(Uri request) {
        String appId = request.getQueryParameter("appId");
        String action = request.getQueryParameter("action");
        String callback = request.getQueryParameter("callback");

        TerminalConfig.TerminalConfigBuilder configBuilder = new TerminalConfig.TerminalConfigBuilder(action, appId, callback);
        configBuilder.withCommand(request.getQueryParameter("command"))
                .withOrderCode(request.getQueryParameter("orderCode"));

        return configBuilder.build();
    }

    /**
     * A failure uses the error's message when it is non-empty, and otherwise the text generated
     * from the error type. Command and order code are echoed from the current request.
     */
    public static PaymentRequest buildPrintResponse(PaymentError paymentError) {
        String status = paymentError == null ? "success" : "fail";
        String message = "Printing successful";
        if (paymentError != null) {
            message = paymentError.message == null || paymentError.message.isEmpty() ? printingFailedMessage(paymentError.errorType) : paymentError.message;
        }
        PaymentSdk paymentSdk = PaymentSdk.getInstance();
        PaymentRequest.PaymentRequestBuilder messageArgs = paymentSdk.createMessageArgs(PaymentSdk.getInstance().getCurrentRequest().getCallback(), status, message, "print");
        messageArgs.setCommand(PaymentSdk.getInstance().getCurrentRequest().command);
        messageArgs.setOrderCode(PaymentSdk.getInstance().getCurrentRequest().orderCode);
        return messageArgs.build();
    }

    public static String printingFailedMessage(ErrorType errorType) {
        String message = "(" + errorType.getCode() + ") " + errorType.name() + " Printing Failed";
        return message;
    }

    public static TerminalConfig parseResetRequest(Uri request) {
        String appId = request.getQueryParameter("appId");
        String action = request.getQueryParameter("action");
        String callback = request.getQueryParameter("callback");

        TerminalConfig.TerminalConfigBuilder configBuilder = new TerminalConfig.TerminalConfigBuilder(action, appId, callback);
        // softReset defaults to true, so a full reset is requested only when the value is "false"
        // or "0".
        configBuilder.withSoftReset(request.getBooleanQueryParameter("softReset", true));

        return configBuilder.build();
    }

    public static String resetFailedMessage(ErrorType errorType, boolean isSoft) {
        String message = (isSoft ? "Soft reset failed!" : "Full reset failed!");
        return "(" + errorType.getCode() + ") " + errorType.name() + " " + message;
    }

    public static PaymentRequest buildResetResponse(PaymentError paymentError, PaymentSdk paymentSdk) {
        String status = paymentError == null ? "success" : "fail";
        // Uses the paymentSdk argument for the current request, and its soft-reset flag chooses
        // between soft and full wording.
        String message = paymentError == null ? (paymentSdk.getCurrentRequest().isSoftReset() ? "Soft reset successfully completed!" : "Full reset successfully completed!") : (paymentError.message == null || paymentError.message.isEmpty() ? resetFailedMessage(paymentError.errorType, paymentSdk.getCurrentRequest().isSoftReset()) : paymentError.message);

        return paymentSdk.createMessageArgs(paymentSdk.getCurrentRequest().getCallback(), status, message, "reset").build();

    }

    public static PaymentRequest buildSendLogsResponse(PaymentError paymentError) {
        String message = paymentError == null ? "Send Logs completed" : "Send logs is not supported in offline mode";
        String status = paymentError == null ? "success" : "fail";
        // On failure the message is the error's non-empty message, or else the text generated from
        // the error type.
        message = paymentError == null ? message : (paymentError.message == null || paymentError.message.isEmpty() ? sendLogsFailedMessage(paymentError.errorType) : paymentError.message);

        PaymentSdk paymentSdk = PaymentSdk.getInstance();
        return paymentSdk.createMessageArgs(paymentSdk.getCurrentRequest().getCallback(), status, message, "sendLogs").build();

    }

    public static String sendLogsFailedMessage(ErrorType errorType) {
        String message = "(" + errorType.getCode() + ") " + errorType.name() + " Send logs failed!";
        return message;
    }

    public static PaymentRequest buildSetOnlineResponse(PaymentError paymentError, Boolean online) {
        // Success requires both no error and online set to TRUE. With no error and online false or
        // null, the reply fails with "Exit SAF unsuccessful".
        String status = paymentError == null && Boolean.TRUE.equals(online) ? "success" : "fail";
        String message = paymentError == null ? (Boolean.TRUE.equals(online) ? "Set online completed" : "Exit SAF unsuccessful") : (paymentError.message == null || paymentError.message.isEmpty() ? setOnlineFailedMessage(paymentError.errorType) : paymentError.message);

        PaymentSdk paymentSdk = PaymentSdk.getInstance();
        PaymentRequest.PaymentRequestBuilder messageArgs = paymentSdk.createMessageArgs(paymentSdk.getCurrentRequest().getCallback(), status, message, "setOnline");
        // This result follows the online flag alone. Online TRUE gives "Success" even when an
        // error made the status "fail".
        messageArgs.setOnlineResult(Boolean.TRUE.equals(online) ? "Success" : "Failed");
        return messageArgs.build();
    }

    public static String setOnlineFailedMessage(ErrorType errorType) {
        String message = "(" + errorType.getCode() + ") " + errorType.name() + " Set online failed!";
        return message;
    }

    public static TerminalConfig parsePrintingSettingsRequest(Uri request) {
        String appId = request.getQueryParameter("appId");
        String action = request.getQueryParameter("action");
        String callback = request.getQueryParameter("callback");

        // Each printing flag defaults to false when absent, so leaving one out reads as turning it
        // off.
        boolean businessDescriptionEnabled = request.getBooleanQueryParameter("businessDescriptionEnabled", false);
        String businessDescriptionType = request.getQueryParameter("businessDescriptionType");
        boolean printLogoOnMerchantReceipt = request.getBooleanQueryParameter("printLogoOnMerchantReceipt", false);
        boolean printVatOnMerchantReceipt = request.getBooleanQueryParameter("printVATOnMerchantReceipt", false);
        boolean barcodeEnabled = request.getBooleanQueryParameter("isBarcodeEnabled", false);
        boolean printAddressOnReceipt = request.getBooleanQueryParameter("printAddressOnReceipt", false);
        boolean merchantReceiptEnabled = request.getBooleanQueryParameter("isMerchantReceiptEnabled", false);
        boolean customerReceiptEnabled = request.getBooleanQueryParameter("isCustomerReceiptEnabled", false);

        TerminalConfig.TerminalConfigBuilder configBuilder = new TerminalConfig.TerminalConfigBuilder(action, appId, callback);
        configBuilder.withBusinessDescriptionEnabled(businessDescriptionEnabled)
                .withBusinessDescriptionType(businessDescriptionType)
                .withPrintLogoOnMerchantReceipt(printLogoOnMerchantReceipt)
                .withPrintVatOnMerchantReceipt(printVatOnMerchantReceipt)
                .withBarcodeEnabled(barcodeEnabled)
                .withPrintAddressOnReceipt(printAddressOnReceipt)
                .withMerchantReceiptEnabled(merchantReceiptEnabled)
                .withCustomerReceiptEnabled(customerReceiptEnabled);
        return configBuilder.build();
    }

    public static TerminalConfig parseDefaultRequest(Uri request) {
        String appId = request.getQueryParameter("appId");
        String action = request.getQueryParameter("action");
        String callback = request.getQueryParameter("callback");

        return new TerminalConfig.TerminalConfigBuilder(action, appId, callback).build();
    }

    /**
     * The caller's sourceTerminalId is stored in the same sourceId field that activatePos fills
     * from "sourceID".
     */
    public static TerminalConfig parseTransactionDetailsRequest(Uri request) {
        String appId = request.getQueryParameter("appId");
        String action = request.getQueryParameter("action");
        String callback = request.getQueryParameter("callback");

        String clientTransactionId = request.getQueryParameter("clientTransactionId");
        String sourceTerminalId = request.getQueryParameter("sourceTerminalId");

        TerminalConfig.TerminalConfigBuilder configBuilder = new TerminalConfig.TerminalConfigBuilder(action, appId, callback);
        configBuilder.withClientTransactionId(clientTransactionId);
        configBuilder.withSourceId(sourceTerminalId);
        return configBuilder.build();
    }

    /**
     * Builds the transaction-details reply. Transaction fields come from tx when present, and
     * terminal-wide fields such as address, description, currency, serial number and entry mode
     * come from settings and AppContainer.
     */
    public static PaymentRequest buildTransactionDetailsResponse(PaymentError paymentError, RequestOptions tx) {
        String status = paymentError == null ? "success" : "fail";
        String message = transactionDetailsMessage(paymentError);
        PaymentSdk paymentSdk = PaymentSdk.getInstance();
        String action = paymentSdk.getCurrentRequest().getAction();
        TerminalConfig request = paymentSdk.getCurrentRequest();
        PaymentRequest.PaymentRequestBuilder builder = paymentSdk.createMessageArgs(paymentSdk.getCurrentRequest().getCallback(), status, message, action);
        if (tx != null) {
            applyTransactionDetails(tx, request, builder, paymentError);
            if (tx.getTransactionType() != null) {
                builder.setTransactionType(tx.getTransactionType());
            }
        }
        builder.setPrintLogoOnMerchantReceipt("" + SettingsPreferences.getInstance().getPrintLogoSetting().getValue());
        if (tx != null) {
            // Signature is needed only when the cardholder verification method is SIGNATURE. A
            // null or any other method gives "false".
            if (tx.getCardholderVerificationMethod() != null && tx.getCardholderVerificationMethod() != VerificationTypes.CardholderVerificationMethod.SIGNATURE) {
                builder.setNeedsSignature(String.valueOf(false));
            } else if (tx.getCardholderVerificationMethod() == null) {
                builder.setNeedsSignature(String.valueOf(false));
            } else {
                builder.setNeedsSignature(String.valueOf(true));
            }
            // A non-empty AID on tx again overwrites the AID set by applyTransactionDetails, with
            // the same value.
            if (!TextUtils.isEmpty(tx.getAid())) {
                builder.setAid(tx.getAid());
            }
        }
        if (AppContainer.getContainer().getTerminalConfig().getVatNumber() != null && !AppContainer.getContainer().getTerminalConfig().getVatNumber().equalsIgnoreCase("")) {
            builder.setVatNumber(AppContainer.getContainer().getTerminalConfig().getVatNumber());
        }
        int activeMode = SettingsPreferences.getInstance().getTerminalMode().getValue();
        SettingsStore merchantConfig = new SettingsStore();
        ResellerParams terminalParams = merchantConfig.getTerminalParams();

        // In terminal mode 2, a reseller address is used when one exists. Every other case uses
        // the address from the terminal config.
        if ((activeMode == 2) && terminalParams != null && terminalParams.getResellerInfo() != null && terminalParams.getResellerInfo().getAddress() != null) {
            builder.setAddress(terminalParams.getResellerInfo().getAddress());
        } else
            builder.setAddress(AppContainer.getContainer().getTerminalConfig().getAddress());

        // Each of modes 0, 1 and 2 picks its own business description. Any other mode sets none.
        switch (activeMode) {
            case 0:
                builder.setBusinessDescription(AppContainer.getContainer().getTerminalConfig().getBusinessDescriptionDefault());
                break;
            case 1:
                builder.setBusinessDescription(AppContainer.getContainer().getTerminalConfig().getBusinessDescriptionMode1());
                break;
            case 2:
                builder.setBusinessDescription(AppContainer.getContainer().getTerminalConfig().getBusinessDescriptionMode2());
                break;
        }
        if (tx != null) {
            builder.setCardholderNameExpirationDateFlags("0000");
        }

        builder.setAddQrCode("" + merchantConfig.isPrintOrderCodeBarcode());
        builder.setTerminalSerialNumber(AppContainer.getContainer().getSerialNumber());

        Currency currency = merchantConfig.getCurrency();
        if (currency != null) {
            builder.setCurrency(currency.getCurrencyCode());
        }
        builder.setApplicationVersion("v" + "5.39.10" + "(" + 26962 + ")");


        // With no transaction or no card interface, the entry mode is the NONE value.
        if (tx != null && tx.getCardInterface() != null) {
            builder.setEntryMode(tx.getCardInterface().value());
        } else {
            builder.setEntryMode(RequestOptions.CardInterface.NONE.value());
        }

        // DCC fields are sent only when tx reports a payment result and that result is non-null.
        // The DCC amount uses toPlainString, so no exponent notation appears.
        if (tx != null && tx.isPaymentResultPresent()) {
            PaymentResult paymentResult = tx.getPaymentResult();
            if (paymentResult != null) {
                builder.setDccAmount(paymentResult.getDccAmount().toPlainString());
                builder.setDccCurrency(paymentResult.getDccCurrency());
                builder.setExchangeRate(String.valueOf(paymentResult.getExchangeRate()));
                builder.setMarkup(String.valueOf(paymentResult.getMarkup()));
            }
        }

        return builder.build();
    }

    /**
     * A failure with an error type returns just "(code) NAME". Without a type it returns a fixed
     * text that starts with a space.
     */
    public static String transactionDetailsMessage(PaymentError paymentError) {
        if (paymentError == null) {
            return "Transactions Details Fetched";
        }
        if (paymentError.errorType != null) {
            return "(" + paymentError.errorType.getCode() + ") " + paymentError.errorType.name();
        } else
            return " Transactions Details Failed to be Fetched";
    }


    public static PaymentRequest buildMissingActionResponse(PaymentError paymentError) {
        String status = paymentError == null ? "success" : "fail";
        // Takes the transaction from terminal state and calls it without a null check, so a
        // current transaction must exist.
        RequestOptions tx = AppContainer.getContainer().getState().getCurrentTransaction();
        String message = transactionMessage(paymentError, "ACTION MISSING",
                isBlikSessionDeclined(
                        tx.getBlikSession(), paymentError
                )
        );
        TerminalConfig request = PaymentSdk.getInstance().getCurrentRequest();

        PaymentRequest.PaymentRequestBuilder builder = PaymentSdk.getInstance().createMessageArgs(PaymentSdk.getInstance().getCurrentRequest().getCallback(), status, message, "ACTION MISSING");
        applyTransactionDetails(tx, request, builder, paymentError);
        if (tx.isPaymentResultPresent() && tx.getPaymentResult() != null) {
            builder.setDccAmount(tx.getPaymentResult().getDccAmount().toPlainString())
                    .setDccCurrency(tx.getPaymentResult().getDccCurrency())
                    .setExchangeRate(String.valueOf(tx.getPaymentResult().getExchangeRate()))
                    .setMarkup(String.valueOf(tx.getPaymentResult().getMarkup()));
        }

        // The batch id is filled only when the clock is synced, and then it holds the synced time
        // value.
        if (TimeUtils.isTimeSynced()) {
            builder.setBatchId(TimeUtils.getSyncedTime());
        }

        return builder.build();
    }

    /**
     * The error message is appended only for a declined BLIK session. For example, code 7, name D
     * and message "m" give "(7) D: m". Without an error type the result is "ACTION MISSING
     * Transaction Failed: m".
     */
    public static String transactionMessage(PaymentError paymentError, String action, boolean blikSessionDeclined) {
        if (paymentError == null) {
            return "Transaction successful";
        }
        String suffix = blikSessionDeclined && paymentError.message != null ? ": " + paymentError.message : "";
        if (paymentError.errorType != null) {
            String errorMessage = "(" + paymentError.errorType.getCode() + ") " + paymentError.errorType.name();
            return (errorMessage + suffix);
        } else
            return action + " Transaction Failed" + suffix;
    }

    /**
     * Only the action is read. appId and callback are not taken from this URI.
     */
    public static TerminalConfig parseWebPosActivationRequest(Uri request) {
        String action = request.getQueryParameter("action");
        TerminalConfig.TerminalConfigBuilder configBuilder = new TerminalConfig.TerminalConfigBuilder();
        configBuilder.withAction(action);
        return configBuilder.build();
    }
}
