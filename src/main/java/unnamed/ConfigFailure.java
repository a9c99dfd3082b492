package unnamed;

/** Which domestic-scheme configuration failed to download in a parameters update. */
public enum ConfigFailure {
    CB_FAIL,
    CONECS_FAIL,
    ALL_CONFIGS_FAILED
}
