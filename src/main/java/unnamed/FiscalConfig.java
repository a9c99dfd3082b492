package unnamed;

/** The terminal's fiscal configuration: which fiscal service (e.g. AADE) fiscalises its transactions. */
public class FiscalConfig {
    private FiscalProvider provider;

    public FiscalConfig() {
    }

    public FiscalConfig(FiscalProvider provider) {
        this.provider = provider;
    }

    public FiscalProvider getProvider() {
        return provider;
    }

    public void setProvider(FiscalProvider provider) {
        this.provider = provider;
    }
}
