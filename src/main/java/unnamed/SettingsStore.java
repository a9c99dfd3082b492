/*
 * Persists terminal, merchant, activation and session settings in three private SharedPreferences
 * files: the main settings file, a separate file holding one KCV string, and an endpoints file for
 * the service base URLs. Many readers return a fixed default when their preference handle is null.
 * Several merchant getters take the stored reseller parameters over the flat keys whenever the
 * reseller flag is set. Structured values are kept as JSON through JsonMapper and parsed again on
 * each read; only the terminal parameters are memoised, in ParamsCache. setParams writes the
 * parameter JSON and, through applyParams, copies chosen fields into the flat keys that the simple
 * getters read. The clear and reset methods log an event and then wipe or remove those keys,
 * keeping the source terminal id only when the device mode is not 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The superclass gets the same "shared_prefs" file as the prefs field, so both read and write one
 * store. Android hands back the same SharedPreferences instance for a given name within a process.
 */
public class SettingsStore extends TerminalPreferences implements PreferenceSource {

    /**
     * Holds the last reseller parameters parsed by getResellerParams or passed to
     * setResellerParams, and setReseller(false) nulls it. The getters in this class parse the
     * stored JSON again on every call instead of reading this field, so it only mirrors the latest
     * read or write.
     */
    public ResellerParams resellerParams;

    /**
     * The constructor always assigns this handle. Many getters still test it for null and return a
     * default in that case, while the put helpers and several setters use it without a check.
     */
    public volatile SharedPreferences prefs = null;
    /**
     * Kept in its own file under the single key secretKCV. clearAllData wipes this file as well,
     * but clearSessionData and resetTerminalData leave it alone.
     */
    public volatile SharedPreferences kcvPrefs = null;
    /** The base URLs of the services: the app's configuration, which no sign-out or reset clears. */
    public volatile SharedPreferences endpointPrefs = null;

    /**
     * Takes the application context from AppContainer. getInstance goes through here, so every
     * getInstance call builds a new store object.
     */
    public SettingsStore() {
        this(AppContainer.get().getContext());
    }

    /**
     * Opens the three named files in private mode, and the same names give the same underlying
     * preferences to every instance.
     */
    public SettingsStore(Context context) {
        super(context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE));
        this.prefs = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
        this.kcvPrefs = context.getSharedPreferences("kcv_prefs", Context.MODE_PRIVATE);
        this.endpointPrefs = context.getSharedPreferences("endpoints", Context.MODE_PRIVATE);
    }

    /**
     * The key is written by setBottomLogoUrl, which applyParams calls with the parameters' logo.
     * With nothing stored, the result is an empty string rather than null.
     */
    public String getBottomLogoUrl() {
        if (prefs == null) {
            return "";
        }
        return prefs.getString("bottomLogoUrl", "");
    }

    public synchronized boolean isNeedsParameters() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("needsParameters", false);
    }


    /**
     * commit writes synchronously on the calling thread and returns false when the disk write
     * fails. getActivationStep reads the value back, or -1 when nothing is stored.
     */
    public synchronized boolean setActivationStep(int step) {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putInt("activationStep", step);
        return spe.commit();
    }

    /**
     * The brightness is kept as a long percentage. The stored default of 80 gives 0.8f, the same
     * value returned when prefs is null.
     */
    public float getBrightness() {
        if (prefs == null) {
            return 0.8f;
        }
        return getLongValue("brightness", 80L) / 100.0f;
    }

    /**
     * The key defaults to true when absent, and prefs is used without a null check.
     */
    public boolean isPrintAddress() {
        return prefs.getBoolean("printAddress", true);//default true
    }

    /**
     * Pass the same listener instance that registerPreferenceListener was given. Only the main
     * settings file is watched.
     */
    public void unregisterPreferenceListener(final SharedPreferences.OnSharedPreferenceChangeListener toUnregister) {
        prefs.unregisterOnSharedPreferenceChangeListener(toUnregister);
    }


    /**
     * Reads 0 when unset. No setter for this key appears in this class, so only putIntPreference
     * with this key or another writer of the same file can change it.
     */
    public int getBusinessDescriptionIdentifier() {
        return prefs.getInt("businessDescriptionIdentifier", 0);
    }

    public boolean isPrintBusinessDescription() {
        return prefs.getBoolean("printBusinessDescription", true);
    }

    /**
     * The value -1 means no CVM limits version has been stored yet. setCvmLimitsVersion writes it,
     * and the write's result is dropped.
     */
    public int getCvmLimitsVersion() {
        if (prefs == null) {
            return -1;
        }
        return getIntValue("cvmLimitsVersion", -1);
    }

    /**
     * Defaults to false, unlike the two other print flags above, which default to true.
     */
    public boolean isPrintOrderCodeBarcode() {
        return prefs.getBoolean("printOrderCodeBarcode", false);
    }

    /**
     * Returns null when nothing is stored, including after the matching setter was called with
     * null, because putString with null removes the key. There is no try block, so anything
     * fromJson throws reaches the caller.
     */
    public synchronized CardParams getCartesBancairesContactParams() {
        JsonMapper mapper = new JsonMapper();

        if (prefs == null) {
            return null;
        }

        final String json = prefs.getString("CartesBancairesContactParams", null);
        if (json == null) {
            return null;
        }

        return mapper.fromJson(json, CardParams.class);
    }

    /**
     * An absent key reads as enabled, but a null prefs handle reads as disabled.
     */
    public synchronized boolean isReceiptEnabled() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("isReceiptEnabled", true);
    }

    /**
     * Follows the same pattern as the contact variant above, read from the contactless key.
     */
    public synchronized CardParams getCartesBancairesContactlessParams() {
        JsonMapper mapper = new JsonMapper();

        if (prefs == null) {
            return null;
        }

        final String json = prefs.getString("CartesBancairesContactlessParams", null);
        if (json == null) {
            return null;
        }

        return mapper.fromJson(json, CardParams.class);
    }

    public boolean isVatOnMercReceiptOn() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("vatOnMercReceiptOn", false);
    }

    /**
     * Any exception while parsing is logged and turned into null. When nothing is stored, fromJson
     * receives a null string, and the result depends on how JsonMapper treats that. prefs is read
     * without a null check.
     */
    public AuthToken getClientToken() {

        String responseEntityString = prefs.getString("clientToken", null);

        AuthToken token;
        try {

            JsonMapper mapper = new JsonMapper();
            token = mapper.fromJson(responseEntityString, AuthToken.class);

        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        }

        return token;
    }

    /**
     * Each call builds a fresh diagnostics report and a new correlation id, so events logged
     * through here cannot be tied to one another by id. getCurrency calls this when the currency
     * lookup fails.
     */
    public final void logEvent(int eventId, String description, String additionalInfo) {
        JSONObject systemInfo = DiagnosticsReporter.createReport();
        EventLogger.logErrorEvent(eventId, description,
                additionalInfo,
                DiagnosticsReporter.generateCorrelationId(),
                systemInfo);
    }

    /**
     * In reseller mode, the reseller's address wins even when it is null. If the reseller flag is
     * set but no reseller JSON is stored, reseller is null here and the flat CompanyAddress key is
     * used instead.
     */
    public String getCompanyAddress() {
        if (prefs == null) {
            return null;
        }
        ResellerParams reseller = isReseller() ? getResellerParams() : null;
        if (reseller != null) {
            return reseller.getCompanyAddress();
        }
        return prefs.getString("CompanyAddress", null);

    }

    /**
     * SharedPreferences does not hold a strong reference to registered listeners, so callers must
     * keep their own reference or the listener can be collected and stop firing.
     */
    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Unlike getCompanyAddress, a reseller flag with no stored reseller JSON returns null here
     * rather than falling back to the flat CompanyName key. getResellerParams is called twice, so
     * the JSON is parsed twice.
     */
    public String getCompanyName() {
        if (prefs == null) {
            return null;
        }
        if (isReseller()) {
            if (getResellerParams() != null) {
                return getResellerParams().getCompanyName();
            } else return null;
        }
        return prefs.getString("CompanyName", null);

    }

    /**
     * This helper is not synchronized itself. The synchronized setters that call it hold the lock
     * only on their own instance, and getInstance hands out new instances.
     */
    public boolean putIntPreference(String key, int value) {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putInt(key, value);
        return spe.commit();
    }


    /**
     * Follows the same precedence as getCompanyAddress: reseller parameters when they exist, the
     * flat key otherwise.
     */
    public String getCompanyVatNo() {
        if (prefs == null) {
            return null;
        }
        ResellerParams reseller = isReseller() ? getResellerParams() : null;
        if (reseller != null) {
            return reseller.getCompanyVatNo();
        }
        return prefs.getString("CompanyVatNo", null);
    }

    public boolean putLongPreference(String key, long value) {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putLong(key, value);
        return spe.commit();
    }

    /**
     * Uses the same storage and null rules as the other card-parameter getters, read from its own
     * key.
     */
    public synchronized CardParams getConecsContactParams() {
        JsonMapper mapper = new JsonMapper();

        if (prefs == null) {
            return null;
        }

        final String json = prefs.getString("ConecsContactParams", null);
        if (json == null) {
            return null;
        }

        return mapper.fromJson(json, CardParams.class);
    }

    /**
     * Passing a null value removes the key, so a later getString returns the caller's default. The
     * clear methods rely on this.
     */
    public boolean putStringPreference(String key, String value) {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putString(key, value);
        return spe.commit();
    }

    /**
     * Uses the same pattern as the contact getter above, for the contactless key.
     */
    public synchronized CardParams getConecsContactlessParams() {
        JsonMapper mapper = new JsonMapper();

        if (prefs == null) {
            return null;
        }

        final String json = prefs.getString("ConecsContactlessParams", null);
        if (json == null) {
            return null;
        }

        return mapper.fromJson(json, CardParams.class);
    }

    /** The stored currency, as getCurrency() reads it. */
    public CurrencyConfig getCurrencyConfig() {
        // getCurrency returns null when the lookup fails, and that null is passed on to the
        // CurrencyConfig constructor.
        return new CurrencyConfig(getCurrency());
    }

    /**
     * Returns false without writing when prefs is null. Otherwise it returns the commit result.
     */
    public synchronized boolean setPersistedSetting(boolean value) {
        if (prefs == null) {
            return false;
        }
        return putBooleanPreference("persistedSetting", value);
    }

    public boolean putBooleanPreference(String key, boolean value) {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putBoolean(key, value);
        return spe.commit();
    }

    /**
     * The value -1 means no connection type has been stored. setConnectionType writes it without a
     * null check.
     */
    public int getConnectionType() {
        if (prefs == null) {
            return -1;
        }
        return prefs.getInt("connectionType", -1);
    }

    /**
     * getAadeEcrId reads this back, or an empty string when nothing is stored.
     */
    public synchronized boolean setAadeEcrId(String aadeEcrId) {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putString("AADEEcrId", aadeEcrId);
        return spe.commit();
    }

    /**
     * applyParams writes this key, and resetTerminalData sets it back to 0, the same as the unset
     * default.
     */
    public int getCountryId() {
        if (prefs == null) {
            return 0;
        }
        return prefs.getInt("CountryId", 0);

    }

    public synchronized boolean setAuthDeviceActivated(boolean isActivated) {
        return putBooleanPreference("authDeviceIsActivated", isActivated);
    }

    /**
     * The prefs check only gates the result. The value itself comes from the JVM default locale,
     * not from storage, so it changes when the device locale changes.
     */
    public String getLocaleCode() {
        if (prefs == null) {
            return null;
        }
        // Language and country of the default locale, for example "el-GR"
        return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();

    }

    public synchronized boolean setAuthDeviceActivationCode(String code) {
        return putStringPreference("authDeviceActivationCode", code);
    }

    /**
     * A reseller flag with no reseller JSON falls through to the flat CurrencyCode key.
     * getCurrency, getCurrencyConfig and getSecondaryCode all start from this value.
     */
    public String getCurrencyCode() {
        if (prefs == null) {
            return null;
        }
        if (isReseller() && getResellerParams() != null) {
            return getResellerParams().getCurrencyCode();

        }
        return prefs.getString("CurrencyCode", null);

    }

    public synchronized boolean setAuthUserActivationLink(String link) {
        return putStringPreference("authUserActivationLink", link);
    }

    /**
     * The ISO 4217 code of the second currency receipts show amounts in, as CurrencyFormatter (the
     * checkout's second amount) tells it: the euro for a terminal in leva, the lev for a Bulgarian
     * terminal in euros; null when amounts are shown in the terminal's currency only.
     */
    public String getSecondaryCode() {
        String code = getCurrencyCode();
        // The primary-code test runs first, so a code that passes it returns 978 without the
        // country ever being looked up.
        if (CurrencyFormatter.isPrimaryCode(code)) {
            return "978";
        }
        return CurrencyFormatter.isSecondaryCode(getCountryId(), code) ? "975" : null;
    }

    /**
     * In reseller mode, any exception is swallowed and the flat key is used instead. For example,
     * with no reseller JSON, getResellerParams returns null and the chained getCurrencyCode call
     * throws before the fallback is reached.
     */
    public String getCurrencyString() {
        if (prefs == null) {
            return null;
        }
        if (isReseller()) {
            try {
                return CurrencyNames.getCurrencyName(getResellerParams().getCurrencyCode());

            } catch (Exception e) {
            }

        }
        return prefs.getString("CurrencyString", null);

    }

    public synchronized boolean setAuthUserActivationCode(String code) {
        return putStringPreference("authUserActivationCode", code);
    }

    /** The user activation code that setAuthUserActivationCode stored; null when none is stored. */
    public String getActivationCode() {
        if (prefs == null) {
            return null;
        }
        return prefs.getString("authUserActivationCode", null);
    }

    /** The device activation code that setAuthDeviceActivationCode stored; null when none is stored. */
    public String getDeviceCode() {
        if (prefs == null) {
            return null;
        }
        return prefs.getString("authDeviceActivationCode", null);
    }

    /**
     * Both values default to 2 when unset. The returned Pair is raw-typed, built from two boxed
     * ints.
     */
    public Pair<Integer, Integer> getCustomFilter() {
        if(prefs==null){
            return null;
        }

        Integer filterNumTransactions = prefs.getInt("customFilterNumber", 2);
        Integer filterCategory = prefs.getInt("customFilterCategory", 2);

       return new Pair(filterNumTransactions, filterCategory);
    }

    /**
     * Returns false without writing when prefs is null. applyParams calls this and ignores the
     * result.
     */
    public synchronized boolean setBottomLogoUrl(String url) {
        if (prefs == null) {
            return false;
        }
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putString("bottomLogoUrl", url);

        return spe.commit();
    }

    public boolean isEcrOn() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("ecrOn", false);
    }

    /**
     * The value is multiplied by 100 and truncated toward zero. For example, 0.75f stores 75 and
     * reads back as 0.75f, while 0.999f stores 99 and reads back as 0.99f.
     */
    public void setBrightness(float brightness) {
        putLongPreference("brightness", (long) (brightness * 100));
    }

    /**
     * Reads through getStringValue, which uses prefs directly, so the null check above is what
     * guards it.
     */
    public synchronized String getIssuerScriptResults() {
        if (prefs == null) {
            return null;
        }
        return getStringValue("issuerScriptResults", null);
    }

    /**
     * The registry preparation runs before the write, even when params is null. apply writes in
     * the background and updates the in-memory map right away, so a read immediately after sees
     * the new value but no success result is returned.
     */
    public synchronized void setCartesBancairesContactParams(CardParams params) {
        CardParamsRegistry.prepareCartesBancaires();

        final JsonMapper mapper = new JsonMapper();
        final String json = (params != null) ? mapper.toJson(params) : null;

        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("CartesBancairesContactParams", json);
        spe.apply();
    }

    /**
     * The value defaults to 1, so the first incrementKeyInitCount stores 2.
     */
    public Integer getKeyInitCount() {
        if (prefs == null) {
            return 1;
        }
        return prefs.getInt("KeyInitCount", 1);
    }

    public synchronized void setCartesBancairesContactlessParams(CardParams params) {
        CardParamsRegistry.prepareCartesBancaires();

        final JsonMapper mapper = new JsonMapper();
        final String json = (params != null) ? mapper.toJson(params) : null;

        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("CartesBancairesContactlessParams", json);
        spe.apply();
    }

    /**
     * setLastBancomatTransaction writes this key. It returns null when nothing is stored.
     */
    public String getLastBancomatTransaction() {
        if (prefs == null) {
            return null;
        }
        return getStringValue("lastBancomatTransaction", null);
    }

    /**
     * toJson runs before the null check. A null token, or an empty or null JSON string, returns
     * false and leaves any stored token in place, so this method cannot clear it.
     */
    public synchronized boolean setClientToken(AuthToken token) {
        JsonMapper mapper = new JsonMapper();
        String sToken = mapper.toJson(token);
        if (token != null && sToken != null && !sToken.equalsIgnoreCase("")) {
            SharedPreferences.Editor s_pef = this.prefs.edit();
            s_pef.putString("clientToken", sToken);
            return s_pef.commit();
        }

        return false;
    }

    /**
     * When nothing is stored, the default JSON with zero longitude and latitude is parsed, so a
     * never-stored location comes back as a location at 0.0, 0.0 rather than null. Parse failures
     * are printed and give null.
     */
    public GeoLocation getLastLocation() {
        if (prefs == null) {
            return null;
        }
        GeoLocation info = null;

        try {
            String locationStr = prefs.getString("LastLocation", "{\"longitude\": 0.0, \"latitude\": 0.0}");
            JsonMapper mapper = new JsonMapper();
            info = mapper.fromJson(locationStr, GeoLocation.class);

            if (info != null) {
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Saves a number of preference values from the given {@link ResellerParams} object.
     */
    public void applyParams(ResellerParams params) {
        // A null params does nothing. setParams(null) therefore removes the parameter JSON but
        // leaves the flat keys that an earlier call copied.
        if (params == null || prefs == null) {
            return;
        }

        // When the settings data holds 2 and these parameters carry no reseller info, the data is
        // set back to 0 before any field is copied.
        if (SettingsPreferences.getInstance().getSettingsData().getValue() == 2 && params.getResellerInfo() == null) {
            SettingsPreferences.getInstance().getSettingsData().setValue(0);
        }

        // Each logo is applied in its own try, so a missing logos object, which makes the getter
        // chain throw, skips that URL while the other fields are still copied.
        try {
            setTopLogoUrl(params.getLogos().getTopLogoUrl());
        } catch (Exception e) {
        }
        try {
            setBottomLogoUrl(params.getLogos().getBottomLogoUrl());
        } catch (Exception e) {
        }
        // This commits separately from the editor below and records the id through the terminal id
        // logger.
        setSourceTerminalId(params.getSourceTerminalId());

        // All the flat fields below go into one editor and are committed together, so they change
        // as a group.
        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("CurrencyCode", params.getCurrencyCode());
        String currency = CurrencyNames.getCurrencyName(params.getCurrencyCode());
        // A currency code that CurrencyNames cannot name is stored as an empty string, not
        // removed.
        spe.putString("CurrencyString", (currency == null) ? "" : currency);

        spe.putInt("CountryId", params.getCountryId());

        // Without bax info an empty string is stored, and getBaxId returns that empty string
        // rather than null when not in reseller mode.
        spe.putString("baxId", (params.getBaxInfo() != null) ? params.getBaxInfo().getBaxId() : "");

        spe.putString("CompanyAddress", params.getCompanyAddress());
        spe.putString("ReceiptAddress", params.getReceiptAddress());
        spe.putString("CompanyName", params.getCompanyName());
        spe.putString("TradeName", params.getTradeName());

        spe.putString("CompanyTaxOffice", params.getCompanyTaxOffice());
        spe.putString("CompanyVatNo", params.getCompanyVatNo());
        spe.putString("Culture", params.getCulture());

        // The commit result is dropped. The Multibanco parameters and features below are written
        // after it regardless of whether it succeeded.
        spe.commit();
        // The Multibanco parameters, as getMultibancoParams reads them; none removes the stored ones.
        setMultibancoParams(params.multibancoParameters);
        // The account's features: the alternative payment methods its parameters offer.
        Features features = AppContainer.getInstance().getFeatures();
        // Each of the three features is allowed exactly when its enum name appears in
        // paymentMethods. A list holding just one of the three names enables that one and disables
        // the other two, and a null list disables all three.
        for (Features.Feature method : new Features.Feature[]{Features.Feature.IRIS, Features.Feature.SATISPAY, Features.Feature.BLIK}) {
            features.setAllowed(method, params.paymentMethods != null && params.paymentMethods.contains(method.name()));
        }
    }

    /**
     * Splits the locale code on hyphens and uses the first and last pieces, so "el-GR" becomes
     * language el and country GR. When prefs is null, the code is null and split throws, which is
     * caught and gives the el-GR locale.
     */
    public Locale getLocale() {
        try {
            String locale = this.getLocaleCode();
            String[] parts = locale.split("-");

            return new Locale(parts[0], parts[parts.length - 1]);
        } catch (Exception e) {
            Locale locale = new Locale("el", "GR");
            e.printStackTrace();
            return locale;
        }
    }

    /**
     * The registry preparation runs first, then the JSON is written with apply, as in the other
     * card-parameter setters.
     */
    public synchronized void setConecsContactParams(CardParams params) {
        CardParamsRegistry.prepareConecs();

        final JsonMapper mapper = new JsonMapper();
        final String json = (params != null) ? mapper.toJson(params) : null;

        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("ConecsContactParams", json);
        spe.apply();
    }

    /**
     * Any exception while parsing is printed and gives null. When nothing is stored, the result
     * depends on fromJson's handling of a null string.
     */
    public AccountDetails getAccountDetails() {
        if (prefs == null) {
            return null;
        }

        String responseEntityString = prefs.getString("AccountDetails", null);


        AccountDetails accountDetails;

        try {
            JsonMapper mapper = new JsonMapper();
            accountDetails = mapper.fromJson(responseEntityString, AccountDetails.class);
        } catch (Exception e) {
            e.printStackTrace();
            accountDetails = null;
        }

        return accountDetails;
    }

    /**
     * Writes the contactless key in the same way as setConecsContactParams.
     */
    public synchronized void setConecsContactlessParams(CardParams params) {
        CardParamsRegistry.prepareConecs();

        final JsonMapper mapper = new JsonMapper();
        final String json = (params != null) ? mapper.toJson(params) : null;

        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("ConecsContactlessParams", json);
        spe.apply();
    }

    /**
     * Returns null for a missing list, an empty list, or a list whose first entry is null.
     * Otherwise it returns the list as stored. For example, a list of two entries with a null
     * second entry is returned whole.
     */
    public List<AccountEntry> getAccountList() {

        AccountDetails accountDetails;
        accountDetails = this.getAccountDetails();

        if (accountDetails == null) {
            return null;
        }

        if (accountDetails.getAccounts() == null || accountDetails.getAccounts().size() == 0 ||
                accountDetails.getAccounts().get(0) == null) {
            return null;
        } else {
            return accountDetails.getAccounts();
        }
    }

    /**
     * Writes without a prefs null check. getConnectionType reads the value back.
     */
    public synchronized boolean setConnectionType(int type) {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putInt("connectionType", type);
        return spe.commit();
    }

    /**
     * Only the main settings file is wiped. The KCV file and the endpoints file, which holds the
     * base URLs, keep their contents.
     */
    public synchronized boolean clearSessionData() {
        if (prefs == null) {
            return false;
        }

        JSONObject systemInfo = DiagnosticsReporter.createReport();
        EventLogger.logErrorEvent(200310,
                "Clear session data",
                "Clear user's session data",
                DiagnosticsReporter.generateCorrelationId(),
                systemInfo);

        SharedPreferences.Editor spe = this.prefs.edit();

        spe.clear();

        // This read happens after clear() is queued but before commit, and pending edits do not
        // touch the in-memory map until commit, so it still returns the stored id.
        final int sourceTerminalId = getSourceTerminalId();
        boolean isSuccess = spe.commit();

        // Keep the terminal id unless the device mode is 1.
        if (new DeviceModeChecker().getMode() != 1) {
            setSourceTerminalId(sourceTerminalId);
        }

        return isSuccess;
    }

    public String getMerchantIdReseller() {
        return prefs.getString("MerchantIdReseller", null);
    }

    /**
     * The two values are written in separate commits, so if the second fails the first stays
     * written. pair and both components must be non-null, because the Integers are unboxed into
     * int.
     */
    public synchronized boolean setCustomFilter(Pair<Integer, Integer> pair) {

        boolean isSuccess1 = putIntPreference("customFilterNumber", pair.first);
        boolean isSuccess2 = putIntPreference("customFilterCategory", pair.second);

        return isSuccess1 && isSuccess2;

    }

    @Override
    public String getMerchantId() {
        if (prefs == null) {
            return null;
        }
        // The merchant's stored credentials, else the merchant the terminal was activated for.
        return prefs.getString("MerchantId", DeviceStateStore.getInstance().getMerchantId());
    }

    /**
     * Reads through getTerminalParams, so the result reflects the cached terminal parameters. It
     * is null when none are stored.
     */
    public ReceiptSettings getReceiptSettings() {
        ResellerParams params = getTerminalParams();
        if (params == null) {
            return null;
        } else {
            return params.getReceiptSettings();
        }
    }

    public synchronized boolean setCustomFilterEnabled(boolean enabled) {
        return putBooleanPreference("custom_filter", enabled);
    }

    @Override
    public int getSourceTerminalId() {
        if (prefs == null) {
            return 0;
        }
        return prefs.getInt("SourceTerminalId", 0);

    }

    /**
     * Uses the same pattern as the card-parameter getters: null when the key is absent, and parse
     * errors are not caught.
     */
    public MultibancoParams getMultibancoParams() {
        JsonMapper mapper = new JsonMapper();

        if (prefs == null) {
            return null;
        }

        final String json = prefs.getString("multibancoParameters", null);
        if (json == null) {
            return null;
        }

        return mapper.fromJson(json, MultibancoParams.class);
    }

    /**
     * The commit result is dropped, so callers cannot tell whether the version was saved.
     */
    public void setCvmLimitsVersion(int version) {
        putIntPreference("cvmLimitsVersion", version);
    }

    @Override
    public AccountEntry getFirstAccount() {
        AccountDetails accountDetails = this.getAccountDetails();

        if (accountDetails == null) {
            return null;
        }

        if (accountDetails.getAccounts() == null || accountDetails.getAccounts().size() == 0 ||
                accountDetails.getAccounts().get(0) == null) {
            return null;

        } else {
            return accountDetails.getAccounts().get(0);
        }


    }

    /**
     * The value 0 means unset. setParametersCounter writes it without a prefs null check.
     */
    public synchronized int getParametersCounter() {
        if (prefs == null) {
            return 0;
        }
        return prefs.getInt("ParametersCounter", 0);
    }

    /**
     * The AID cache is reset before the null check, so it is cleared even when this returns false.
     * ParamsCache is updated before the write, so getTerminalParams serves the new value even if
     * the commit fails.
     */
    public synchronized boolean setParams(ResellerParams params) {
        SchemeAidUtils.resetSupportedCache();

        JsonMapper mapper = new JsonMapper();

        if (prefs == null) {
            return false;
        }
        ParamsCache.set(params);
        String json = null;
        if (params != null) {
            json = mapper.toJson(params);
        }

        // applyParams commits through its own editors while this one is still pending. The
        // returned result covers only the paramsStr write, not the flat fields.
        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("paramsStr", json);
        applyParams(params);
        return spe.commit();
    }


    @Override
    public synchronized boolean clearIsvToken() {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putString("isv_token", "");
        return spe.commit();
    }

    /**
     * Uses the same parsing and null handling as getAccountDetails, on its own key.
     */
    public AccountDetails getPersonalAccountDetails() {
        if (prefs == null) {
            return null;
        }

        String responseEntityString = prefs.getString("PersonalAccountDetails", null);
        AccountDetails accountDetails;
        try {
            JsonMapper mapper = new JsonMapper();
            accountDetails = mapper.fromJson(responseEntityString, AccountDetails.class);
        } catch (Exception e) {
            e.printStackTrace();
            accountDetails = null;
        }

        return accountDetails;
    }

    public synchronized boolean setAuthUserCodeExpiration(long expirationTime) {
        return putLongPreference("authUserCodeExpiration", expirationTime);
    }

    @Override
    public String getUniqueDeviceId() {
        if (prefs == null) {
            return null;
        }
        return prefs.getString("uniqueDeviceId", null);
    }

    /** The device's id at the back end: the terminal id it was activated as (DeviceStateStore). */
    public String getDeviceId() {
        return DeviceStateStore.getInstance().getTerminalId();
    }

    /**
     * The key is spelled "authUserPolingInterval" here, in its setter, and in both activation
     * clears. All of them must use the same string, so renaming one breaks the others. It reads 0
     * when unset.
     */
    public Long getAuthUserPollingInterval() {
        if (prefs == null) {
            return null;
        }
        return getLongValue("authUserPolingInterval", 0L);
    }

    public synchronized boolean setGAdvertisingId(String gAndroidId) {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putString("gAdvertisingId", gAndroidId);
        return spe.commit();
    }

    @Override
    public boolean isReseller() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("isReseller", false);
    }

    /**
     * Reads without a null check. It returns the raw string, or null when unset.
     */
    public String getPrinterSettings() {
        return prefs.getString("PrinterSettings", null);
    }

    /**
     * Writes through putStringPreference and drops its result.
     */
    public synchronized void setIssuerScriptResults(String issuerScriptResults) {
        putStringPreference("issuerScriptResults", issuerScriptResults);
    }

    @Override
    public ResellerParams getTerminalParams() {
        final JsonMapper mapper = new JsonMapper();

        if (prefs == null) {
            return null;
        }

        final String json = prefs.getString("paramsStr", null);
        if (json == null) {
            return null;
        }

        if (ParamsCache.get() == null) {
            ParamsCache.set(mapper.fromJson(json, ResellerParams.class));
        }

        return ParamsCache.get();
    }

    /**
     * Reads from the KCV file, not the main one. It returns an empty string when unset or when the
     * handle is null.
     */
    public String getSecretKcv() {
        if (kcvPrefs == null) {
            return "";
        }
        return kcvPrefs.getString("secretKCV", "");
    }

    /**
     * Uses the same refusal rule as setClientToken: a null token or an empty JSON string returns
     * false and changes nothing.
     */
    public synchronized boolean setIsvToken(AuthToken2 token) {

        JsonMapper mapper = new JsonMapper();
        String sToken = mapper.toJson(token);

        if (token != null && sToken != null && !sToken.equalsIgnoreCase("")) {

            SharedPreferences.Editor s_pef = this.prefs.edit();
            s_pef.putString("isv_token", sToken);

            return s_pef.commit();
        }

        return false;
    }

    @Override
    public AuthToken2 getIsvToken() {
        if (prefs == null)
            return null;

        String responseEntityString = prefs.getString("isv_token", null);
        AuthToken2 token;
        try {
            JsonMapper mapper = new JsonMapper();
            token = mapper.fromJson(responseEntityString, AuthToken2.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return token;
    }

    /**
     * The value -1 means no step has been stored.
     */
    public int getActivationStep() {
        if (prefs == null) {
            return -1;
        }
        return prefs.getInt("activationStep", -1);
    }

    /**
     * Does nothing when prefs is null. Otherwise it writes and drops the commit result.
     */
    public void setLastBancomatTransaction(String lastTransaction) {
        if (prefs == null) {
            return;
        }
        putStringPreference("lastBancomatTransaction", lastTransaction);
    }

    @Override
    public Currency getCurrency() {
        String code = getCurrencyCode();
        String currencyStr = CurrencyNames.getCurrencyName(code);

        try {
           return Currency.getInstance(currencyStr);
        } catch (Exception e) {
            String message = "Failed to get currency for code: " + code + " and string: " + currencyStr;
            logEvent(200330, e.getMessage(), message);
            Logger2.logException(e, message);
            return null;
        }
    }

    /**
     * Without terminal parameters this gives an empty list. With parameters, it returns whatever
     * getAllowedCodes returns, which could be null.
     */
    public List<Integer> getAllowedCodes() {
        ResellerParams params = this.getTerminalParams();
        return params != null ? params.getAllowedCodes() : Collections.<Integer>emptyList();
    }

    /**
     * The write uses apply, and the method returns true even when serialising throws. The return
     * value only tells that prefs existed.
     */
    public synchronized boolean setLastLocation(GeoLocation info) {
        if (prefs == null) {
            return false;
        }
        try {
            SharedPreferences.Editor spe = prefs.edit();
            JsonMapper mapper = new JsonMapper();

            String locationStr = mapper.toJson(info);
            spe.putString("LastLocation", locationStr);
            spe.apply();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return true;
    }

    @Override
    public ResellerParams getResellerParams() {
        final JsonMapper mapper = new JsonMapper();

        if (prefs == null) {
            return null;
        }

        final String json = prefs.getString("paramsStrReseller", null);
        if (json == null) {
            return null;
        }

        resellerParams = mapper.fromJson(json, ResellerParams.class);
        return resellerParams;
    }

    /**
     * hasSession depends on this. A parse failure is logged and counts as no session.
     */
    public AuthToken2 getToken() {
        if (prefs == null) {
            return null;
        }

        String responseEntityString = prefs.getString("token", null);
        AuthToken2 token;
        try {
            JsonMapper mapper = new JsonMapper();
            token = mapper.fromJson(responseEntityString, AuthToken2.class);
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        }
        return token;
    }

    /**
     * Uses the same refusal rule as the token setters. A null value cannot clear the stored
     * details, and clearActivationData removes them with putStringPreference instead.
     */
    public synchronized boolean setAccountDetails(AccountDetails accountDetails) {
        JsonMapper mapper = new JsonMapper();
        String sVal = mapper.toJson(accountDetails);
        if (accountDetails != null && sVal != null && !sVal.equalsIgnoreCase("")) {

            SharedPreferences.Editor s_pef = this.prefs.edit();
            s_pef.putString("AccountDetails", sVal);

            return s_pef.commit();
        }
        return false;

    }

    /**
     * Writes rather than reads. It removes the three activation strings and zeroes the expiration
     * and polling longs, but leaves authDeviceIsActivated, the tokens and the account details
     * alone. clearActivationData resets those as well.
     */
    public synchronized boolean isActivationComplete() {

        if (prefs == null) {
            return false;
        }

        // Every value is reset, even when an earlier write fails.
        return putStringPreference("authDeviceActivationCode", null) &
                putStringPreference("authUserActivationCode", null) &
                putStringPreference("authUserActivationLink", null) &
                putLongPreference("authUserCodeExpiration", 0) &
                putLongPreference("authUserPolingInterval", 0);
    }

    public String getTopLogoUrl() {

        if (prefs == null) {
            return "";
        }
        return prefs.getString("topLogoUrl", "");
    }

    /**
     * Both values go into one editor and are committed together, and getMerchantId and
     * getApiPassword read them back.
     */
    public synchronized boolean setMerchantCredentials(String merchantId, String apiPassword) {
        if (prefs == null) {
            return false;
        }
        SharedPreferences.Editor spe = prefs.edit();
        spe.putString("MerchantId", merchantId);
        spe.putString("ApiPassword", apiPassword);
        return spe.commit();
    }

    /**
     * Logs under the same event id as the other clear methods, told apart only by its description
     * text.
     */
    public synchronized boolean clearActivationData() {
        if (prefs == null) {
            return false;
        }

        JSONObject systemInfo = DiagnosticsReporter.createReport();
        EventLogger.logErrorEvent(200310,
                "Clear activation session data",
                "Clear user's activation session data",
                DiagnosticsReporter.generateCorrelationId(),
                systemInfo);

        // Every value is reset, even when an earlier write fails.
        return putStringPreference("authDeviceActivationCode", null) &
                putStringPreference("authUserActivationCode", null) &
                putStringPreference("authUserActivationLink", null) &
                putLongPreference("authUserCodeExpiration", 0) &
                putLongPreference("authUserPolingInterval", 0) &
                putBooleanPreference("authDeviceIsActivated", false) &
                putStringPreference("token", null) &
                putStringPreference("userToken", null) &
                putStringPreference("AccountDetails", null);

    }

    /**
     * Uses the same reseller precedence and flat-key fallback as getCompanyAddress.
     */
    public String getTradeName() {
        if (prefs == null) {
            return null;
        }
        ResellerParams reseller = isReseller() ? getResellerParams() : null;
        if (reseller != null) {
            return reseller.getTradeName();
        }
        return prefs.getString("TradeName", null);
    }

    public synchronized boolean setMerchantIdReseller(String merchantIdReseller) {
        if (prefs == null) {
            return false;
        }
        SharedPreferences.Editor spe = prefs.edit();
        spe.putString("MerchantIdReseller", merchantIdReseller);
        return spe.commit();
    }

    /**
     * Unlike clearSessionData, this does not restore the source terminal id. The endpoints file is
     * left untouched.
     */
    public synchronized boolean clearAllData() {
        if (prefs == null) {
            return false;
        }

        JSONObject systemInfo = DiagnosticsReporter.createReport();
        EventLogger.logErrorEvent(200310,
                "Clear all session data",
                "Clear user's all session data",
                DiagnosticsReporter.generateCorrelationId(),
                systemInfo);

        SharedPreferences.Editor spe = prefs.edit();
        spe.clear();

        // The KCV preferences live in a separate file and are cleared as well.
        boolean clearSuccessful = true;
        if (kcvPrefs != null) {
            SharedPreferences.Editor spe2 = kcvPrefs.edit();
            spe2.clear();
            clearSuccessful = spe2.commit();
        }
        return spe.commit() && clearSuccessful;
    }

    /**
     * The value defaults to 1, so the first increment stores 2.
     */
    public Integer getTransactionSequenceCounter() {
        if (prefs == null) {
            return 1;
        }

        return prefs.getInt("TransactionSequenceCounter", 1);
    }

    /**
     * A null params removes the key, so getMultibancoParams returns null afterwards.
     */
    public synchronized boolean setMultibancoParams(MultibancoParams params) {
        final JsonMapper mapper = new JsonMapper();
        final String json = (params != null) ? mapper.toJson(params) : null;

        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("multibancoParameters", json);

        return spe.commit();
    }

    /**
     * The id is captured before setSourceTerminalId(0) below overwrites it, and it is written back
     * at the end when the device mode is not 1.
     */
    public synchronized boolean resetTerminalData() {
        final int sourceTerminalId = getSourceTerminalId();

        ParamsCache.set(null);
        // setParams(null) removes paramsStr and resets the AID cache, but the flat keys survive it
        // because applyParams returns early on null. The editor below removes them explicitly.
        setParams(null);
        setCartesBancairesContactlessParams(null);
        // Stores 0 and records 0 through the terminal id logger, even when the id is restored a
        // few steps later.
        setSourceTerminalId(0);

        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("CurrencyCode", null);
        spe.putString("CurrencyString", null);
        spe.putInt("CountryId", 0);
        spe.putString("CompanyAddress", null);
        spe.putString("ReceiptAddress", null);
        spe.putString("CompanyName", null);
        spe.putString("TradeName", null);
        spe.putString("CompanyTaxOffice", null);
        spe.putString("CompanyVatNo", null);
        spe.putString("Culture", null);

        // Only this commit decides the result. The earlier setter results are dropped.
        boolean isSuccess = spe.commit();

        // Keep the terminal id unless the device mode is 1.
        if (new DeviceModeChecker().getMode() != 1) {
            setSourceTerminalId(sourceTerminalId);
        }

        return isSuccess;
    }

    /**
     * This reads 0 when unset, but it returns null when prefs is null. The key is zeroed by both
     * activation clears.
     */
    public Long getAuthUserCodeExpiration() {
        if (prefs == null) {
            return null;
        }

        return getLongValue("authUserCodeExpiration", 0L);
    }

    public synchronized boolean setNeedsParameters(boolean needsParameters) {
        final SharedPreferences.Editor spe = prefs.edit();
        spe.putBoolean("needsParameters", needsParameters);

        return spe.commit();
    }

    /**
     * These generic accessors use prefs without a null check, so callers guard them with their own
     * prefs tests.
     */
    public int getIntValue(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);

    }

    /**
     * Uses the same parsing and failure handling as getIsvToken, on the userToken key.
     */
    public AuthToken2 getUserToken() {
        if (prefs == null) {
            return null;
        }

        String responseEntityString = prefs.getString("userToken", null);
        AuthToken2 token;
        try {
            JsonMapper mapper = new JsonMapper();
            token = mapper.fromJson(responseEntityString, AuthToken2.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return token;
    }

    public synchronized boolean setParametersCounter(int parametersCounter) {
        SharedPreferences.Editor spe = this.prefs.edit();
        spe.putInt("ParametersCounter", parametersCounter);
        return spe.commit();
    }

    /**
     * A key that was stored with a different type throws ClassCastException from getLong.
     */
    public long getLongValue(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);

    }

    /**
     * The read-modify-write is atomic only among callers locked on this same instance. Since
     * getInstance creates a new store each time, two instances can both read 1 and both store 2.
     */
    public synchronized boolean incrementKeyInitCount() {
        if (prefs == null) {
            return false;
        }
        final int oldValue = getKeyInitCount();
        final int newValue = oldValue + 1;
        final SharedPreferences.Editor spe = prefs.edit();
        spe.putInt("KeyInitCount", newValue);

        return spe.commit();
    }

    public synchronized boolean setPersonalAccountDetails(AccountDetails accountDetails) {
        JsonMapper mapper = new JsonMapper();
        String sVal = mapper.toJson(accountDetails);
        if (accountDetails != null && sVal != null && !sVal.equalsIgnoreCase("")) {
            SharedPreferences.Editor s_pef = this.prefs.edit();
            s_pef.putString("PersonalAccountDetails", sVal);
            return s_pef.commit();
        }
        return false;
    }

    /**
     * Returns the stored string or the given default.
     */
    public String getStringValue(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);

    }

    /**
     * This increments in the same way as incrementKeyInitCount, with the same single-instance
     * locking. A stored Integer.MAX_VALUE wraps around to Integer.MIN_VALUE.
     */
    public synchronized boolean incrementTransactionSequence() {
        if (prefs == null) {
            return false;
        }

        int oldValue = getTransactionSequenceCounter();
        int newValue = oldValue + 1;
        final SharedPreferences.Editor spe = prefs.edit();

        spe.putInt("TransactionSequenceCounter", newValue);
        return spe.commit();
    }

    /**
     * The value is stored in seconds under the shared "authUserPolingInterval" key.
     */
    public synchronized boolean setAuthUserPollingInterval(long intervalInSeconds) {
        return putLongPreference("authUserPolingInterval", intervalInSeconds);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);

    }

    /**
     * setAuthDeviceActivated sets this flag, and clearActivationData sets it to false.
     */
    public boolean isAuthDeviceActivated() {
        if (prefs == null) {
            return false;
        }
        return getBooleanValue("authDeviceIsActivated", false);
    }

    /**
     * Turning the flag off first writes the reseller parameters as null in a separate commit. Only
     * the flag's commit decides the result.
     */
    public synchronized boolean setReseller(boolean isReseller) {
        if (prefs == null) {
            return false;
        }
        final SharedPreferences.Editor spe = prefs.edit();

        if (!isReseller) {
            resellerParams = null;
            setResellerParams(null);
        }

        spe.putBoolean("isReseller", isReseller);
        return spe.commit();
    }

    public synchronized String getAadeEcrId() {
        if (prefs == null) {
            return "";
        }
        return prefs.getString("AADEEcrId", "");
    }

    public boolean isCustomFilterEnabled() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("custom_filter", false);
    }

    /**
     * The field is updated before the commit, so it holds the new value even when the write fails.
     * toJson runs even for null, and what it gives then decides what is stored.
     */
    public synchronized boolean setResellerParams(ResellerParams params) {

        JsonMapper mapper = new JsonMapper();

        if (prefs == null) {
            return false;
        }

        this.resellerParams = params;

        final String json = mapper.toJson(params);
        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("paramsStrReseller", json);
        return spe.commit();
    }

    public String getAuthDeviceActivationCode() {
        if (prefs == null) {
            return null;
        }
        return getStringValue("authDeviceActivationCode", null);
    }

    /**
     * Unlike isReceiptEnabled, the default here is false, and prefs is used without a null check.
     */
    public boolean isCustomerReceiptEnabled() {
        return prefs.getBoolean("isCustomerReceiptEnabled", false);
    }

    /**
     * Writes only to the KCV file, which only clearAllData wipes.
     */
    public synchronized boolean setSecretKcv(String secretKcv) {

        if (kcvPrefs == null)
            return false;

        SharedPreferences.Editor spe2 = this.kcvPrefs.edit();
        spe2.putString("secretKCV", secretKcv);
        return spe2.commit();
    }

    public String getAuthUserActivationCode() {
        if (prefs == null) {
            return null;
        }
        return getStringValue("authUserActivationCode", null);
    }

    public synchronized boolean isEnablePrint() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("isEnablePrint", false);
    }

    /**
     * The id is recorded through the terminal id logger before the commit and whatever the
     * commit's result, and prefs is not null-checked here.
     */
    public boolean setSourceTerminalId(int sourceTerminalId) {
        final SharedPreferences.Editor spe = prefs.edit();
        spe.putInt("SourceTerminalId", sourceTerminalId);
        AppContainer.get().getTerminalIdLogger().record(String.valueOf(sourceTerminalId));
        return spe.commit();
    }

    public String getAuthUserActivationLink() {
        if (prefs == null) {
            return null;
        }
        return getStringValue("authUserActivationLink", null);
    }

    public synchronized boolean isEnableSmsOrEmail() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("isEnableSmsOrEmail", true);
    }

    /**
     * A null token returns false and keeps the stored one. Only clearActivationData or a full
     * clear removes it.
     */
    public synchronized boolean setToken(AuthToken2 token) {

        JsonMapper mapper = new JsonMapper();
        String sToken = mapper.toJson(token);

        if (token != null && sToken != null && !sToken.equalsIgnoreCase("")) {

            SharedPreferences.Editor s_pef = this.prefs.edit();
            s_pef.putString("token", sToken);

            return s_pef.commit();
        }
        return false;

    }

    public String getApiPassword() {
        if (prefs == null) {
            return null;
        }
        return prefs.getString("ApiPassword", null);
    }

    public synchronized boolean isShareViaAndroid() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("isShareViaAndroid", true);
    }

    public synchronized boolean setTopLogoUrl(String url) {
        if (prefs == null) {
            return false;
        }
        final SharedPreferences.Editor spe = prefs.edit();
        spe.putString("topLogoUrl", url);
        return spe.commit();
    }

    /**
     * The account list is preferred. Without one, the reseller identifier from the terminal
     * parameters is used, as a single-entry list. For example, no stored accounts and an
     * identifier present gives a list holding just that identifier, and neither source gives null.
     */
    public ArrayList<String> getAccountIds() {
        List<AccountEntry> list = this.getAccountList();

        if (list != null) {
            ArrayList<String> ids = new ArrayList<>();
            for (AccountEntry entry : list) {
                ids.add(entry.getAccountId());

            }
            return ids;
        } else if (getTerminalParams() != null && getTerminalParams().getResellerInfo() != null &&
                getTerminalParams().getResellerInfo().getIdentifier() != null) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(getTerminalParams().getResellerInfo().getIdentifier());
            return ids;
        } else {
            return null;
        }

    }

    public boolean isLogoOnMercReceiptOn() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("logoOnMercReceiptOn", false);
    }

    /**
     * A null id removes the key and is not recorded. A non-null id is recorded before the commit,
     * whatever its result.
     */
    public synchronized boolean setUniqueDeviceId(String uniqueDeviceId) {
        SharedPreferences.Editor spe = prefs.edit();
        spe.putString("uniqueDeviceId", uniqueDeviceId);

        if (uniqueDeviceId != null) {
            AppContainer.get().getUniqueIdRecorder().record(uniqueDeviceId);
        }

        return spe.commit();
    }

    /**
     * In reseller mode, the reseller's bax id is used only when its bax info exists. Otherwise the
     * flat key is read, which applyParams stores as an empty string when bax info is missing.
     */
    public String getBaxId() {
        if (prefs == null) {
            return null;
        }
        String baxId = null;
        if (isReseller() && getResellerParams() != null && getResellerParams().getBaxInfo() != null) {
            baxId = getResellerParams().getBaxInfo().getBaxId();
        } else {
            baxId = prefs.getString("baxId", null);
        }
        return baxId;

    }

    public boolean isMerchantReceiptEnabled() {
        return prefs.getBoolean("isMerchantReceiptEnabled", false);
    }

    /**
     * Uses the same refusal rule as setToken, on the userToken key.
     */
    public synchronized boolean setUserToken(AuthToken2 token) {

        JsonMapper mapper = new JsonMapper();
        String sToken = mapper.toJson(token);

        if (token != null && sToken != null && !sToken.equalsIgnoreCase("")) {

            SharedPreferences.Editor s_pef = this.prefs.edit();
            s_pef.putString("userToken", sToken);

            return s_pef.commit();
        }
        return false;

    }

    /**
     * The token is stored as a raw string, not JSON. A null removes the key, so getAccessToken
     * returns null afterwards.
     */
    public synchronized boolean setAccessToken(String accessToken) {
        return putStringPreference("accessToken", accessToken);
    }

    public synchronized boolean setRefreshToken(String refreshToken) {
        return putStringPreference("refreshToken", refreshToken);
    }

    public synchronized boolean setIdToken(String idToken) {
        return putStringPreference("idToken", idToken);
    }

    /** The access token's expiry in epoch milliseconds. */
    public synchronized boolean setTokenExpiry(long expiry) {
        return putLongPreference("tokenExpiry", expiry);
    }

    public synchronized boolean setRefreshInterval(int refreshInterval) {
        return putIntPreference("refreshInterval", refreshInterval);
    }

    public synchronized boolean setAdvertisingId(String advertisingId) {
        return putStringPreference("advertisingId", advertisingId);
    }

    /** Stores the user's primary (type 1) account. */
    public synchronized boolean setPrimaryAccount(AccountDetails account) {
        // The account is serialised with JsonMapper and no null check. No getter for this key
        // appears in this class.
        return putStringPreference("primaryAccount", new JsonMapper().toJson(account));
    }

    /** Stores the account that the POS was activated for, as the account details (getAccountDetails). */
    public synchronized boolean setActiveAccount(AccountDetails account) {
        return setAccountDetails(account);
    }

    /** Stores the selected merchant and its terminal; a null terminal id clears the stored one. */
    public synchronized boolean setSelectedMerchant(String merchantId, String terminalId) {
        // The non-short-circuit & makes both keys get written even when the first commit fails.
        return putStringPreference("selectedMerchantId", merchantId) & putStringPreference("selectedTerminalId", terminalId);
    }

    /** Whether the secondary flag (vouchers) is on; off until stored. */
    public boolean isSecondaryFlagOn() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("secondaryFlag", false);
    }

    /** The POS type: 1 a physical POS, 2 a soft POS; 0 while none is stored. */
    public int getPosType() {
        if (prefs == null) {
            return 0;
        }
        return prefs.getInt("posType", 0);
    }

    /** The name shown when the payment info carries no account name: the merchant's trade name. */
    public String getDefaultName() {
        return getTradeName();
    }

    /**
     * The merchant account the terminal takes payments for: the selected merchant and its
     * terminal. Null while no merchant is selected.
     */
    public PaymentInfo getPaymentInfo() {
        if (prefs == null) {
            return null;
        }
        String merchantId = prefs.getString("selectedMerchantId", null);
        if (merchantId == null) {
            return null;
        }
        // The terminal id can be null while a merchant is set, when setSelectedMerchant was given
        // a null terminal id.
        PaymentInfo info = new PaymentInfo();
        info.merchantId = merchantId;
        info.terminalId = prefs.getString("selectedTerminalId", null);
        return info;
    }

    /** Whether the terminal parameters' feature flag is on; off without parameters. */
    public boolean isFeatureEnabled() {
        ResellerParams params = getTerminalParams();
        return params != null && params.featureEnabled;
    }

    /** Keeps the signed-in user's profile as JSON (the device's assignment keeps its code, AssignUseCase). */
    public synchronized boolean setUserProfile(UserProfile profile) {
        return putStringPreference("userProfile", new JsonMapper().toJson(profile));
    }

    /** The signed-in user's profile, stored as JSON; null while none is stored or it cannot be read. */
    public UserProfile getUserProfile() {
        if (prefs == null) {
            return null;
        }
        String json = prefs.getString("userProfile", null);
        if (json == null) {
            return null;
        }
        try {
            return new JsonMapper().fromJson(json, UserProfile.class);
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        }
    }

    /** The signed-in user's profile (getUserProfile). */
    public UserProfile h() {
        return getUserProfile();
    }

    /** Clears everything stored (clearAllData), as a failed sign-in leaves nothing behind. */
    public synchronized boolean n() {
        return clearAllData();
    }

    /** Clears the session's data (clearSessionData). */
    public synchronized boolean clear() {
        return clearSessionData();
    }

    /** Whether the device may be set up without a new activation; false until stored. */
    public boolean isInitAllowed() {
        return prefs != null && prefs.getBoolean("initAllowed", false);
    }

    /** A session is open: a token is stored. */
    public boolean hasSession() {
        return getToken() != null;
    }

    /**
     * Returns the raw string from setAccessToken, or null when unset or when prefs is null.
     */
    public String getAccessToken() {
        return prefs == null ? null : prefs.getString("accessToken", null);
    }

    /** The account's refresh token (AccountActivationController keeps it with the access token). */
    public String getRefreshToken() {
        return prefs == null ? null : prefs.getString("refreshToken", null);
    }

    /** When the account's access token expires, in epoch milliseconds; 0 when none is kept. */
    public long getTokenExpiry() {
        return prefs == null ? 0L : prefs.getLong("tokenExpiry", 0L);
    }

    /** How often the account token's status is looked at, in seconds; 0 when the back end gave none. */
    public int getRefreshInterval() {
        return prefs == null ? 0 : prefs.getInt("refreshInterval", 0);
    }

    /** The base URL of the account and token service; AuthProvider.AUTH_BASE_URL until one is stored. */
    public String getAuthBaseUrl() {
        return endpointPrefs == null ? AuthProvider.AUTH_BASE_URL : endpointPrefs.getString("authBaseUrl", AuthProvider.AUTH_BASE_URL);
    }

    /**
     * The URL goes to the endpoints file, which none of the clear methods touch. A null removes
     * the key, so getAuthBaseUrl falls back to the default.
     */
    public synchronized boolean setAuthBaseUrl(String baseUrl) {
        return endpointPrefs.edit().putString("authBaseUrl", baseUrl).commit();
    }

    /** The card schemes the terminal accepts (by name, e.g. "Visa"), as its parameters list them; none without parameters. */
    public List<String> getSchemes() {
        ResellerParams params = getTerminalParams();
        return params != null && params.getSchemes() != null ? params.getSchemes() : Collections.<String>emptyList();
    }

    /** Whether the scheme is left out: it is not among the terminal's schemes. */
    public boolean isSchemeExcluded(String scheme) {
        // The match is an exact, case-sensitive contains. Without terminal parameters the scheme
        // list is empty, so every scheme counts as excluded.
        return !getSchemes().contains(scheme);
    }

    /** The scheme the terminal prefers to configure alone; none (every scheme) until the parameters name one. */
    public String getPreferredScheme() {
        ResellerParams params = getTerminalParams();
        return params != null ? params.getPreferredScheme() : null;
    }

    /** The Bancomat configuration and profile, and the domestic schemes' card limits, as the terminal's parameters give them. */
    public String getBancomatConfig() {
        ResellerParams params = getTerminalParams();
        return params != null ? params.bancomatConfig : null;
    }

    /**
     * Returns null without terminal parameters. Otherwise it returns the parameters' field as it
     * is.
     */
    public String getBancomatProfile() {
        ResellerParams params = getTerminalParams();
        return params != null ? params.bancomatProfile : null;
    }

    /** No limits (0, both interfaces) where the parameters give none. */
    public CardLimits getCardLimits() {
        ResellerParams params = getTerminalParams();
        // A new CardLimits is built on each call when none is given, so changes to the returned
        // object are not kept.
        return params != null && params.cardLimits != null ? params.cardLimits : new CardLimits();
    }

    /** The Dankort setting and its limit, as the terminal's parameters give them; null without. */
    public String getDankortSetting() {
        ResellerParams params = getTerminalParams();
        return params != null ? params.dankortSetting : null;
    }

    /**
     * Returns null without terminal parameters.
     */
    public java.math.BigDecimal getDankortLimit() {
        ResellerParams params = getTerminalParams();
        return params != null ? params.dankortLimit : null;
    }

    /** Whether card payments bypass the loyalty and surcharge steps; false until stored. */
    public boolean isBypassed() {
        return prefs != null && prefs.getBoolean("paymentModesBypassed", false);
    }

    /** The base URL of the payment API (orders and transactions); AuthProvider.API_BASE_URL until one is stored. */
    public String getApiBaseUrl() {
        return endpointPrefs == null ? AuthProvider.API_BASE_URL : endpointPrefs.getString("apiBaseUrl", AuthProvider.API_BASE_URL);
    }

    /**
     * Writes to the endpoints file, so the URL survives every clear, and a null falls back to the
     * default.
     */
    public synchronized boolean setApiBaseUrl(String baseUrl) {
        return endpointPrefs.edit().putString("apiBaseUrl", baseUrl).commit();
    }

    /**
     * The checkout settings toggle's stored state (selection 13): whether the card sales are
     * pre-authorised, the checkout's pre-authorisation option (SettingsPreferences.getPreauthSetting).
     */
    public androidx.lifecycle.LiveData<Boolean> getToggleState() {
        // Each call wraps a one-time snapshot in a new MutableLiveData, so observers never see
        // later changes to the setting.
        return new androidx.lifecycle.MutableLiveData<>(SettingsPreferences.getInstance().getPreauthSetting().read());
    }

    public void clearToggleState() {
        // Writes false through the same setting object that getToggleState reads.
        SettingsPreferences.getInstance().getPreauthSetting().write(false);
    }

    /** A store over the settings file, as new SettingsStore() gives. */
    public static SettingsStore getInstance() {
        // Every call returns a new instance, so the resellerParams field and the synchronized
        // locks are not shared between callers. Only the underlying preference files are shared.
        return new SettingsStore();
    }
}
