package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The terminal's settings as the backend holds them: sync fetches them, then the RCE, print
 * setting and feature switches are read. sync, getRce and isPrintEnabled are Kotlin suspend
 * functions seen from Java (they take the continuation and return the result or the suspended
 * marker). The feature switches are the stored terminal parameters' (off without parameters). It
 * is also the terminal's configuration state (a refresh is pending while no parameters are held)
 * and its print settings.
 */
public class TerminalSettingsRepository implements ReceiptPrintPolicy, ConfigurationState, PrintSettingsRepository {
    /** The stored terminal parameters, or empty ones (every switch off) when none are stored. */
    private static ResellerParams params() {
        ResellerParams params = new SettingsStore().getTerminalParams();
        return params != null ? params : new ResellerParams();
    }

    /** The tips offered, in percent of the amount; none without parameters. */
    public java.util.List<Integer> getTipPercentages() {
        return params().tipPercentages != null ? params().tipPercentages : java.util.List.of();
    }

    /** The terminal's loyalty program, or null. */
    public LoyaltyParameters getLoyaltyParameters() {
        return params().loyaltyParameters;
    }

    /** The largest cashback, in minor units. */
    public long getCashbackLimit() {
        return params().cashbackLimit;
    }

    /** Whether the domestic schemes' cards are surcharged too. */
    public boolean isDomesticSurchargeEnabled() {
        return params().domesticSurchargeEnabled;
    }

    public boolean isDccEnabled() {
        return params().dccEnabled;
    }

    public boolean isMotoEnabled() {
        return params().motoEnabled;
    }

    public boolean isLoyaltyEnabled() {
        return params().loyaltyEnabled;
    }

    /** Fetches the terminal's parameters from the back end and stores them (AccountApiClient.updateTerminalParameters); kept as they are without an answer. */
    public Object sync(Continuation<? super Unit> continuation) {
        AppContainer.getContainer().getAccountApiClient().updateTerminalParameters(AppContainer.getInstance().getSerialNumber());
        return Unit.INSTANCE;
    }

    /** The RCE of this terminal: its merchant and terminal ids. */
    public Object getRce() {
        return new TerminalRce(DeviceStateStore.getInstance().getMerchantId(), DeviceStateStore.getInstance().getTerminalId(), 0);
    }

    /** Whether the RCE's terminal prints its receipts on its own (isAutoPrintEnabled). */
    public Object isPrintEnabled(TerminalRce rce, Continuation<? super Boolean> continuation) {
        return isAutoPrintEnabled(continuation);
    }

    /** Whether receipts print without asking: a copy prints and the cashier is not asked. */
    @Override
    public Object isAutoPrintEnabled(Continuation<? super Boolean> continuation) {
        return (shouldPrint(true) || shouldPrint(false)) && !isReceiptPromptEnabled();
    }

    /**
     * A configuration refresh is pending while the terminal holds no parameters, or once the card
     * parameters' next update is due (ConfigUtils.getNextUpdateDate).
     */
    @Override
    public boolean isPending() {
        java.util.Date next = ConfigUtils.getNextUpdateDate();
        return new SettingsStore().getTerminalParams() == null || next != null && !next.after(new java.util.Date());
    }

    /**
     * Whether the cashier is asked before a sale's receipt prints: not where the terminal's settings
     * print on their own (auto-print, once stored), else as the receipt settings say; not without them.
     */
    public boolean isReceiptPromptEnabled() {
        BooleanPreference autoPrint = SettingsPreferences.getInstance().getAutoPrint();
        if (autoPrint.preferences.contains(autoPrint.key)) {
            return !autoPrint.read();
        }
        return params().receiptSettings != null && params().receiptSettings.prompt;
    }

    /** Whether a sale prints the merchant's copy, or the customer's: none while the terminal's receipts are off. */
    @Override
    public boolean shouldPrint(boolean merchantCopy) {
        return SettingsPreferences.getInstance().getReceiptEnabled().read() && isCopyEnabled(merchantCopy);
    }

    /**
     * Whether the merchant's copy, or the customer's, is on: as the terminal's settings store it
     * once set there, else as the receipt settings say; none without them.
     */
    public boolean isCopyEnabled(boolean merchantCopy) {
        SettingsPreferences settings = SettingsPreferences.getInstance();
        BooleanPreference copy = merchantCopy ? settings.getMerchantReceiptEnabled() : settings.getCustomerReceiptEnabled();
        if (copy.preferences.contains(copy.key)) {
            return copy.read();
        }
        ReceiptSettings receipts = params().receiptSettings;
        return receipts != null && (merchantCopy ? receipts.merchantCopy : receipts.customerCopy);
    }

    public boolean isCashbackEnabled() {
        return params().cashbackEnabled;
    }

    public boolean isInstallmentsEnabled() {
        return params().installmentsEnabled;
    }

    /** Tips are on when the parameters offer some. */
    public boolean isTipEnabled() {
        return !getTipPercentages().isEmpty();
    }

    public boolean isSurchargeEnabled() {
        return params().surchargeEnabled;
    }
}
