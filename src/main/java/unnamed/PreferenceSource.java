package unnamed;

import java.util.Currency;

/** Read access to the stored terminal, merchant and token settings. */
public interface PreferenceSource {
    String getMerchantId();

    int getSourceTerminalId();

    AccountEntry getFirstAccount();

    boolean clearIsvToken();

    String getUniqueDeviceId();

    boolean isReseller();

    ResellerParams getTerminalParams();

    AuthToken2 getIsvToken();

    Currency getCurrency();

    ResellerParams getResellerParams();

    /** A long kept in the app's "shared_prefs" store; defaultValue when none is stored. */
    static long getLong(String key, long defaultValue) {
        return new TerminalPreferences().preferences.getLong(key, defaultValue);
    }

    /** Stores a long in the app's "shared_prefs" store. */
    static void putLong(String key, long value) {
        new TerminalPreferences().preferences.edit().putLong(key, value).apply();
    }
}
