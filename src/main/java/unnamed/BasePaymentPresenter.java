/*
 * Answers the questions payment screens ask about the terminal: which payment methods, request
 * actions and features the current request, feature set and stored transaction allow, plus
 * switches that reset or set session and settings flags. Collaborators come through Provider
 * fields; the no-argument constructor's providers look up or create their object on each get(),
 * while the second constructor's return the passed instance every time. Most checks read the
 * current request from PaymentSdk, the features from AppContainer and the transaction from the
 * AppContext provider at call time, so they follow whatever state is current. Results of
 * background updates reach callbacks through notifyResult on the main-looper handler, and
 * subclasses supply refreshUi.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.daltatec.spoc.payapp.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import androidx.core.os.HandlerCompat;
import androidx.lifecycle.Transformations;

import kotlin.collections.SetsKt;

public abstract class BasePaymentPresenter implements PaymentContract {
    /**
     * Command strings isKnownAction accepts, matched exactly and case-sensitively against the
     * request's command.
     */
    public static final Set<String> knownActions = new HashSet<>(SetsKt.setOf("set_printing_settings", "getPrintingSettings", "foreground", "batch", "reset", "setOnline"));
    public final Executor executor;
    /**
     * Source of the AppContext whose current Transaction the sale, void, message, notes and time
     * checks read; it is asked again on every call, so nothing here caches a transaction.
     */
    public final Provider<AppContext> transactionProvider;
    /**
     * notifyResult posts through this handler, which runs callbacks on the main thread.
     */
    public final Handler mainHandler;
    /**
     * Supplies the LogCleaner that getPrintCopies, isPrinterJammed, hasCustomReceipt and
     * resetAllSettings read or clean.
     */
    public final Provider<LogCleaner> printerSettingsProvider;
    public final Provider<DeviceModeChecker> modeProvider;
    public final Provider<SettingsStore> preferencesProvider;
    /**
     * SettingsPreferences holding the toggles that the tipping, cashback, auto-print, tip-adjust
     * and amount-limit methods read or write.
     */
    public final Provider<SettingsPreferences> posConfigProvider;
    public final Provider<AnalyticsClient> extrasProvider;
    /**
     * Plain flag kept only for setEnabled and isEnabled; no other method here reads it.
     */
    public boolean enabled;

    /**
     * Fetches the executor from AppComponent right away, so AppComponent must be set up before
     * construction; the other lookups wait until their provider's first get().
     */
    public BasePaymentPresenter() {
        Logger2.debug("Constructor : %s", this.getClass().getName());

        this.transactionProvider = () -> AppComponent.getInstance().get(AppContext.class);
        // createAsync makes posted messages asynchronous, so sync barriers on the main looper do
        // not hold back result callbacks.
        this.mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
        this.printerSettingsProvider = () -> new LogCleaner();
        this.modeProvider = () -> new DeviceModeChecker();
        this.preferencesProvider = () -> new SettingsStore();
        this.executor = AppComponent.getInstance().getExecutor();
        this.posConfigProvider = () -> SettingsPreferences.getInstance();
        this.extrasProvider = AnalyticsClientFactory::create;
    }

    /**
     * Wraps each argument in a provider that returns that same object on every get(), in place of
     * the default lookups.
     */
    public BasePaymentPresenter(AppContext appContext, Handler handler, LogCleaner printSettings, DeviceModeChecker modeHelper, SettingsStore store, Executor executor,
                                SettingsPreferences settings, AnalyticsClient extras) {
        Logger2.debug("Constructor : %s", this.getClass().getName());

        this.transactionProvider = () -> appContext;
        this.mainHandler = handler;
        this.printerSettingsProvider = () -> printSettings;
        this.modeProvider = () -> modeHelper;
        this.preferencesProvider = () -> store;
        this.executor = executor;
        this.posConfigProvider = () -> settings;
        this.extrasProvider = () -> extras;
    }

    public boolean isInstallmentsEnabled() {
        return TerminalStatus.getInstance().isInstallmentsFlag();
    }

    public boolean isPosReady() {
        // hasSessionData runs first and guards against a missing request before the session-active
        // flag is read; the && short-circuit is what keeps this from dereferencing null.
        return this.hasSessionData() && PaymentSdk.getInstance().getCurrentRequest().isSessionActiveFlag();
    }

    public boolean isCardReaderEnabled() {
        return this.getSessionSettings().isReaderEnabled();
    }

    public void saveLastSyncTime() {
        // Stamps the card reader with the current wall-clock time; getElapsedTime does not read
        // this value, it reads the one setLastSyncTime stores.
        AppContainer.getContainer().getPaymentProcessor().getCardReader().setTimestamp(System.currentTimeMillis());
    }

    public void clearSpecialModes() {
        // Clears the processor's transaction flag and the three listener flags of its current
        // transaction, which must exist for these calls to succeed.
        AppContainer.getContainer().getPaymentProcessor().setTransactionFlag(false);
        AppContainer.getContainer().getPaymentProcessor().getTransaction().setResultListener(false);
        AppContainer.getContainer().getPaymentProcessor().getTransaction().setPaymentListener(false);
        AppContainer.getContainer().getPaymentProcessor().getTransaction().setReceiptListener(false);
    }

    public boolean isCashbackEnabled() {
        // The answer comes from the zeroconf preference in SettingsPreferences.
        return posConfigProvider.get().getZeroconfEnabled().read();
    }

    public boolean isDebugOnlyMode() {
        return this.getSettings().isDebugOnly();
    }

    public boolean isTimeoutExceeded() {
        // Strictly greater than: an elapsed time equal to the converted hour does not count as
        // exceeded.
        return this.getElapsedTime() > DateUtils.hoursToMillis(1.0);
    }

    public void disableInstallments() {
        // Keeps three places in step: the processor's done flag, its installment count reset to 0,
        // and the TerminalStatus flag; setInstallments(false) does the same with a different log
        // line.
        this.getSettings().setDone(false);
        this.getSettings().setInstallmentCount(0);
        TerminalStatus.getInstance().setInstallmentsFlag(false);
        Logger2.info("installments dissabled ");
    }

    public boolean isAutoPrintEnabled() {
        return posConfigProvider.get().isAutoPrintSet();
    }

    public boolean isQrPayconicAllowed() {
        // Payconiq needs the feature plus the exclusions PayPal, Alipay, BLIK and Satispay share:
        // no referenced sale, an unlocked session, no sale ref, tips not disabled and no
        // transaction message. QR default skips the tip check, Iris skips the message check and
        // Klarna skips both.
        return this.isPayconiqAvailable() && !this.isSaleTransaction() && !this.isSessionLocked() && !this.hasSaleReference() && !this.isNoTipMode() && !this.hasTransactionMessage();
    }

    public boolean isTipEnabledForSession() {
        return AppContainer.getContainer().getFeatureUtils().isTipSessionEnabled();
    }

    public void resetTipSettings() {
        // Counterpart of enableTips; the processor's tip state is held in its offline setting, so
        // both places must change together.
        this.getSettings().setOffline(false);
        TerminalStatus.getInstance().setTipsFlag(false);
    }

    public boolean isPosTipsAllowed() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isPosTipsFlag();
    }

    public boolean isPaymentTypeSupported(PaymentMethod type) {
        // Debug-only mode narrows support to card-present payments and ignores every other
        // availability check.
        if (this.isDebugOnlyMode()) {
            return type == PaymentMethod.CARD_PRESENT;
        } else {
            switch (type) {
                // Card present needs no further check; every other constant defers to its own
                // availability method.
                case CARD_PRESENT:
                    return true;
                case MOTO:
                    return this.isMotoAllowed();
                case IRIS:
                    return this.isIrisAvailable();
                case PAYPAL:
                    return this.isPaypalAvailable();
                case KLARNA:
                    return this.isKlarnaAvailable();
                case ALIPAY:
                    return this.isAlipayAvailable();
                case SATISPAY:
                    return this.isSatispayAvailable();
                case QR_PAYCONIC:
                    return this.isQrPayconicAllowed();
                case QR_DEFAULT:
                    return this.isQrDefaultAvailable();
                case BLIK:
                    return this.isBlikAvailable();
            }
        }
        // Reached when type matches none of the cases above; a null type throws
        // NullPointerException at the switch instead.
        throw new IncompatibleClassChangeError();
    }

    public boolean isTippingAllowed() {
        // Starts from the TIPPING feature and clears it when the installments toggle is off, the
        // session is locked, or the preauth, tip and refund toggles are all off. For example,
        // feature on, installments on, unlocked and only tip on keeps it true.
        boolean tipping = isTippingEnabled();
        if (!this.posConfigProvider.get().getInstallmentsEnabled().read()) {
            tipping = false;
        }
        if (this.getSettings().isLocked()) {
            tipping = false;
        }
        if (!this.posConfigProvider.get().getPreauthSetting().read() && !this.posConfigProvider.get().getTipOn().read() && !this.posConfigProvider.get().getRefundSetting().read()) {
            tipping = false;
        }
        // A ready session with tipping decides on its own, ignoring the checks above
        if (this.isReadyForTransaction() && this.isTippingEnabled()) {
            // In a ready session a referenced sale or a voided transaction refuses tipping;
            // otherwise the installments toggle must be on and the transaction must have no time
            // set, so a fresh session with no transaction depends on that toggle alone.
            if (this.isSaleTransaction()) {
                return false;
            }
            if (this.isVoidedTransaction()) {
                return false;
            }
            return this.posConfigProvider.get().getInstallmentsEnabled().read() && !this.hasTransactionTime();
        }
        return tipping;
    }

    public void clearPaymentOptions() {
        // Turns off the installments, tip and preauth toggles. With installments off both branches
        // of isTippingAllowed return false, so tipping stays refused until that toggle is written
        // true again.
        if (this.posConfigProvider != null) {
            this.posConfigProvider.get().getInstallmentsEnabled().write(false);
            this.posConfigProvider.get().getTipOn().write(false);
            this.posConfigProvider.get().getPreauthSetting().write(false);
        }
    }

    public boolean isSecondaryFlagEnabled() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isSecondaryFlag();
    }

    public boolean isReferenceOptionEnabled() {
        return this.getFeatures().isAllowed(Features.Feature.REF_OPTION);
    }

    public boolean hasSignatureBitmap() {
        // Both bitmaps are loaded before printing is checked, so the database read happens even
        // when printing is not allowed; either bitmap alone is enough.
        Bitmap bitmap = DatabaseManager.getInstance().loadBitmap(true);
        Bitmap bitmapEmv = DatabaseManager.getInstance().loadBitmap(false);
        boolean hasBitmap = bitmap != null || bitmapEmv != null;
        return this.isPrintingAllowed() && hasBitmap;
    }

    public void enableInstallments() {
        // Mirror of disableInstallments; the count goes back to 0 on enabling as well.
        this.getSettings().setDone(true);
        this.getSettings().setInstallmentCount(0);
        TerminalStatus.getInstance().setInstallmentsFlag(true);
        Logger2.info("installments enabled ");
    }

    public boolean isVoucherEnabled() {
        return preferencesProvider.get().isSecondaryFlagOn();
    }

    public boolean isPaypalAvailable() {
        return this.isPaypalEnabled() && !this.isSaleTransaction() && !this.isSessionLocked() && !this.hasSaleReference() && !this.isNoTipMode() && !this.hasTransactionMessage();
    }

    public boolean isPrintingAllowed() {
        return this.isOnlineDevice();
    }

    public void setInstallments(boolean enabled) {
        // General form of the two installment switches: the count is reset to 0 whichever way the
        // flag goes.
        this.getSettings().setDone(enabled);
        this.getSettings().setInstallmentCount(0);
        TerminalStatus.getInstance().setInstallmentsFlag(enabled);
        Logger2.info("installments enabled=%b", enabled);
    }

    public boolean isAlipayAvailable() {
        return this.isAlipayAllowed() && !this.isSaleTransaction() && !this.isSessionLocked() && !this.hasSaleReference() && !this.isNoTipMode() && !this.hasTransactionMessage();
    }

    public boolean hasSessionData() {
        // Null-safe guard for callers that would otherwise dereference the current request or its
        // session data.
        return PaymentSdk.getInstance().getCurrentRequest() != null && PaymentSdk.getInstance().getCurrentRequest().getSessionData() != null;
    }

    // Checks that the current request carries everything its action needs
    public boolean isRequestValid() {
        // A ready AppContext makes the request valid without looking at the request at all.
        if (this.transactionProvider.get().isReady()) {
            return true;
        }
        TerminalConfig config = PaymentSdk.getInstance().getCurrentRequest();
        if (config == null) {
            return false;
        }
        // Only a request that is not yet handled and carries no error is examined further; one
        // flagged invalid is refused.
        if (!config.isHandled() && config.getError() == null) {
            if (config.isInvalid()) {
                return false;
            }
            // Command, request id and callback must each be present and non-empty; without all
            // three the request fails at the final return false.
            if (config.getCommand() != null && !config.getCommand().isEmpty() && config.getRequestId() != null && !config.getRequestId().isEmpty() && config.getCallback() != null
                    && !config.getCallback().isEmpty()) {
                if (PaymentSdk.isRequestAction("activatePos")) {
                    String sourceId = config.getSourceId();
                    // Credentials pass with either an api key plus a source id or an order code
                    // alone: api key set, source id empty and order code present is accepted, all
                    // three empty is refused.
                    if ((TextUtils.isEmpty(config.getApiKey()) || TextUtils.isEmpty(sourceId)) && TextUtils.isEmpty(config.getOrderCode())) {
                        return false;
                    }
                    if (!PaymentSdk.isValidNumber(config.getCurrencyCodeValue())) {
                        return false;
                    }
                    // Non-empty session data makes the session-active flag the answer; otherwise
                    // the activation request falls through to the later action checks.
                    if (config.getSessionData() != null && !config.getSessionData().isEmpty()) {
                        return config.isSessionActiveFlag();
                    }
                }
                if (PaymentSdk.isRequestAction("set_printing_settings")) {
                    // A printing-settings request is valid unless its printing mode is 3.
                    return config.getPrintingMode() != 3;
                }
                if (PaymentSdk.isRequestAction("setMode")) {
                    // A setMode request needs a mode string that parses to 0 through 3.
                    return this.isValidMode(config.getMode());
                }
                return true;
            }
        }
        return false;
    }

    public void enableTips() {
        // Sets the processor's offline setting and the TerminalStatus tips flag together, the
        // reverse of resetTipSettings.
        this.getSettings().setOffline(true);
        TerminalStatus.getInstance().setTipsFlag(true);
    }

    public boolean isQrDefaultAvailable() {
        return this.isQrDefaultEnabled() && !this.isSaleTransaction() && !this.isSessionLocked() && !this.hasSaleReference() && !this.hasTransactionMessage();
    }

    public boolean hasActivationData() {
        // The preference is read twice; a null read counts as false instead of failing the
        // unboxing.
        BooleanPreference pinEnabled = this.posConfigProvider.get().getPinEnabled();
        return pinEnabled.read() != null && (Boolean) pinEnabled.read();
    }

    public DeviceInfo getDeviceInfo() {
        return AppContainer.getContainer().getDeviceInfo();
    }

    public boolean isAnyMethodAvailable() {
        // Covers the same eight methods as getAvailableMethods, stopping at the first hit, so it
        // is true exactly when that list would be non-empty; card present and MOTO are not
        // considered.
        if (this.isIrisAvailable()) {
            return true;
        }
        if (this.isQrDefaultAvailable()) {
            return true;
        }
        if (this.isAlipayAvailable()) {
            return true;
        }
        if (this.isQrPayconicAllowed()) {
            return true;
        }
        if (this.isKlarnaAvailable()) {
            return true;
        }
        if (this.isPaypalAvailable()) {
            return true;
        }
        if (this.isSatispayAvailable()) {
            return true;
        }
        return this.isBlikAvailable();
    }

    public boolean isPrinterConnected() {
        return AppContainer.getContainer().getPrinterManager().isConnected();
    }

    public Long getTransactionNumber() {
        // Null, not 0, means there is no transaction, so callers must handle a null Long.
        Transaction transaction = this.transactionProvider.get().getTransaction();
        if (transaction != null) {
            return (long) transaction.getNumber();
        }
        return null;
    }

    public boolean isNewBatchAllowed() {
        return this.getFeatures().isAllowed(Features.Feature.NEW_BATCH);
    }

    public boolean isPreauthAllowed() {
        return AppContainer.getContainer().getFeatures().isAllowed(Features.Feature.PREAUTH);
    }

    public Integer getCurrencyCode() {
        // Needs a current request; a currency code that is not a decimal integer makes parseInt
        // throw NumberFormatException.
        return PaymentSdk.getInstance().getCurrentRequest().getCurrencyCodeValue() != null ?
            Integer.parseInt(PaymentSdk.getInstance().getCurrentRequest().getCurrencyCodeValue()) : null;
    }

    public boolean isSaleTransaction() {
        // Counts as a sale only with a non-null reference; hasSaleReference checks the separate
        // sale-ref field instead.
        Transaction transaction = this.transactionProvider.get().getTransaction();
        return transaction != null && transaction.getType() == OperationType.SALE && transaction.getReference() != null;
    }

    public boolean isNoTipMode() {
        return this.getSettings().isTipDisabled();
    }

    public androidx.lifecycle.LiveData<Integer> getFormattedAmountLive() {
        // The mapping runs for each value the amount-limit setting emits, and requireNonNull
        // throws if that value is null.
        return Transformations.map(this.posConfigProvider.get().getAmountLimitSetting().observe(), integer -> CardRules.INSTANCE.validate(Objects.requireNonNull(integer)));
    }

    public boolean isBlikAvailable() {
        return this.isBlikAllowed() && !this.isSaleTransaction() && !this.isSessionLocked() && !this.hasSaleReference() && !this.isNoTipMode() && !this.hasTransactionMessage();
    }

    public boolean isVoidAllowed() {
        return this.getFeatures().isAllowed(Features.Feature.VOID);
    }

    public int getBatchCount() {
        return DeviceStateStore.getInstance().getBatchCounter();
    }

    public boolean isSoftPos() {
        // Reads a newly created SettingsStore, not preferencesProvider, so a store passed to the
        // second constructor does not affect this; isPhysicalPos, isFeatureEnabled and
        // getDisplayName do the same.
        return new SettingsStore().getPosType() == 2;
    }

    public boolean isSendMoneyRefundAllowed() {
        return this.getFeatures().isAllowed(Features.Feature.SEND_MONEY_UNREFERENCED_REFUND);
    }

    public AccountApiClient getReceiptCache() {
        return AppContainer.getContainer().getAccountApiClient();
    }

    public boolean isOnlineDevice() {
        return CardParamsRegistry.isOnline();
    }

    public boolean isReceiptEnabled() {
        return this.getSettings().isReceiptEnabled();
    }

    public String getTransactionReference() {
        Transaction transaction = this.transactionProvider.get().getTransaction();
        if (transaction != null) {
            return transaction.getReference();
        }
        return null;
    }

    public boolean isAnyPrinterSupported() {
        return FeatureUtils.hasPrinterFeature() || FeatureUtils.hasPrinterFeatureLegacy();
    }

    public boolean isPrinterReady() {
        return FeatureUtils.isPrinterAvailable();
    }

    public PaymentCode getPaymentMethod() {
        // The reseller's receipt info is the PaymentCode that getPaymentCodeValue and
        // getPaymentType build on; null when the reseller params or their receipt info are
        // missing.
        ResellerParams resellerParams = this.getSettingsStore().getResellerParams();
        if (resellerParams != null && resellerParams.getReceiptInfo() != null) {
            return resellerParams.getReceiptInfo();
        }
        return null;
    }

    public boolean isPrinterSupportedPlatform() {
        return FeatureUtils.hasPlatformPrinter() || FeatureUtils.hasPlatformPrinterLegacy();
    }

    public boolean isResetOptionEnabled() {
        // Same check as isResetMenuEnabled.
        return PaymentSdk.isRequestAction("reset");
    }

    public String getMerchantId() {
        // Returns the request's order code, or null when there is no request or no order code.
        if (PaymentSdk.getInstance().getCurrentRequest() != null && PaymentSdk.getInstance().getCurrentRequest().getOrderCode() != null) {
            return PaymentSdk.getInstance().getCurrentRequest().getOrderCode();
        }
        return null;
    }

    public boolean isEmvEnabled() {
        return CardParamsRegistry.isEmvEnabled();
    }

    public boolean isSaleAllowed() {
        return this.getFeatures().isAllowed(Features.Feature.SALE);
    }

    public String getApiKey() {
        if (PaymentSdk.getInstance().getCurrentRequest() != null && PaymentSdk.getInstance().getCurrentRequest().getApiKey() != null) {
            return PaymentSdk.getInstance().getCurrentRequest().getApiKey();
        }
        return null;
    }

    public boolean isTerminalNameSet() {
        // Tests the AID of the processor's current transaction against SchemeAidUtils' known
        // prefixes.
        return SchemeAidUtils.startsWithKnownPrefix(AppContainer.getContainer().getPaymentProcessor().getTransaction().getAid());
    }

    public boolean isSatispayAvailable() {
        return this.isSatispayEnabled() && !this.isSaleTransaction() && !this.isSessionLocked() && !this.hasSaleReference() && !this.isNoTipMode() && !this.hasTransactionMessage();
    }

    public String getOperatorId() {
        if (PaymentSdk.getInstance().getCurrentRequest() != null && PaymentSdk.getInstance().getCurrentRequest().getSourceId() != null) {
            return PaymentSdk.getInstance().getCurrentRequest().getSourceId();
        }
        return null;
    }

    public boolean isVoidedTransaction() {
        Transaction transaction = this.transactionProvider.get().getTransaction();
        return transaction != null && transaction.isVoided();
    }

    public boolean isScaRequired() {
        PaymentProcessor.TransactionKind kind = AppContainer.getContainer().getPaymentProcessor().getTransactionType();
        // Only the two SCA transaction kinds count; every other kind, and null, gives false.
        return kind == PaymentProcessor.TransactionKind.SCA_TRANSACTION_300 ||
            kind == PaymentProcessor.TransactionKind.SCA_TRANSACTION_301;
    }

    public String getAuthCode() {
        // Hands out the request's command value only for an activatePos request; other actions get
        // null.
        if (this.isPosActivated() && this.getLoyaltyCode() != null) {
            return this.getLoyaltyCode();
        }
        return null;
    }

    public boolean isBatchActionEnabled() {
        return PaymentSdk.isRequestAction("batch");
    }

    public boolean isSendLogsEnabled() {
        return PaymentSdk.isRequestAction("sendLogs");
    }

    public String getLoyaltyCode() {
        // An empty command value is treated like a missing one and gives null.
        if (PaymentSdk.getInstance().getCurrentRequest() != null && PaymentSdk.getInstance().getCurrentRequest().getCommandValue() != null && !PaymentSdk.getInstance().getCurrentRequest().getCommandValue().isEmpty()) {
            return PaymentSdk.getInstance().getCurrentRequest().getCommandValue();
        }
        return null;
    }

    public boolean isResetMenuEnabled() {
        return PaymentSdk.isRequestAction("reset");
    }

    public boolean isCameraAvailable() {
        return HardwareChecker.getInstance().isCameraPresent();
    }

    public FeatureUtils getSessionSettings() {
        return AppContainer.getContainer().getFeatureUtils();
    }

    public boolean isPosActivated() {
        return PaymentSdk.isRequestAction("activatePos");
    }

    public boolean isNfcAvailable() {
        return HardwareChecker.getInstance().isNfcPresent();
    }

    public int getPrintCopies() {
        // -1 means no copy count is configured, so the LogCleaner status is used: a count of 2
        // returns 2, a count of -1 returns the status.
        int copies = AppContainer.getContainer().getFeatureUtils().getCopiesCount();
        return copies == -1 ? this.printerSettingsProvider.get().getStatus() : copies;
    }

    public boolean isKnownAction() {
        TerminalConfig config = PaymentSdk.getInstance().getCurrentRequest();
        // Needs a current request; a null command simply is not contained in the set.
        return knownActions.contains(config.getCommand());
    }

    public boolean isSetModeEnabled() {
        return PaymentSdk.isRequestAction("setMode");
    }

    public TransactionOutcome getPaymentStatus() {
        return TransactionOutcome.of(this.transactionProvider.get().getTransaction());
    }

    public boolean isPosVerificationEnabled() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isVerificationEnabled();
    }

    public boolean isSetModeValid() {
        TerminalConfig config = PaymentSdk.getInstance().getCurrentRequest();

        // isValidMode already limits the mode to 0 through 3, and only 1 or 2 is accepted here:
        // "0" gives false, "2" gives true and "abc" fails isValidMode.
        if (PaymentSdk.isRequestAction("setMode") && this.isValidMode(config.getMode())) {
            try {
                int mode = Integer.parseInt(config.getMode());
                return mode == 1 || mode == 2;
            } catch (Exception ex) {
                Logger2.error(ex);
            }
        }
        return false;
    }

    public DeviceModeChecker getModeSettings() {
        return this.modeProvider.get();
    }

    public boolean isMerchantMode() {
        return this.posConfigProvider.get().getAttendedModeNumber() == 3;
    }

    public boolean isSetOnlineEnabled() {
        return PaymentSdk.isRequestAction("setOnline");
    }

    public PaymentMethod getPaymentType() {
        // Maps the reseller payment code to a method, falling back to QR default for a null or
        // unmatched code: 23 gives PAYPAL, 5 gives QR_DEFAULT. IRIS, card present and MOTO are
        // never returned.
        Integer paymentMethod = this.getPaymentCodeValue();
        if (paymentMethod == null) {
            return PaymentMethod.QR_DEFAULT;
        }

        switch (paymentMethod) {
            case 9: {
                return PaymentMethod.ALIPAY;
            }
            case 23: {
                return PaymentMethod.PAYPAL;
            }
            case 26: {
                return PaymentMethod.KLARNA;
            }
            case 28: {
                return PaymentMethod.QR_PAYCONIC;
            }
            case 40: {
                return PaymentMethod.BLIK;
            }
            case 43: {
                return PaymentMethod.SATISPAY;
            }
            default: {
                return PaymentMethod.QR_DEFAULT;
            }
        }
    }

    public androidx.lifecycle.LiveData<Boolean> isMerchantEligibleLive() {
        // Re-evaluates isMerchantEligible each time the config response emits.
        return Transformations.map(this.posConfigProvider.get().getConfigResponseLive(), response -> this.isMerchantEligible(response));
    }

    public boolean isSetPrintingEnabled() {
        return PaymentSdk.isRequestAction("set_printing_settings");
    }

    public LogCleaner getLogCleaner() {
        return this.printerSettingsProvider.get();
    }

    public boolean isDccEnabled() {
        return AppContainer.getContainer().getFeatureUtils().isDccEnabled();
    }

    public boolean isTipAdjustEnabled() {
        return this.posConfigProvider.get().getTipAdjustSetting().read();
    }

    public Features getFeatures() {
        return AppContainer.getContainer().getFeatures();
    }

    public boolean isSurchargeEnabled() {
        return AppContainer.getContainer().getFeatureUtils().isSurchargeEnabled();
    }

    public boolean isPosRefundAllowed() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isRefundFlag();
    }

    public CardSession getCardSession() {
        return CardSessionManager.getInstance().getCurrentSession();
    }

    public boolean isTaxEnabled() {
        return AppContainer.getContainer().getFeatureUtils().isTaxEnabled();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String getDisplayName() {
        // Prefers the stored account name and falls back to the default name; either one passes
        // through FormatUtils.normalize.
        SettingsStore store = new SettingsStore();
        String displayName = store.getDefaultName();
        return FormatUtils.normalize(store.getPaymentInfo() != null && store.getPaymentInfo().getAccountName() != null
            ? store.getPaymentInfo().getAccountName() : displayName);
    }

    public Integer getPaymentCodeValue() {
        // Null when there is no reseller payment code; getPaymentType treats that null as QR
        // default.
        PaymentCode paymentCode = this.getPaymentMethod();
        if (paymentCode != null) {
            return paymentCode.getCode();
        }
        return null;
    }

    public boolean isCashbackAllowed() {
        return AppContainer.getContainer().getFeatureUtils().isCashbackOn();
    }

    public boolean isModeOne() {
        return this.getModeSettings().getMode() == 1;
    }

    public PaymentInfo getPaymentInfo() {
        // Stored payment info is returned only while the client token holds both an access and a
        // refresh token; otherwise null even if info is stored.
        AuthToken token = this.getSettingsStore().getClientToken();
        return this.getSettingsStore().getPaymentInfo() != null && token != null && token.getAccessToken() != null && token.getRefreshToken() != null
            ? this.getSettingsStore().getPaymentInfo() : null;
    }

    public boolean hasTransactionMessage() {
        Transaction tx = this.transactionProvider.get().getTransaction();
        return tx != null && tx.getMessage() != null;
    }

    public boolean isTippingEnabled() {
        return this.getFeatures().isAllowed(Features.Feature.TIPPING);
    }

    public TerminalInfo getTerminalInfo() {
        return AppContainer.getContainer().getTerminalInfo();
    }

    public boolean isPosAutoSigning() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isAutoSigning();
    }

    public boolean isPhysicalPos() {
        return new SettingsStore().getPosType() == 1;
    }

    public SettingsStore getSettingsStore() {
        return this.preferencesProvider.get();
    }

    public SettingsStore getPreferences() {
        return this.preferencesProvider.get();
    }

    public boolean isForegroundAllowed() {
        return PaymentSdk.isRequestAction("foreground");
    }

    public boolean isUkTaxiEnabled() {
        return this.getFeatures().isAllowed(Features.Feature.UKTAXI);
    }

    public boolean isCardSessionActive() {
        return CardSessionManager.getInstance().isActive();
    }

    public String getSessionId() {
        return String.valueOf(this.preferencesProvider.get().getSourceTerminalId());
    }

    public boolean isActivationCodeAllowed() {
        return PaymentSdk.isRequestAction("getActivationCode");
    }

    public boolean isValidMode(String mode) {
        // parseInt does not trim and rejects null, so "3" passes while "4", " 1" and null all give
        // false.
        try {
            int m = Integer.parseInt(mode);
            return m >= 0 && m <= 3;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public ArrayList<PaymentMethod> getAvailableMethods() {
        // A new list each call, filled in a fixed order (Iris, BLIK, QR default, Alipay, Payconiq,
        // Klarna, PayPal, Satispay); card present and MOTO are never added.
        ArrayList<PaymentMethod> methods = new ArrayList<>();
        if (this.isIrisAvailable()) {
            methods.add(PaymentMethod.IRIS);
        }

        if (this.isBlikAvailable()) {
            methods.add(PaymentMethod.BLIK);
        }

        if (this.isQrDefaultAvailable()) {
            methods.add(PaymentMethod.QR_DEFAULT);
        }

        if (this.isAlipayAvailable()) {
            methods.add(PaymentMethod.ALIPAY);
        }

        if (this.isQrPayconicAllowed()) {
            methods.add(PaymentMethod.QR_PAYCONIC);
        }

        if (this.isKlarnaAvailable()) {
            methods.add(PaymentMethod.KLARNA);
        }

        if (this.isPaypalAvailable()) {
            methods.add(PaymentMethod.PAYPAL);
        }

        if (this.isSatispayAvailable()) {
            methods.add(PaymentMethod.SATISPAY);
        }

        return methods;
    }

    public boolean isGetPrintingEnabled() {
        return PaymentSdk.isRequestAction("getPrintingSettings");
    }

    public final Boolean isMerchantEligible(ConfigResponse response) {
        // Eligible only when the stored merchant id has an entry in the response whose status is
        // 3; a missing id, response or entry gives false.
        String merchantId = this.preferencesProvider.get().getMerchantId();
        if (merchantId == null || response == null) {
            return false;
        }
        ConfigEntry entry = response.getEntry(merchantId);
        return entry != null && entry.getStatus() == 3;
    }

    public long getElapsedTime() {
        // Milliseconds since the value last stored through setLastSyncTime, which
        // isTimeoutExceeded compares with an hour.
        return System.currentTimeMillis() - DeviceStateStore.getInstance().getLastSyncValue();
    }

    public boolean hasTransactionNotes() {
        Transaction transaction = this.transactionProvider.get().getTransaction();
        return transaction != null && transaction.getNotes() != null;
    }

    public boolean isFeatureEnabled() {
        return new SettingsStore().isFeatureEnabled();
    }

    public long getTransactionTime() {
        Transaction transaction = this.transactionProvider.get().getTransaction();
        // 0 stands for no transaction; hasTransactionTime treats only times above 0 as set.
        if (transaction != null) {
            return transaction.getTime();
        }
        return 0;
    }

    public boolean isSaleInstallmentsAllowed() {
        return this.getFeatures().isAllowed(Features.Feature.SALE_INSTALLMENTS);
    }

    public <T extends ResultPayload> void notifyResult(UpdateEvent<T> event, ResultCallback<T> callback) {
        // Posting moves every callback onto the main thread even when the event comes from the
        // executor; a null callback or an unlisted event subtype is dropped without notice.
        this.mainHandler.post(() -> {
            if (callback != null) {
                if (event instanceof UpdateEvent.Success) {
                    callback.onSuccess((UpdateEvent.Success<T>) event);
                } else if (event instanceof UpdateEvent.Loading) {
                    callback.onLoading((UpdateEvent.Loading<T>) event);
                } else if (event instanceof UpdateEvent.Failure) {
                    // The result and its nested error are each null-checked, so a failure with no
                    // result reaches onFailure instead of throwing.
                    UpdateEvent.Failure<T> error = (UpdateEvent.Failure<T>) event;
                    // A connection error goes to onConnectionError, the same as Completed, not to onFailure.
                    // Any other error, including one with no result, goes to onFailure.
                    if (error.result != null && error.result.error != null && error.result.error.errorCode != null && error.result.error.errorCode.equals(ErrorCode.CONNECTION_ERROR)) {
                        callback.onConnectionError();
                    } else {
                        callback.onFailure(error);
                    }
                } else if (event instanceof UpdateEvent.Progress) {
                    callback.onProgress((UpdateEvent.Progress<T>) event);
                } else if (event instanceof UpdateEvent.NotAllowed) {
                    callback.onNotAllowed((UpdateEvent.NotAllowed<T>) event);
                } else if (event instanceof UpdateEvent.Completed) {
                    callback.onConnectionError();
                }
            }
        });
    }

    public Transaction getTransaction() {
        return this.transactionProvider.get().getTransaction();
    }

    public boolean isSessionLocked() {
        return this.getSettings().isLocked();
    }

    public abstract void refreshUi();

    public PaymentProcessor getSettings() {
        // Returns the PaymentProcessor, which holds the session flags that the installment, tip,
        // lock and counter methods change.
        return AppContainer.getContainer().getPaymentProcessor();
    }

    public boolean isIrisAvailable() {
        // Iris skips the transaction-message exclusion that most other methods apply.
        return this.isIrisEnabled() && !this.isNoTipMode() && !this.isSaleTransaction() && !this.isSessionLocked() && !this.hasSaleReference();
    }

    public boolean isReadyForTransaction() {
        // Either an active SDK session or a ready AppContext counts as ready.
        return PaymentSdk.isSessionActive() || this.transactionProvider.get().isReady();
    }

    public final boolean isAlipayAllowed() {
        return this.getFeatures().isAllowed(Features.Feature.ALIPAY);
    }

    public boolean isTransactionApproved() {
        TransactionOutcome summary = this.getPaymentStatus();
        return summary != null && summary.isApproved();
    }

    public void disconnectPrinter() {
        if (AppContainer.getContainer().getPrinterManager().isConnected()) {
            AppContainer.getContainer().getPrinterManager().disconnect();
        }
    }

    public final boolean isQrDefaultEnabled() {
        // Enabled as soon as the store lists at least one allowed code.
        return !this.getSettingsStore().getAllowedCodes().isEmpty();
    }

    public boolean isPrintEnabled() {
        return FeatureUtils.isPrintFeature();
    }

    public void resetAllSettings() {
        // Clears the stored options, cleans the log, drops three TerminalStatus flags and then
        // sets both the status level and the device mode to 2.
        SettingsPreferences.getInstance().resetPaymentOptions();
        SettingsPreferences.getInstance().resetTipSettings();
        SettingsPreferences.getInstance().resetPaymentOptions();
        this.getLogCleaner().clean();
        TerminalStatus.getInstance().setFlagOne(false);
        TerminalStatus.getInstance().setFlagTwo(false);
        TerminalStatus.getInstance().setFlagThree(false);
        TerminalStatus.getInstance().setLevel(2);
        this.getModeSettings().setMode(2);
    }

    public boolean isAnyMethodEnabled() {
        // Checks only features and configuration, without the transaction and session exclusions,
        // so it can be true while isAnyMethodAvailable is false.
        return this.isIrisEnabled() ||
            this.isQrDefaultEnabled() ||
            this.isAlipayAllowed() ||
            this.isPayconiqAvailable() ||
            this.isKlarnaFlagSet() ||
            this.isPaypalEnabled() ||
            this.isSatispayEnabled() ||
            this.isBlikAllowed();
    }

    public boolean isTerminalOnline() {
        return TerminalNetwork.isOnline();
    }

    public void disableReceipts() {
        this.getSettings().setReceiptsEnabled(false);
    }

    public final boolean isBlikAllowed() {
        return AppContainer.getContainer().getFeatures().isAllowed(Features.Feature.BLIK);
    }

    public boolean isKlarnaAvailable() {
        return this.isKlarnaFlagSet() && !this.isSaleTransaction() && !this.isSessionLocked() && !this.hasSaleReference();
    }

    public void resetCounters() {
        // Clears the cancel and installment-flow flags and zeroes the retry count on the
        // processor.
        this.getSettings().setCancelFlag(false);
        this.getSettings().setInstallmentFlow(false);
        this.getSettings().setRetryCount(0);
    }

    public boolean isPrinterJammed() {
        // With the default constructor each getLogCleaner call yields a new LogCleaner, so the
        // status is read from that fresh instance.
        return this.getLogCleaner().getStatus() == 265;
    }

    public boolean isPosPrintingAllowed() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isPrintingFlag();
    }

    public void resetPrintState() {
        this.getSettings().setPinBypassed(false);
        this.getSettings().setRetryCount(0);
    }

    public boolean hasCustomReceipt() {
        return this.getLogCleaner().getStatus() == 260;
    }

    public boolean isPosPreauthAllowed() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isPreauthFlag();
    }

    public void refreshStatus() {
        this.getSettings().clearSession();
    }

    public boolean hasTransactionTime() {
        Transaction transaction = this.transactionProvider.get().getTransaction();
        return transaction != null && transaction.getTime() > 0;
    }

    public boolean isTipLimitSet() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isTipLimitSet();
    }

    public void setAmountLimit(Integer amountLimit) {
        // A null limit is ignored and the stored limit stays as it was.
        if (amountLimit != null) {
            this.posConfigProvider.get().getAmountLimitSetting().write(amountLimit);
        }
    }

    public boolean isIrisEnabled() {
        return AppContainer.getContainer().getFeatures().isAllowed(Features.Feature.IRIS);
    }

    public boolean isSignatureVerified() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isSignatureVerified();
    }

    public void setPrintCount(int printCount) {
        DeviceStateStore.getInstance().setPrintCountValue(printCount);
    }

    public final boolean isKlarnaFlagSet() {
        return AppContainer.getContainer().getFeatures().isAllowed(Features.Feature.KLARNA);
    }

    public boolean isCardEntryAllowed() {
        return this.isPosActivated() && PaymentSdk.getInstance().getCurrentRequest().isCardEntryAllowed();
    }

    public void saveLastUpdateTime() {
        AppContainer.getContainer().getPaymentProcessor().setLastTime(System.currentTimeMillis());
    }

    public boolean isMotoAvailable() {
        return this.getFeatures().isAllowed(Features.Feature.MOTO);
    }

    public boolean isLoyaltyBonusAvailable() {
        return this.getFeatures().isAllowed(Features.Feature.LOYALTY_ALPHA_BANK_BONUS);
    }

    public void setCashbackEnabled(boolean enabled) {
        this.preferencesProvider.get().setReseller(enabled);
    }

    public final boolean isPayconiqAvailable() {
        return AppContainer.getContainer().getFeatures().isAllowed(Features.Feature.PAYCONIQ);
    }

    public boolean isMotoAllowed() {
        // MOTO excludes transactions with notes rather than with a message, on top of the sale and
        // sale-ref checks.
        return this.getFeatures().isAllowed(Features.Feature.MOTO) &&
            !this.isSaleTransaction() &&
            !this.hasSaleReference() &&
            !this.hasTransactionNotes();
    }

    public void setLastSyncTime(long timestamp) {
        DeviceStateStore.getInstance().setLastSyncValue(timestamp);
    }

    public final boolean isPaypalEnabled() {
        return AppContainer.getContainer().getFeatures().isAllowed(Features.Feature.PAYPAL);
    }

    public boolean hasSaleReference() {
        Transaction transaction = this.transactionProvider.get().getTransaction();
        return transaction != null && transaction.getType() == OperationType.SALE && transaction.getSaleRef() != null;
    }

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public boolean isNetworkReady() {
        return KnownNetwork.isReady();
    }

    public final boolean isSatispayEnabled() {
        return AppContainer.getContainer().getFeatures().isAllowed(Features.Feature.SATISPAY);
    }

    public boolean isModeTwo() {
        return this.getModeSettings().getMode() == 2;
    }

    public void refreshIfReady() {
        // Clears the processor session only when isReadyForTransaction holds; otherwise nothing
        // changes.
        if (this.isReadyForTransaction()) {
            this.refreshStatus();
        }
    }

    /**
     * Whether the checkout's settings toggle (selection 13) is offered: the pre-authorisation of the
     * card sales, where the terminal takes cards.
     */
    public boolean isToggleAvailable() {
        // isPaymentTypeSupported answers true for card present in both its branches, so this
        // returns true whenever it returns.
        return isPaymentTypeSupported(PaymentMethod.CARD_PRESENT);
    }

    /** Whether the terminal sells offline: its offline (store and forward) sales are active. */
    public boolean isOffline() {
        return AppContainer.getInstance().getSafRepository().isActive();
    }

    /** The checkout's first value: the merchant it sells for (the trade name). */
    public String getPrimaryValue() {
        return getPreferences().getTradeName();
    }

    /** The checkout's second value: the currency it charges in. */
    public String getSecondaryValue() {
        // Null when no currency is stored.
        return getPreferences().getCurrency() != null ? getPreferences().getCurrency().getCurrencyCode() : null;
    }

    /** What the checkout's toggle does now: the card sales pre-authorised or charged. */
    public String getToggleValue() {
        boolean preauth = SettingsStore.getInstance().getToggleState().getValue();
        // Chooses between the two string resources by the stored toggle state and resolves them
        // through the app context.
        return AppContainer.getInstance().getContext().getString(preauth ? R.string.checkout_preauth_on : R.string.checkout_preauth_off);
    }
}
