/*
 * Keeps the AADE setup in the store's preferences and reduces it to one of three AadeSettingsValue
 * states. The flag, the config and the account each have their own getter and setter, and the
 * setters write independently of one another. Both getValue and read go through valueOf, so they
 * report the state by the same rule.
 */
package unnamed;

import android.content.Context;

/**
 * The AADE enabled flag, config and account. Config and account are each stored field by field
 * and read back as null while their first field is absent.
 */
public class AadeSettingsStore extends ValueStore<AadeSettingsState> {
    public AadeSettingsStore(Context context, String name, SettingsStore settingsData) {
        super(context, name, settingsData);
    }

    public boolean isFlagSet() {
        return this.preferences.getBoolean("enabled", false);
    }

    public void setEnabled(boolean enabled) {
        this.preferences.edit().putBoolean("enabled", enabled).apply();
    }

    public AadeConfig getConfig() {
        // Only the base-URL key decides whether a config exists, so a stored config with no VAT
        // number still comes back, with a null vatNumber.
        if (!this.preferences.contains("config_base_url")) {
            return null;
        }
        return new AadeConfig(this.preferences.getString("config_base_url", null),
                this.preferences.getString("config_vat_number", null));
    }

    /**
     * A null config removes the stored one.
     */
    public void setConfig(AadeConfig config) {
        if (config == null) {
            // Both keys are removed in a single edit, so the config's two fields go together.
            this.preferences.edit().remove("config_base_url").remove("config_vat_number").apply();
        } else {
            this.preferences.edit()
                    .putString("config_base_url", config.baseUrl)
                    .putString("config_vat_number", config.vatNumber)
                    .apply();
        }
    }

    public AadeAccount getAccount() {
        // As with the config, only the user id decides presence, so a missing subscription key
        // still gives an account.
        if (!this.preferences.contains("account_user_id")) {
            return null;
        }
        return new AadeAccount(this.preferences.getString("account_user_id", null),
                this.preferences.getString("account_subscription_key", null));
    }

    /**
     * A null account removes the stored one.
     */
    public void setAccount(AadeAccount account) {
        if (account == null) {
            this.preferences.edit().remove("account_user_id").remove("account_subscription_key").apply();
        } else {
            this.preferences.edit()
                    .putString("account_user_id", account.userId)
                    .putString("account_subscription_key", account.subscriptionKey)
                    .apply();
        }
    }

    public AadeSettingsValue getValue() {
        return valueOf(isFlagSet(), getConfig(), getAccount());
    }

    public boolean isActive() {
        // True only when the flag is set and both a config and an account are stored; each call
        // reads all three again.
        return getValue() == AadeSettingsValue.ACTIVE;
    }

    @Override
    public AadeSettingsState read() {
        AadeConfig config = getConfig();
        AadeAccount account = getAccount();
        // Config and account are read once, so the state and the two fields it carries come from
        // the same reads.
        return new AadeSettingsState(valueOf(isFlagSet(), config, account), config, account);
    }

    /**
     * Example: enabled with a config but no account gives ENABLED, while disabled gives DISABLED
     * even when both are stored.
     */
    public static AadeSettingsValue valueOf(boolean enabled, AadeConfig config, AadeAccount account) {
        if (!enabled) {
            return AadeSettingsValue.DISABLED;
        }
        return config != null && account != null ? AadeSettingsValue.ACTIVE : AadeSettingsValue.ENABLED;
    }
}
