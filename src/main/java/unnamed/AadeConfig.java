package unnamed;

/**
 * Where AADE requests go and on whose behalf: the service base URL and the issuer's VAT number.
 */
public final class AadeConfig {
    public final String baseUrl;
    public final String vatNumber;

    public AadeConfig(String baseUrl, String vatNumber) {
        this.baseUrl = baseUrl;
        this.vatNumber = vatNumber;
    }
}
