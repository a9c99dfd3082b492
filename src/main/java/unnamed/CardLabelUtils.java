package unnamed;

import java.util.Locale;

/**
 * Finds a card's scheme from the text the card reports about itself (application label, issuer
 * name) or from its AID, and names the scheme for receipts and other apps.
 */
public final class CardLabelUtils {
    /**
     * Keywords and the scheme id each one gives, checked in this order; the first keyword found
     * wins.
     */
    private static final String[] KEYWORDS = {
            "MASTERCARD", "MAESTRO", "VISA", "AMERICAN EXPRESS", "AMEX", "DINERS", "DISCOVER",
            "UNIONPAY", "UNION PAY", "CARTES BANCAIRES", "BANCONTACT", "CONECS", "DANKORT",
            "BANCOMAT", "MULTIBANCO", "MONIZZE", "SODEXO", "EDENRED"};
    private static final int[] SCHEME_IDS = {
            LogoResources.mastercard, LogoResources.mastercard, LogoResources.visa,
            LogoResources.amex, LogoResources.amex, LogoResources.diners, LogoResources.diners,
            LogoResources.chinaUnionPay, LogoResources.chinaUnionPay,
            LogoResources.cartesBancaires, LogoResources.bancontact, LogoResources.conecs,
            LogoResources.dankort, LogoResources.pagoBancomat, LogoResources.multibanco,
            LogoResources.monizze, LogoResources.sodexo, LogoResources.edenred};

    private CardLabelUtils() {
    }

    /**
     * Looks for a scheme keyword in the label (binIssuer) first and then in tip, ignoring case;
     * defaultLogo when neither names a scheme. category does not take part in the label match.
     */
    public static int resolveSchemeId(String binIssuer, int category, String tip) {
        int id = schemeIdFromText(binIssuer);
        if (id != LogoResources.defaultLogo) {
            return id;
        }
        return schemeIdFromText(tip);
    }

    private static int schemeIdFromText(String text) {
        if (text == null || text.isEmpty()) {
            return LogoResources.defaultLogo;
        }
        String upper = text.toUpperCase(Locale.ROOT);
        for (int i = 0; i < KEYWORDS.length; i++) {
            if (upper.contains(KEYWORDS[i])) {
                return SCHEME_IDS[i];
            }
        }
        return LogoResources.defaultLogo;
    }

    /** Registered application provider ids (the first ten hex digits of an AID) and their schemes. */
    private static final String[] RIDS = {
            "A000000003", "A000000004", "A000000025", "A000000152", "A000000333", "A000000042",
            "D250000012", "A000000121", "A000000141"};
    private static final int[] RID_SCHEME_IDS = {
            LogoResources.visa, LogoResources.mastercard, LogoResources.amex, LogoResources.diners,
            LogoResources.chinaUnionPay, LogoResources.cartesBancaires, LogoResources.conecs,
            LogoResources.dankort, LogoResources.pagoBancomat};

    /** The scheme id of an AID from its registered provider id; defaultLogo when unknown. */
    public static int toCode(String aid) {
        if (aid == null) {
            return LogoResources.defaultLogo;
        }
        String upper = aid.trim().toUpperCase(Locale.ROOT);
        for (int i = 0; i < RIDS.length; i++) {
            if (upper.startsWith(RIDS[i])) {
                return RID_SCHEME_IDS[i];
            }
        }
        return LogoResources.defaultLogo;
    }

    /** The name of the scheme of an AID; Maestro's application (A0000000043060) under Mastercard's provider id is Maestro. */
    public static String labelForAid(String aid) {
        return aid != null && aid.trim().toUpperCase(Locale.ROOT).startsWith("A0000000043060") ? "Maestro" : toLabel(toCode(aid));
    }

    /** The scheme's name as printed and reported; "" for defaultLogo or an unknown id. */
    public static String toLabel(int schemeId) {
        switch (schemeId) {
            case LogoResources.mastercard:
                return "Mastercard";
            case LogoResources.visa:
                return "Visa";
            case LogoResources.diners:
                return "Diners";
            case LogoResources.amex:
                return "American Express";
            case LogoResources.cartesBancaires:
                return "Cartes Bancaires";
            case LogoResources.pagoBancomat:
                return "PagoBancomat";
            case LogoResources.bancontact:
                return "Bancontact";
            case LogoResources.conecs:
                return "Conecs";
            case LogoResources.dankort:
                return "Dankort";
            case LogoResources.multibanco:
                return "Multibanco";
            case LogoResources.monizze:
                return "Monizze";
            case LogoResources.sodexo:
                return "Sodexo";
            case LogoResources.edenred:
                return "Edenred";
            case LogoResources.chinaUnionPay:
                return "UnionPay";
            default:
                return "";
        }
    }

    /** The name of the card type, which is a scheme id; "" when unknown. */
    public static String labelForType(int cardType) {
        return toLabel(cardType);
    }

    /**
     * The scheme named in the card data (its label or issuer text); the card type's name when the
     * data names no scheme.
     */
    public static String labelForCard(String cardData, int cardType) {
        int id = schemeIdFromText(cardData);
        return id != LogoResources.defaultLogo ? toLabel(id) : labelForType(cardType);
    }

    /** The scheme named in the card data (its label or issuer text); "" when it names none. */
    public static String labelForCard(String cardData) {
        return labelForCard(cardData, LogoResources.defaultLogo);
    }

    /** The name of the scheme with the id (LogoResources); "" for null or an unknown id. */
    public static String labelForScheme(Integer schemeId) {
        return schemeId != null ? toLabel(schemeId) : "";
    }

    /** The name of the scheme a card index (a scheme id) stands for; "" when unknown. */
    public static String getCardLabel(int cardIndex) {
        return toLabel(cardIndex);
    }

    /**
     * The card's label from its type and its index (both scheme ids): the type's name, joined by
     * "/" with the index's when the card is co-badged with another scheme ("Visa/Dankort"); the
     * index's name when the type is unknown.
     */
    public static String formatCardLabel(Integer cardType, int cardIndex) {
        String typeLabel = cardType != null ? labelForType(cardType) : "";
        String indexLabel = getCardLabel(cardIndex);
        if (typeLabel.isEmpty()) {
            return indexLabel;
        }
        if (indexLabel.isEmpty() || indexLabel.equals(typeLabel)) {
            return typeLabel;
        }
        return typeLabel + "/" + indexLabel;
    }

    /** A card description as the cardholder's copy of a Cartes Bancaires receipt prints it: trimmed, in capitals. */
    public static String formatDescriptionLabel(String description) {
        return description.trim().toUpperCase(Locale.ROOT);
    }
}
