package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Currency;
import java.util.Locale;

/**
 * The terminal's persisted settings: whether the last parameters update failed, the currency and
 * locale, the scheme configuration and the cloud protocol settings. Objects are kept as JSON.
 * SettingsStore is one: both keep their settings in the same "shared_prefs" file.
 */
public class TerminalPreferences {
    private static final String FILE = "shared_prefs";
    private static final String PARAMETERS_UPDATE_FAILED = "parameters_update_failed";
    private static final String CURRENCY = "currency";
    private static final String LOCALE = "locale";
    private static final String SCHEME_CONFIGURATION = "scheme_configuration";
    private static final String CLOUD_CONFIG = "cloud_config";
    private static final String CLOUD_ENABLED = "cloud_enabled";

    /** The backing store; callers register change listeners on it. */
    public final SharedPreferences preferences;

    public TerminalPreferences() {
        this(AppContainer.getInstance().getContext());
    }

    public TerminalPreferences(Context context) {
        this(context.getSharedPreferences(FILE, Context.MODE_PRIVATE));
    }

    /** Keeps its settings in the given store; SettingsStore hands in its own. */
    protected TerminalPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** False until an update failure was stored. */
    public boolean isParametersUpdateFailed() {
        return preferences.getBoolean(PARAMETERS_UPDATE_FAILED, false);
    }

    public void setParametersUpdateFailed(boolean failed) {
        preferences.edit().putBoolean(PARAMETERS_UPDATE_FAILED, failed).apply();
    }

    /** The stored ISO 4217 currency; null when none is stored. */
    public Currency getCurrency() {
        String code = preferences.getString(CURRENCY, null);
        return code != null ? Currency.getInstance(code) : null;
    }

    /** The stored locale (a language tag such as "es-ES"); the device default when none is stored. */
    public Locale getLocale() {
        String tag = preferences.getString(LOCALE, null);
        return tag != null ? Locale.forLanguageTag(tag) : Locale.getDefault();
    }

    /** The stored scheme configuration; null when none is stored. */
    public SchemeConfiguration getSchemeConfiguration() {
        return read(SCHEME_CONFIGURATION, SchemeConfiguration.class);
    }

    /** The stored cloud protocol settings; null when none are stored. */
    public CloudConfig getCloudConfig() {
        return read(CLOUD_CONFIG, CloudConfig.class);
    }

    /** False until cloud was enabled. */
    public boolean isCloudEnabled() {
        return preferences.getBoolean(CLOUD_ENABLED, false);
    }

    /** Stores the cloud protocol settings (the endpoint) and whether the cloud protocol is on. */
    public void setCloudConfig(CloudConfig config, boolean enabled) {
        preferences.edit().putString(CLOUD_CONFIG, config != null ? new Gson().toJson(config) : null)
            .putBoolean(CLOUD_ENABLED, enabled).apply();
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json != null ? new Gson().fromJson(json, type) : null;
    }

    /** The cloud protocol settings: the endpoint the client connects to. */
    public static class CloudConfig {
        public String endpoint;

        public CloudConfig(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getEndpoint() {
            return endpoint;
        }
    }
}
