package unnamed;

/**
 * An optional section of a transaction's receipt (a loyalty section, for one): the merchant, the
 * extra message, the program reference and the logo that the section shows.
 */
public class OptionalSection {
    public String merchant;
    public String extraMessage;
    public int programRef;
    public String logoUrl;
    public double amount;

    public String getMerchant() {
        return merchant;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public int getProgramRef() {
        return programRef;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /** The amount the section stands for (major units), such as a detail block's total; 0 for none. */
    public double getAmount() {
        return amount;
    }
}
