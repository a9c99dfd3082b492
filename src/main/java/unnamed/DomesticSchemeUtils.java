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
     * Whether the terminal's Bancomat configuration and profile support PagoBANCOMAT: the acquirer
     * gave it both.
     */
    public static boolean isBancomatSupported(String config, String profile) {
        return config != null && !config.isBlank() && profile != null && !profile.isBlank();
    }

    /**
     * The RID may appear anywhere in the AID; null gives false.
     */

    public static boolean isPagoBancomatAid(String aid) {
        return aid != null && aid.contains(PAGOBANCOMAT_RID);
    }

    /** Whether the terminal takes PagoBANCOMAT: its parameters list it and support it. */
    public static boolean isPagoBancomatEnabled() {
        SettingsStore settings = new SettingsStore();
        return settings.getSchemes().contains("PagoBANCOMAT")
                && isBancomatSupported(settings.getBancomatConfig(), settings.getBancomatProfile());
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
