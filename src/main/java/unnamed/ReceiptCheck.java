package unnamed;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rules for the Danish domestic scheme Dankort (RID A000000121), which is also issued co-badged
 * with Visa.
 */
public final class ReceiptCheck {
    public static final String DANKORT_RID = "A000000121";

    private ReceiptCheck() {
    }

    /** Whether the Dankort setting turns Dankort on: "ON", or "LIMIT" (on, with its contactless limit). */
    public static boolean isDankortEnabled(String receipt) {
        return "ON".equals(receipt) || "LIMIT".equals(receipt);
    }

    /** Whether the Dankort setting allows the limit AIDs for the limit: "LIMIT", with a limit above zero. */
    public static boolean isLimitAllowed(String receipt, BigDecimal limit) {
        return "LIMIT".equals(receipt) && limit != null && limit.signum() > 0;
    }

    /**
     * The RID may appear anywhere in the AID; null gives false.
     */

    public static boolean isDankortAid(String aid) {
        return aid != null && aid.contains(DANKORT_RID);
    }

    /**
     * A Dankort application of a Visa/Dankort co-badged card; it runs on the Visa kernel.
     */
    public static boolean isCoBadgedAid(String aid) {
        return isDankortAid(aid);
    }

    /**
     * Whether Dankort is to be offered for this amount. No Dankort amount limit is configured
     * (the settings hold none yet), so no amount qualifies.
     */
    public static boolean isDankortAmountEligible(String aid, BigDecimal amount) {
        return false;
    }

    /**
     * Index of the first entry with a Dankort AID, or -1 when there is none.
     */
    public static int getPriority(List<SchemeEntry> list) {
        for (SchemeEntry entry : list) {
            if (isDankortAid(entry.getAid())) {
                return entry.getIndex();
            }
        }
        return -1;
    }

    /**
     * The entry chosen when Dankort qualifies by amount: the first Dankort entry, as in
     * getPriority.
     */
    public static int getPriorityForAmount(List<SchemeEntry> list) {
        return getPriority(list);
    }

    /** Whether the receipt of a card of this type (a scheme id) prints the terminal's BAX id: a Dankort card. */
    public static boolean isBaxEligible(Integer cardType) {
        return cardType != null && cardType == LogoResources.dankort;
    }

    /**
     * Whether the receipt of a card read with this application prints the authorisation response
     * code (ARC) and the terminal's BAX id: a Dankort application.
     */
    public static boolean isArcEligible(String aid) {
        return isDankortAid(aid);
    }
}
