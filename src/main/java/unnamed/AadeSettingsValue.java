package unnamed;

/**
 * How far AADE is set up. ENABLED means the flag is set but a config or an account is still
 * missing; ACTIVE needs all three.
 */
public enum AadeSettingsValue {
    DISABLED,
    ENABLED,
    ACTIVE
}
