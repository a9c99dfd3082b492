package unnamed;

/**
 * Extra data a request carries for its receipt: the receipt source (with the loyalty amounts) and
 * the optional receipt section, such as a loyalty section.
 */
public class ExtraInfo {
    private ReceiptSource receiptSource;
    private OptionalSection optionalSection;

    public ReceiptSource getReceiptSource() {
        return receiptSource;
    }

    public void setReceiptSource(ReceiptSource receiptSource) {
        this.receiptSource = receiptSource;
    }

    /** The optional section for the given request, or null when it has none. */
    public OptionalSection getOptionalSection(RequestOptions request) {
        return optionalSection;
    }

    public void setOptionalSection(OptionalSection optionalSection) {
        this.optionalSection = optionalSection;
    }
}
