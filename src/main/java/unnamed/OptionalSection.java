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
}
