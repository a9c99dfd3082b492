package unnamed;

/** The fiscal service a fiscal configuration uses. */
public enum FiscalProvider {
    AADE
}
