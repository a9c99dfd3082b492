package unnamed;

import java.util.Locale;

/**
 * Finds a card's scheme from the text the card reports about itself (application label, issuer
 * name).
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
}
