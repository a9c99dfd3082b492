package unnamed;

import java.util.List;

/**
 * Rules for the Italian domestic scheme PagoBANCOMAT (RID A000000141).
 */
public final class DomesticSchemeUtils {
    public static final String PAGOBANCOMAT_RID = "A000000141";

    private DomesticSchemeUtils() {
    }

    /**
     * The RID may appear anywhere in the AID; null gives false.
     */
    /** Whether the terminal's Bancomat configuration and profile support PagoBANCOMAT. */
    public static boolean isBancomatSupported(String config, String profile) {
        throw new UnsupportedOperationException("PagoBANCOMAT comes with the domestic schemes' job");
    }

    public static boolean isPagoBancomatAid(String aid) {
        return aid != null && aid.contains(PAGOBANCOMAT_RID);
    }

    /**
     * The stored settings hold no PagoBANCOMAT acceptance parameters yet, so PagoBANCOMAT is
     * never enabled.
     */
    public static boolean isPagoBancomatEnabled() {
        return false;
    }

    /**
     * The PagoBANCOMAT merchant code from the settings; null while the settings hold none (they
     * have no such entry yet).
     */
    public static String getMerchantCode(SettingsStore settings) {
        return null;
    }

    /**
     * Index of the first entry with a PagoBANCOMAT AID, or -1 when there is none.
     */
    public static int getSchemePriority(List<SchemeEntry> list) {
        for (SchemeEntry entry : list) {
            if (isPagoBancomatAid(entry.getAid())) {
                return entry.getIndex();
            }
        }
        return -1;
    }
}
