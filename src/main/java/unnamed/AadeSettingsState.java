package unnamed;

/**
 * What AadeSettingsStore emits: its value with the config and account it was derived from, each
 * null while not stored.
 */
public final class AadeSettingsState {
    public final AadeSettingsValue value;
    public final AadeConfig config;
    public final AadeAccount account;

    public AadeSettingsState(AadeSettingsValue value, AadeConfig config, AadeAccount account) {
        this.value = value;
        this.config = config;
        this.account = account;
    }
}
