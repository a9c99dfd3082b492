/*
 * Gathers the app's stored settings into one shared object on top of BasePreferences, whose
 * helpers (boolPref, intPref, stringPref, longPref, floatPref, stringSet) give a typed handle for
 * a key and a default. Getters call those helpers again on each call, so the key string and the
 * default in a getter are the only link between the readers and writers of a value. Some AADE keys
 * are renamed through keyManager.encodeKey, and clearAll finds those names again in the
 * generated_keys set. Four structured stores are built on demand through cached and all share
 * settingsData. The reset methods clear groups of keys, and resetAll runs every group.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.Set;

public class SettingsPreferences extends BasePreferences {
    /**
     * Volatile, so a thread that sees a non-null instance outside the lock in getInstance also
     * sees its fields fully set.
     */
    public static volatile SettingsPreferences instance;

    /**
     * Set stored under generated_keys; keyManager is built on it, and clearAll reads it to find
     * the encoded AADE names before clearing the set itself.
     */
    public final StringSetPreference generatedKeys = stringSet("generated_keys");
    /**
     * Field initializers run after the super constructor and in the order written, so
     * generatedKeys already exists when KeyManager.create receives it.
     */
    public final KeyManager keyManager = KeyManager.create(generatedKeys);
    /**
     * One SettingsStore handed to each of the four stores the create methods build; assigned once,
     * in the constructor.
     */
    public final SettingsStore settingsData;
    /**
     * Mirror of the terminal service enabled preference; private, and changed only by
     * setTerminalServiceEnabled and resetTerminalServiceFlags.
     */
    private final kotlinx.coroutines.flow.MutableStateFlow<Boolean> terminalServiceEnabledFlow;

    public SettingsPreferences() {
        super("settings_shared_preferences");
        settingsData = new SettingsStore();
        // Seeded from storage, which can be read here because super() and the field initializers
        // have already run.
        terminalServiceEnabledFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(isTerminalServiceEnabled());
    }

    public static SettingsPreferences getInstance() {
        // First test without the lock, so once the instance exists later calls never wait on the
        // class monitor.
        if (instance == null) {
            synchronized (SettingsPreferences.class) {
                // Second test under the lock: a thread that waited here finds the instance built
                // by the thread ahead of it instead of building another.
                if (instance == null) instance = new SettingsPreferences();
            }
        }
        return instance;
    }

    public SettingsData getSettingsData() {
        // A new SettingsData on every call, built from the int under settings_data with 0 as the
        // default; nothing is kept.
        return new SettingsData(intPref("settings_data", 0));
    }

    public final BooleanPreference getTerminalServiceEnabled() {
        // The key behind isTerminalServiceEnabled, observeTerminalServiceEnabled and the
        // StateFlow's seed; default false.
        return boolPref("viva_terminal_service_enabled", false);
    }

    public final BooleanPreference getTerminalServiceKeepTasks() {
        // Keep-tasks switch, default true; resetTerminalServiceFlags clears it but does not touch
        // the state string below.
        return boolPref("viva_terminal_service_keep_tasks", true);
    }

    public final StringPreference getTerminalServiceState() {
        // Free-form state text with the default Unknown; no reset method clears it.
        return stringPref("viva_terminal_service_state", "Unknown");
    }

    public final BooleanPreference getPeriodicStatusWork() {
        return boolPref("viva_periodic_status_work", true);
    }

    public final StringPreference aadeMasterKeyPref() {
        // Stored under the name keyManager.encodeKey returns for aade_master_key, not under the
        // plain string; clearAll reaches it through generatedKeys.
        return stringPref(keyManager.encodeKey("aade_master_key"), "");
    }

    public final StringPreference aadeLastSessionPref() {
        // Plain key, unlike the master and session keys, so clearAll clears it directly through
        // this handle.
        return stringPref("aade_last_session");
    }

    public final StringPreference aadeSessionKeyPref() {
        // Encoded the same way as the master key, but with no default given.
        return stringPref(keyManager.encodeKey("aade_session_key"));
    }

    public final ValueStore createAadeKeysStore() {
        // Factory that getAadeKeysStore hands to cached; the cache name and the store's own name
        // are both aade_keys.
        return new AadeKeysStore(context, "aade_keys", settingsData);
    }

    public AadeKeysStore getAadeKeysStore() {
        // The cast holds as long as the name aade_keys is only ever cached through
        // createAadeKeysStore; another factory under that name would make it fail.
        return (AadeKeysStore) cached("aade_keys", this::createAadeKeysStore);
    }

    public final ValueStore createAadeTerminalModeStore() {
        // Factory for getAadeTerminalMode, cached under the same name the store is given.
        return new AadeTerminalModeStore(context, "aade_terminal_mode", settingsData);
    }

    public final AadeTerminalModeStore getAadeTerminalMode() {
        // Same pattern as getAadeKeysStore: the cast relies on aade_terminal_mode being cached
        // only through createAadeTerminalModeStore.
        return (AadeTerminalModeStore) cached("aade_terminal_mode", this::createAadeTerminalModeStore);
    }

    public final Boolean readTerminalMode(TerminalModeState state) {
        // Mapping function for getTerminalModeLive: the result is read from the terminal mode
        // store at call time, not from state.
        return getAadeTerminalMode().isEnabled();
    }

    public final ValueStore createAadeSettingsStore() {
        // Factory for getAadeSettings, cached as aade_settings.
        return new AadeSettingsStore(context, "aade_settings", settingsData);
    }

    public AadeSettingsStore getAadeSettings() {
        return (AadeSettingsStore) cached("aade_settings", this::createAadeSettingsStore);
    }

    public final ValueStore createAttendedModeStore() {
        // Factory for getAttendedModeConfig, cached as attended_mode_config.
        return new AttendedModeStore(context, "attended_mode_config", settingsData);
    }

    public AttendedModeStore getAttendedModeConfig() {
        return (AttendedModeStore) cached("attended_mode_config", this::createAttendedModeStore);
    }

    // Terminal service
    public LiveData<Boolean> observeTerminalServiceEnabled() {
        // A LiveData from the preference itself, separate from the StateFlow that observeSetting
        // returns.
        return getTerminalServiceEnabled().observe();
    }

    public boolean isTerminalServiceEnabled() {
        return getTerminalServiceEnabled().read();
    }

    public void setTerminalServiceEnabled(boolean enabled) {
        getTerminalServiceEnabled().write(enabled);
        // A write made through getTerminalServiceEnabled() alone does not reach this flow; only
        // this setter and resetTerminalServiceFlags keep it in step with storage.
        terminalServiceEnabledFlow.setValue(enabled);
    }

    /** The terminal service switch as the settings list follows it: its value now, and each one set since. */
    public kotlinx.coroutines.flow.StateFlow<Boolean> observeSetting() {
        // The mutable flow itself, typed as StateFlow, so callers can collect it but not set it
        // through this type.
        return terminalServiceEnabledFlow;
    }

    public boolean isTerminalServiceKeepTasks() {
        return getTerminalServiceKeepTasks().read();
    }

    public void setTerminalServiceKeepTasks(boolean keepTasks) {
        getTerminalServiceKeepTasks().write(keepTasks);
    }

    public String getTerminalServiceStateValue() {
        return getTerminalServiceState().read();
    }

    public void setTerminalServiceState(String state) {
        getTerminalServiceState().write(state);
    }

    public void resetTerminalServiceFlags() {
        getTerminalServiceEnabled().clear();
        getTerminalServiceKeepTasks().clear();
        // Read back after both clears, so the flow takes whatever isTerminalServiceEnabled now
        // returns for the cleared key.
        terminalServiceEnabledFlow.setValue(isTerminalServiceEnabled());
    }

    // Periodic status work
    public LiveData<Boolean> observePeriodicStatusWork() {
        return getPeriodicStatusWork().observe();
    }

    public boolean isPeriodicStatusWork() {
        return getPeriodicStatusWork().read();
    }

    public void setPeriodicStatusWork(boolean enabled) {
        getPeriodicStatusWork().write(enabled);
    }

    public void resetPeriodicStatus() {
        // Clears only periodic status work; the terminal service keys belong to
        // resetTerminalServiceFlags.
        getPeriodicStatusWork().clear();
    }

    // AADE keys store (master + session)
    public String getAadeMasterKey() {
        return aadeMasterKeyPref().read();
    }

    public void setAadeMasterKey(String value) {
        aadeMasterKeyPref().write(value);
    }

    public String getAadeSessionKey() {
        return aadeSessionKeyPref().read();
    }

    public void setAadeSessionKey(String value) {
        aadeSessionKeyPref().write(value);
    }

    public String getAadeLastSession() {
        return aadeLastSessionPref().read();
    }

    public void setAadeLastSession(String value) {
        aadeLastSessionPref().write(value);
    }

    public LiveData<String> observeAadeMasterKey() {
        return aadeMasterKeyPref().observe();
    }

    public LiveData<String> observeAadeSessionKey() {
        return aadeSessionKeyPref().observe();
    }

    public void clearAadeKeys() {
        // Writes null through both setters; the last session value stays as it is.
        setAadeMasterKey(null);
        setAadeSessionKey(null);
    }

    // AADE Terminal mode store
    public LiveData<Boolean> getTerminalModeLive() {
        // Each change the store's observe() emits is replaced by readTerminalMode's fresh
        // isEnabled() result, so the emitted value itself is never used.
        return LiveDataTransforms.map(getAadeTerminalMode().observe(), this::readTerminalMode);
    }

    public boolean isAadeTerminalModeEnabled() {
        return getAadeTerminalMode().isEnabled();
    }

    public void setAadeTerminalMode(boolean enabled) {
        getAadeTerminalMode().setEnabled(enabled);
    }

    public AadeConfig getAadeConfig() {
        return getAadeSettings().getConfig();
    }

    public void setAadeConfig(AadeConfig config) {
        getAadeSettings().setConfig(config);
    }

    public AadeSettingsValue getAadeSettingsValue() {
        return getAadeSettings().getValue();
    }

    public void setAadeSettingsEnabled(boolean enabled) {
        getAadeSettings().setEnabled(enabled);
    }

    public boolean isAadeSettingsEnabled() {
        return getAadeSettings().isFlagSet();
    }

    public boolean isAadeSettingsActive() {
        return getAadeSettings().isActive();
    }

    public void setAadeAccount(AadeAccount account) {
        getAadeSettings().setAccount(account);
    }

    public LiveData<AadeSettingsState> observeAadeSettingsState() {
        return getAadeSettings().observe();
    }

    public int getAttendedModeNumber() {
        return getAttendedModeConfig().getNumber();
    }

    public void setAttendedModeNumber(int number) {
        getAttendedModeConfig().setNumber(number);
    }

    public LiveData<AttendedModeConfig> observeAttendedModeConfig() {
        return getAttendedModeConfig().observe();
    }

    public BooleanPreference getAadeTransactionInProgress() {
        // Default false; clearAll clears it along with the AADE stores.
        return boolPref("aade_transaction_in_progress", false);
    }

    public IntPreference getAppOrientation() {
        // Default 1; no reset method clears it.
        return intPref("app_orientation", 1);
    }

    public BooleanPreference getSetupDeviceCompleted() {
        // Given no default, so reads get the helper's own default; no reset method clears it.
        return boolPref("setupDeviceCompleted");
    }

    public BooleanPreference getMigrateSettings() {
        // Set to true as the last step of applySettings; no reset method clears it.
        return boolPref("migrateSettings", false);
    }

    public BooleanPreference getReceiptEnabled() {
        return boolPref("ReceiptEnabled", true);
    }

    public BooleanPreference getCustomerReceiptEnabled() {
        return boolPref("customerReceiptEnabled", false);
    }

    public BooleanPreference getShareViaAndroidEnabled() {
        return boolPref("shareViaAndroidEnabled", true);
    }

    public BooleanPreference getMerchantReceiptEnabled() {
        return boolPref("merchantReceiptEnabled", false);
    }

    public BooleanPreference getPrintAddressEnabled() {
        return boolPref("printAddressEnabled", true);
    }

    public BooleanPreference getPrintBusinessDescriptionEnabled() {
        return boolPref("printBusinessDescriptionEnabled", true);
    }

    public IntPreference getBusinessDescriptionIdentifier() {
        return intPref("businessDescriptionIdentifier", 0);
    }

    public BooleanPreference getPrintOrderCodeBarcodeEnabled() {
        return boolPref("printOrderCodeBarcodeEnabled", false);
    }

    public BooleanPreference getSmsOrEmailEnabled() {
        return boolPref("smsOrEmailEnabled", true);
    }

    public BooleanPreference getLogoOnMerchantReceiptEnabled() {
        return boolPref("logoOnMerchantReceiptEnabled", false);
    }

    public BooleanPreference getVatOnMerchantReceiptEnabled() {
        return boolPref("vatOnMerchantReceiptEnabled", false);
    }

    public BooleanPreference getPrintEnabled() {
        return boolPref("printEnabled", false);
    }

    public StringPreference getPrinterSettingsPref() {
        return stringPref("printerSettings");
    }

    public BooleanPreference getTransactionsWithinBatchEnabled() {
        return boolPref("transactions_within_batch_enabled", false);
    }

    public void setTransactionsWithinBatchEnabled(boolean z) {
        // One of three batch switches; none of them belongs to a reset group.
        getTransactionsWithinBatchEnabled().write(Boolean.valueOf(z));
    }

    public BooleanPreference getAutomaticBatchesEnabled() {
        return boolPref("automatic_batches_enabled", true);
    }

    public void setAutomaticBatchesEnabled(boolean z) {
        getAutomaticBatchesEnabled().write(Boolean.valueOf(z));
    }

    public BooleanPreference getBatchesEnabled() {
        return boolPref("batches_enabled", true);
    }

    public void setBatchesEnabled(boolean z) {
        getBatchesEnabled().write(Boolean.valueOf(z));
    }

    public boolean isCardPinSecondScreenDisplayPinPad() {
        // The default comes from AppConfig at each read, while setCardPinSecondScreenDisplayPinPad
        // builds its handle with false; both use the key cardPinSecondScreenDisplayPinPad, so a
        // stored value is shared by them.
        return boolPref("cardPinSecondScreenDisplayPinPad", AppConfig.INSTANCE.isCardPinSecondScreenDefault()).read();
    }

    public BooleanPreference getNeedToCheckPin() {
        return boolPref("isNeedToCheckPin", true);
    }

    public void setNeedToCheckPin(boolean z) {
        getNeedToCheckPin().write(Boolean.valueOf(z));
    }

    public BooleanPreference getIdleHomeScreenEnabled() {
        return boolPref("idle-home-screen-enabled");
    }

    public BooleanPreference getKioskModeEnabled() {
        return boolPref("kioskmode-enable");
    }

    public BooleanPreference getFrobEnabled() {
        return boolPref("frob_enabled", false);
    }

    public LiveData<Boolean> observeFrobEnabled() {
        return getFrobEnabled().observe();
    }

    public IntPreference getPaymentOptionCurrent() {
        // Default -1; resetPaymentOptions clears it with the three option switches.
        return intPref("paymentOptionCurrent", -1);
    }

    public BooleanPreference getPaymentOptionTerminal() {
        return boolPref("paymentOptionTerminal");
    }

    public BooleanPreference getPaymentOptionMoto() {
        return boolPref("paymentOptionMoto");
    }

    public BooleanPreference getPaymentOptionQr() {
        return boolPref("paymentOptionQR");
    }

    public BooleanPreference getOpiEnabled() {
        // Cleared by resetOpi together with the port, last session and last sequence number.
        return boolPref("opi_enabled", false);
    }

    public LiveData<Boolean> observeOpiEnabled() {
        return getOpiEnabled().observe();
    }

    /** The port the terminal listens on for the cash register's hospitality (OPI) requests; 0 while none is set. */
    public IntPreference getOpiPort() {
        return intPref("opi_port", 0);
    }

    /** The port of the local API over which a cash register on the network sends payment requests (P2P); 0 lets the system pick one. */
    public IntPreference getP2pPort() {
        // Not part of resetOpi, so resetAll leaves this port as stored.
        return intPref("p2p_port", 0);
    }

    public StringPreference opiLastSessionPref() {
        // Session and sequence number are both strings with an empty default, read and written
        // through their own handles.
        return stringPref("opi_last_session", "");
    }

    public String getOpiLastSession() {
        return opiLastSessionPref().read();
    }

    public void setOpiLastSession(String value) {
        opiLastSessionPref().write(value);
    }

    public StringPreference opiLastSequenceNumberPref() {
        return stringPref("opi_last_sequence_number", "");
    }

    public String getOpiLastSequenceNumber() {
        return opiLastSequenceNumberPref().read();
    }

    public void setOpiLastSequenceNumber(String value) {
        opiLastSequenceNumberPref().write(value);
    }

    public BooleanPreference getZeroconfEnabled() {
        // Cleared only by resetZeroconf.
        return boolPref("zeroconf_enabled", false);
    }

    public LiveData<Boolean> observeZeroconfEnabled() {
        return getZeroconfEnabled().observe();
    }

    public IntPreference getAadeFaultType() {
        // Encoded like the AADE keys; clearAll finds the name by the aade_fault_type substring and
        // clears it through clearAadeIntKey.
        return intPref(keyManager.encodeKey("aade_fault_type"), 0);
    }

    public final void clearAadeStringKey(String key) {
        // Builds a short-lived handle for a name that is already encoded, only to clear it; the
        // default given does not change which key is cleared.
        stringPref(key, "").clear();
    }

    public final void clearAadeIntKey(String key) {
        // Int counterpart of clearAadeStringKey, used by clearAll for fault type names.
        intPref(key, 0).clear();
    }

    public BooleanPreference getAadeTerminalModeDisablingLocked() {
        // Cleared by clearAll, so resetAll also resets it.
        return boolPref("aade_terminal_mode_disabling_locked", false);
    }

    public LiveData<Boolean> observeAadeTerminalModeDisablingLocked() {
        return getAadeTerminalModeDisablingLocked().observe();
    }

    public void setAadeTerminalModeDisablingLocked(boolean enabled) {
        getAadeTerminalModeDisablingLocked().write(enabled);
    }

    public void applySettings(SettingsStore settingsStore) {
        // Copies thirteen print and receipt values from settingsStore one by one; migrateSettings
        // is written last, so it turns true only once every earlier write has returned, and if one
        // throws it stays as it was.
        getMerchantReceiptEnabled().write(Boolean.valueOf(settingsStore.isMerchantReceiptEnabled()));
        getCustomerReceiptEnabled().write(Boolean.valueOf(settingsStore.isCustomerReceiptEnabled()));
        getPrintAddressEnabled().write(Boolean.valueOf(settingsStore.isPrintAddress()));
        getPrintBusinessDescriptionEnabled().write(Boolean.valueOf(settingsStore.isPrintBusinessDescription()));
        getLogoOnMerchantReceiptEnabled().write(Boolean.valueOf(settingsStore.isLogoOnMercReceiptOn()));
        getVatOnMerchantReceiptEnabled().write(Boolean.valueOf(settingsStore.isVatOnMercReceiptOn()));
        getBusinessDescriptionIdentifier().write(Integer.valueOf(settingsStore.getBusinessDescriptionIdentifier()));
        getPrintOrderCodeBarcodeEnabled().write(Boolean.valueOf(settingsStore.isPrintOrderCodeBarcode()));
        getReceiptEnabled().write(Boolean.valueOf(settingsStore.isReceiptEnabled()));
        getShareViaAndroidEnabled().write(Boolean.valueOf(settingsStore.isShareViaAndroid()));
        getSmsOrEmailEnabled().write(Boolean.valueOf(settingsStore.isEnableSmsOrEmail()));
        getPrintEnabled().write(Boolean.valueOf(settingsStore.isEnablePrint()));
        getPrinterSettingsPref().write(settingsStore.getPrinterSettings());
        getMigrateSettings().write(Boolean.TRUE);
    }

    public void resetPrintSettings() {
        // Clears the thirteen keys applySettings writes plus the two sound switches;
        // migrateSettings is left as it is.
        getMerchantReceiptEnabled().clear();
        getCustomerReceiptEnabled().clear();
        getPrintAddressEnabled().clear();
        getPrintBusinessDescriptionEnabled().clear();
        getLogoOnMerchantReceiptEnabled().clear();
        getVatOnMerchantReceiptEnabled().clear();
        getBusinessDescriptionIdentifier().clear();
        getPrintOrderCodeBarcodeEnabled().clear();
        getReceiptEnabled().clear();
        getShareViaAndroidEnabled().clear();
        getSmsOrEmailEnabled().clear();
        getPrintEnabled().clear();
        getPrinterSettingsPref().clear();
        getPinPromptSoundEnabled().clear();
        getSuccessfulTransactionSoundEnabled().clear();
    }

    public void setSuccessfulTransactionSoundEnabled(boolean z) {
        getSuccessfulTransactionSoundEnabled().write(Boolean.valueOf(z));
    }

    public BooleanPreference getSuccessfulTransactionSoundEnabled() {
        // The key must stay spelled exactly as written; stored values are found only under that
        // string.
        return boolPref("succesfulTransactionSoundEnabled", true);
    }

    public void setPinPromptSoundEnabled(boolean isEnabled) {
        getPinPromptSoundEnabled().write(Boolean.valueOf(isEnabled));
    }

    public BooleanPreference getPinPromptSoundEnabled() {
        // Default taken from AppConfig on each call; the setter above writes through a handle
        // built with the same default.
        return boolPref("isPinPromptSoundEnabled", AppConfig.INSTANCE.isPinPromptSoundDefault());
    }

    public BooleanPreference getTipOn() {
        return boolPref("tipOn", false);
    }

    public BooleanPreference getCustomTipOn() {
        return boolPref("customTipOn", false);
    }

    public BooleanPreference getPercentageTipOn() {
        return boolPref("percentageTipOn", false);
    }

    public BooleanPreference getRoundTipOn() {
        return boolPref("roundTipOn", false);
    }

    public IntPreference getTipOption1Value() {
        // Defaults 5, 10 and 15 for the three options; resetTipSettings restores them by clearing
        // the keys.
        return intPref("tipOption1_value", 5);
    }

    public IntPreference getTipOption2Value() {
        return intPref("tipOption2_value", 10);
    }

    public IntPreference getTipOption3Value() {
        return intPref("tipOption3_value", 15);
    }

    public void resetTipSettings() {
        // Clears the tip switches and the three option values; tip-protected belongs to
        // resetProtectionFlags and tip-adjust-enabled is in no group.
        getTipOn().clear();
        getPercentageTipOn().clear();
        getCustomTipOn().clear();
        getRoundTipOn().clear();
        getTipOption1Value().clear();
        getTipOption2Value().clear();
        getTipOption3Value().clear();
    }

    public void resetSounds() {
        getSoundsSettings().clear();
    }

    public FloatPreference getSoundsSettings() {
        // Float with default 1.0f; resetSounds clears only this key.
        return floatPref("soundsSettings", 1.0f);
    }

    public StringPreference getPinPref() {
        // No default given; resetProtectionFlags clears it first among the PIN keys.
        return stringPref("pin");
    }

    public IntPreference getPinAttempts() {
        return intPref("pin-attempts");
    }

    public BooleanPreference getPreauthProtected() {
        return boolPref("preauth-protected");
    }

    public BooleanPreference getRefundProtected() {
        return boolPref("refund-protected");
    }

    public BooleanPreference getRefundMerchantValidation() {
        return boolPref("refund-merchant-validation");
    }

    public BooleanPreference getHistoryProtected() {
        return boolPref("history-protected");
    }

    public BooleanPreference getMotoProtected() {
        return boolPref("moto-protected");
    }

    public BooleanPreference getCaptureProtected() {
        return boolPref("capture-protected");
    }

    public BooleanPreference getSettingsProtected() {
        return boolPref("settings-protected");
    }

    /** Whether the PIN guards the tip. */
    public BooleanPreference getTipProtected() {
        return boolPref("tip-protected");
    }

    /** Whether the PIN guards the cash over card (cashback). */
    public BooleanPreference getCashbackProtected() {
        return boolPref("cashback-protected");
    }

    /** Whether pre-authorisations are offered on this terminal. */
    public BooleanPreference getPreauthSetting() {
        return boolPref("preauth-enabled");
    }

    /** Whether refunds are offered on this terminal. */
    public BooleanPreference getRefundSetting() {
        return boolPref("refund-enabled");
    }

    /** Whether a tip can be adjusted after the payment. */
    public BooleanPreference getTipAdjustSetting() {
        return boolPref("tip-adjust-enabled");
    }

    /** The amount limit that BasePaymentPresenter.setAmountLimit stores. */
    public IntPreference getAmountLimitSetting() {
        return intPref("amount-limit");
    }

    /** Whether the receipt prints on its own once a payment ends. */
    public boolean isAutoPrintSet() {
        return boolPref("auto-print").read();
    }

    /** The stored auto-print setting that isAutoPrintSet reads (off until stored). */
    public BooleanPreference getAutoPrint() {
        return boolPref("auto-print");
    }

    public BooleanPreference getPinEnabled() {
        return boolPref("pin-enabled");
    }

    public BooleanPreference getPinTimerRunning() {
        return boolPref("pin-timer-running");
    }

    public LongPreference getPinTimerStartMillis() {
        // Default 15000, while the end and left timers here have no default given.
        return longPref("pin-timer-start-millis", 15000L);
    }

    public LongPreference getPinTimerEndMillis() {
        return longPref("pin-timer-end-millis");
    }

    public LongPreference getPinTimerLeftMillis() {
        return longPref("pin-timer-left-millis");
    }

    public BooleanPreference getOtpPinTimerRunning() {
        return boolPref("otp-pin-timer-running");
    }

    public LongPreference getOtpPinTimerEndMillis() {
        return longPref("otp-pin-timer-end-millis");
    }

    public LongPreference getOtpPinTimerLeftMillis() {
        // Default 60000; resetProtectionFlags clears this value among the OTP keys.
        return longPref("otp-pin-timer-left-millis", 60000L);
    }

    public BooleanPreference getCardPresentmentForRefundsForced() {
        return boolPref("card-presentment-for-refunds-forced");
    }

    public BooleanPreference getRefOptionBc() {
        return boolPref("RefOptionBc", false);
    }

    public IntPreference getSelectedCamera() {
        return intPref("selectedCamera", 0);
    }

    public BooleanPreference getNeedRefOption() {
        return boolPref("needRefOption", false);
    }

    public void resetRefOptions() {
        getNeedRefOption().clear();
        getSelectedCamera().clear();
        getRefOptionBc().clear();
    }

    public BooleanPreference getFiscalisationMode() {
        return boolPref("fiscalisationMode", false);
    }

    public LiveData<Boolean> observeFiscalisationMode() {
        return getFiscalisationMode().observe();
    }

    public void setFiscalisationMode(boolean isEnabled) {
        getFiscalisationMode().write(Boolean.valueOf(isEnabled));
    }

    public boolean isFiscalisationMode() {
        // Unboxes the Boolean that read() returns.
        return getFiscalisationMode().read().booleanValue();
    }

    public BooleanPreference getDecimalAmountSupportEnabled(boolean z) {
        // The caller chooses the default on each call; resetDecimalAmount passes false only to
        // build a handle to clear.
        return boolPref("decimal-amount-support-enabled", z);
    }

    public BooleanPreference getDecimalAmountSupportOverriddenByUser() {
        return boolPref("is-decimal-amount-support-overridden-by-user", false);
    }

    public void resetProtectionFlags() {
        // Clears the PIN, its switches, the attempt count, the PIN timers, the OTP left time, the
        // idle home screen, forced card presentment and need-to-check-PIN; preauth-enabled,
        // refund-enabled, tip-adjust-enabled and auto-print are outside this group.
        getPinPref().clear();
        getPinEnabled().clear();
        getPreauthProtected().clear();
        getHistoryProtected().clear();
        getRefundProtected().clear();
        getRefundMerchantValidation().clear();
        getSettingsProtected().clear();
        getTipProtected().clear();
        getCashbackProtected().clear();
        getMotoProtected().clear();
        getCaptureProtected().clear();
        getPinAttempts().clear();
        getPinTimerRunning().clear();
        getPinTimerStartMillis().clear();
        getPinTimerEndMillis().clear();
        getPinTimerLeftMillis().clear();
        getOtpPinTimerLeftMillis().clear();
        getIdleHomeScreenEnabled().clear();
        getCardPresentmentForRefundsForced().clear();
        getNeedToCheckPin().clear();
    }

    public void resetAttendedMode() {
        // resetAll reaches this clear both here and through clearAll.
        getAttendedModeConfig().clear();
    }

    public final void resetFiscalisation() {
        getFiscalisationMode().clear();
    }

    public final void resetZeroconf() {
        getZeroconfEnabled().clear();
    }

    public final void resetFrob() {
        getFrobEnabled().clear();
    }

    public void resetPaymentOptions() {
        getPaymentOptionCurrent().clear();
        getPaymentOptionTerminal().clear();
        getPaymentOptionMoto().clear();
        getPaymentOptionQr().clear();
    }

    public void resetDecimalAmount() {
        getDecimalAmountSupportOverriddenByUser().clear();
        // false only builds the handle; the key cleared is decimal-amount-support-enabled whatever
        // default is passed.
        getDecimalAmountSupportEnabled(false).clear();
    }

    public void resetOpi() {
        // Clears the OPI switch, port, last session and last sequence number; p2p_port stays.
        getOpiEnabled().clear();
        getOpiPort().clear();
        opiLastSessionPref().clear();
        opiLastSequenceNumberPref().clear();
    }

    public BooleanPreference getInstallmentsEnabled() {
        return boolPref("installments-enabled");
    }

    public void resetInstallments() {
        getInstallmentsEnabled().clear();
    }

    public IntPreference getMultiMerchantAccountsNum() {
        return intPref("multi-merchant-accounts_num");
    }

    public void resetMultiMerchantAccounts() {
        getMultiMerchantAccountsNum().clear();
    }

    public BooleanPreference getMultiMerchantEnabled() {
        return boolPref("multi-merchant-enabled");
    }

    public void resetMultiMerchant() {
        getMultiMerchantEnabled().clear();
    }

    public String getCardPinLayoutOption() {
        // The default passed is null, the same as in setCardPinLayoutOption.
        return stringPref("cardPinLayoutOption", null).read();
    }

    public void setCardPinSecondScreenDisplayPinPad(boolean z) {
        // Shares its key with isCardPinSecondScreenDisplayPinPad, though that reader builds its
        // handle with the AppConfig default.
        boolPref("cardPinSecondScreenDisplayPinPad", false).write(Boolean.valueOf(z));
    }

    public void setCardPinLayoutOption(String str) {
        stringPref("cardPinLayoutOption", null).write(str);
    }

    public BooleanPreference getMultiSelectionInstructionShown() {
        return boolPref("multi_selection_instruction_shown", false);
    }

    public void clearAll() {
        // Clears the four AADE-related stores, the last session and the transaction flag, then the
        // encoded keys.
        getAadeSettings().clear();
        getAttendedModeConfig().clear();
        aadeLastSessionPref().clear();
        getAadeTransactionInProgress().clear();
        getAadeKeysStore().clear();
        getAadeTerminalMode().clear();
        // Read once, before generatedKeys.clear() below; clearing the set first would lose the
        // encoded names needed to clear their values.
        Set<String> keys = generatedKeys.read();
        // Matched by substring, not equality, so any stored name containing aade_master_key or
        // aade_session_key is cleared as a string preference.
        keys
                .stream()
                .filter(key -> key.contains("aade_master_key") || key.contains("aade_session_key"))
                .forEach(this::clearAadeStringKey);

        // Fault type names hold ints, hence a second pass through clearAadeIntKey over the same
        // set.
        keys
                .stream()
                .filter(key -> key.contains("aade_fault_type"))
                .forEach(this::clearAadeIntKey);

        // Emptied only after both passes have used its names.
        generatedKeys.clear();

        getMultiSelectionInstructionShown().clear();
        getAadeTerminalModeDisablingLocked().clear();
    }

    public void resetAll() {
        // Runs every group reset, then clearAll, frob, zeroconf, terminal service, periodic
        // status, OPI and fiscalisation. Keys outside these groups, such as setupDeviceCompleted,
        // app_orientation, kioskmode-enable, p2p_port and migrateSettings, keep their values.
        resetRefOptions();
        resetMultiMerchant();
        resetMultiMerchantAccounts();
        resetInstallments();
        resetDecimalAmount();
        resetProtectionFlags();
        resetPaymentOptions();
        resetTipSettings();
        resetPrintSettings();
        resetSounds();
        resetAttendedMode();
        clearAll();
        resetFrob();
        resetZeroconf();
        // Also re-reads the terminal service key into the StateFlow, so collectors of
        // observeSetting see the cleared value.
        resetTerminalServiceFlags();
        resetPeriodicStatus();
        resetOpi();
        resetFiscalisation();
    }

    // Receipt settings as live values. Each getter returns a LiveData that already holds the
    // value stored now, so getValue() reads it at once; a later change needs a new call.

    private static <T> LiveData<T> current(TypedPreference<T> preference) {
        // Wraps one read in a new MutableLiveData set at construction, so an observer receives
        // that value as soon as it becomes active.
        return new MutableLiveData<>(preference.read());
    }

    public LiveData<Boolean> getPrintLogoSetting() {
        // Reads the same key as getShowLogo; both give separate snapshots.
        return current(getLogoOnMerchantReceiptEnabled());
    }

    public LiveData<Boolean> getPrintVatSetting() {
        return current(getVatOnMerchantReceiptEnabled());
    }

    public LiveData<Boolean> getBarcodeSetting() {
        return current(getPrintOrderCodeBarcodeEnabled());
    }

    public LiveData<Boolean> getBusinessDescriptionSetting() {
        return current(getPrintBusinessDescriptionEnabled());
    }

    public LiveData<Boolean> getPrintAddressSetting() {
        return current(getPrintAddressEnabled());
    }

    public LiveData<Boolean> getMerchantReceiptSetting() {
        return current(getMerchantReceiptEnabled());
    }

    public LiveData<Boolean> getCustomerReceiptSetting() {
        return current(getCustomerReceiptEnabled());
    }

    /**
     * The business description mode (0 the default description, 1 and 2 the two others): the
     * stored business description identifier.
     */
    public LiveData<Integer> getTerminalMode() {
        return current(getBusinessDescriptionIdentifier());
    }

    /**
     * Which name the receipt header prints (0 the business name, 1 the name, 2 the store name):
     * the same business description identifier as getTerminalMode.
     */
    public LiveData<Integer> getNameSource() {
        // A separate snapshot of the same key that getTerminalMode reads.
        return current(getBusinessDescriptionIdentifier());
    }

    /** Whether the receipt header prints the logo: the merchant-receipt logo setting. */
    public LiveData<Boolean> getShowLogo() {
        return current(getLogoOnMerchantReceiptEnabled());
    }

    /** Whether the receipt header prints the terminal's ID; off until stored. */
    public LiveData<Boolean> getShowId() {
        // No method in this class writes showId or returns a handle to it.
        return current(boolPref("showId", false));
    }

    // The same receipt settings under the names the payment receipts read them by
    // (ReceiptRenderer, ReceiptRenderer2).

    /** Whether the payment receipt's header prints the logo: as getShowLogo (off until stored). */
    public LiveData<Boolean> getShowHeaderLogo() {
        return getShowLogo();
    }

    /** Whether the payment receipt prints the merchant's name block: the business description setting (on until stored). */
    public LiveData<Boolean> getShowMerchantBlock() {
        return getBusinessDescriptionSetting();
    }

    /** Which name the merchant block prints (0 the business name, 1 the trade name, 2 the account's): as getNameSource. */
    public LiveData<Integer> getMerchantBlockType() {
        return getNameSource();
    }

    /** Whether the merchant block prints the address: the print address setting (on until stored). */
    public LiveData<Boolean> getShowMerchantAddress() {
        return getPrintAddressSetting();
    }

    /** Whether the merchant block prints the merchant's ID on the customer's copy: as getShowId (off until stored). */
    public LiveData<Boolean> getShowMerchantId() {
        return getShowId();
    }

    /** Whether the receipt number prints as a QR code: the order code barcode setting (off until stored). */
    public LiveData<Boolean> getShowBarcode() {
        return getBarcodeSetting();
    }

    /** The same as getShowHeaderLogo. */
    public LiveData<Boolean> logoEnabled() {
        // Reaches current() through getShowHeaderLogo and getShowLogo, so every call returns a new
        // snapshot LiveData.
        return getShowHeaderLogo();
    }

    /** The same as getShowMerchantBlock. */
    public LiveData<Boolean> merchantInfoEnabled() {
        return getShowMerchantBlock();
    }

    /** The same as getMerchantBlockType. */
    public LiveData<Integer> merchantInfoSource() {
        return getMerchantBlockType();
    }

    /** The same as getShowMerchantAddress. */
    public LiveData<Boolean> merchantAddressEnabled() {
        return getShowMerchantAddress();
    }

    /** Whether the merchant block prints the fiscal exercise on the customer's copy; off until stored. */
    public LiveData<Boolean> exerciseEnabled() {
        // No method in this class writes showExercise or returns a handle to it.
        return current(boolPref("showExercise", false));
    }

    /** The same as getShowBarcode. */
    public LiveData<Boolean> barcodeEnabled() {
        return getShowBarcode();
    }

    /**
     * The stored configuration response (JSON), followed while observed; null while none is
     * stored.
     */
    public LiveData<ConfigResponse> getConfigResponseLive() {
        // Handle used only for its key and for read(); no default is given.
        StringPreference json = stringPref("configResponse");
        // PreferenceLiveData gets the base class's preferences and this key, and its lambda parses
        // the stored JSON with a new JsonMapper each time it is evaluated.
        return new PreferenceLiveData<>(preferences, json.key,
                () -> new JsonMapper().fromJson(json.read(), ConfigResponse.class));
    }

    /** The settings menu's currency toggle (selection 30). */
    public BooleanPreference currencyTogglePreference(boolean defaultValue) {
        // The key is fixed; the default is chosen by the caller on each call.
        return boolPref("currency_toggle", defaultValue);
    }
}
