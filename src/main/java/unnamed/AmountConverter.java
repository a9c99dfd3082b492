package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The fixed conversion between the Bulgarian lev (975, the primary currency) and the euro (978, the
 * secondary one) that a Bulgarian terminal shows its amounts in: 1.95583 leva to the euro.
 */
public final class AmountConverter {
    private static final BigDecimal LEVA_PER_EURO = new BigDecimal("1.95583");

    private AmountConverter() {
    }

    /** An amount in leva, in euros. */
    public static double convertPrimary(double amount) {
        return BigDecimal.valueOf(amount).divide(LEVA_PER_EURO, 10, RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount in euros, in leva. */
    public static double convertSecondary(double amount) {
        return BigDecimal.valueOf(amount).multiply(LEVA_PER_EURO).doubleValue();
    }

    /** An amount in euros, in leva (Bulgarian lev): as convertSecondary. */
    public static double convertToBgn(double amount) {
        return convertSecondary(amount);
    }

    /** An amount in leva, in euros: as convertPrimary. */
    public static double convertToEur(double amount) {
        return convertPrimary(amount);
    }

    /** An amount in leva, in euros rounded to the cent. */
    public static double convertPrimaryForDisplay(double amount) {
        return BigDecimal.valueOf(convertPrimary(amount)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount in euros, in leva rounded to the stotinka. */
    public static double convertSecondaryForDisplay(double amount) {
        return BigDecimal.valueOf(convertSecondary(amount)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
