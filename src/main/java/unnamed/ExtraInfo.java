package unnamed;

/**
 * Extra data a request carries for its receipt: the receipt source (with the loyalty amounts) and
 * the optional receipt section, such as a loyalty section.
 */
public class ExtraInfo {
    private ReceiptSourceData receiptSource;
    private OptionalSection optionalSection;
    private boolean optionalSectionEnabled;

    public ReceiptSourceData getReceiptSource() {
        return receiptSource;
    }

    public void setReceiptSource(ReceiptSourceData receiptSource) {
        this.receiptSource = receiptSource;
    }

    /** The optional section for the given request, or null when it has none. */
    public OptionalSection getOptionalSection(RequestOptions request) {
        return optionalSection;
    }

    public void setOptionalSection(OptionalSection optionalSection) {
        this.optionalSection = optionalSection;
    }

    /** Whether the receipt prints the optional section. */
    public boolean isOptionalSectionEnabled() {
        return optionalSectionEnabled;
    }

    /** Whether the optional section is enabled: as isOptionalSectionEnabled. */
    public boolean isEnabled() {
        return isOptionalSectionEnabled();
    }

    /** Whether the extra info carries its receipt source (the requesting app's data for the receipt). */
    public boolean isAvailable() {
        return receiptSource != null;
    }

    /** The optional section for the given request: as getOptionalSection. */
    public OptionalSection getSection(RequestOptions request) {
        return getOptionalSection(request);
    }
}
