package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Parameters of the French domestic schemes Cartes Bancaires (RID A000000042) and Conecs (RID
 * D250000012), read from the stored settings.
 *
 * <p>The contact and contactless CardParams of each scheme are loaded from SettingsStore on first
 * use and kept until prepareCartesBancaires / prepareConecs (called by SettingsStore before it
 * stores new parameters) or reset drops them. A scheme is enabled when any of its parameter sets
 * is stored.
 *
 * <p>CardParams carries only the AIDs the parameters accept and when they are due again, so every
 * per-AID lookup answers "not found": "" for strings, 0 for amounts and ids, false for checks,
 * null for kernel and tag data, empty lists.
 */
public final class CardParamsRegistry {
    /** Scheme number of Cartes Bancaires, as used by getParameterDate. */
    public static final int CARTES_BANCAIRES = 1;
    /** Scheme number of Conecs, as used by getParameterDate. */
    public static final int CONECS = 2;

    public static final String CARTES_BANCAIRES_RID = "A000000042";
    public static final String CONECS_RID = "D250000012";

    private static boolean cbLoaded;
    private static CardParams cbContactParams;
    private static CardParams cbContactlessParams;

    private static boolean conecsLoaded;
    private static CardParams conecsContactParams;
    private static CardParams conecsContactlessParams;

    private CardParamsRegistry() {
    }

    private static synchronized void loadCartesBancaires() {
        if (!cbLoaded) {
            SettingsStore settings = new SettingsStore();
            cbContactParams = settings.getCartesBancairesContactParams();
            cbContactlessParams = settings.getCartesBancairesContactlessParams();
            cbLoaded = true;
        }
    }

    private static synchronized void loadConecs() {
        if (!conecsLoaded) {
            SettingsStore settings = new SettingsStore();
            conecsContactParams = settings.getConecsContactParams();
            conecsContactlessParams = settings.getConecsContactlessParams();
            conecsLoaded = true;
        }
    }

    /**
     * Drops the loaded Cartes Bancaires parameters; the next lookup reads them again.
     */
    public static synchronized void prepareCartesBancaires() {
        cbLoaded = false;
        cbContactParams = null;
        cbContactlessParams = null;
    }

    /**
     * Drops the loaded Conecs parameters; the next lookup reads them again.
     */
    public static synchronized void prepareConecs() {
        conecsLoaded = false;
        conecsContactParams = null;
        conecsContactlessParams = null;
    }

    /**
     * Drops all loaded parameters.
     */
    public static synchronized void reset() {
        prepareCartesBancaires();
        prepareConecs();
    }

    // ---- scheme identification ----

    /** The reading modes: both interfaces, none, contactless only, contact only. */
    public static final int MODE_BOTH = 0;
    public static final int MODE_NONE = 1;
    public static final int MODE_CONTACTLESS = 2;
    public static final int MODE_CONTACT = 3;

    /**
     * The Cartes Bancaires reading mode for the contactless limit (minor units) and the card mode
     * (0 both, 1 none, 2 contactless, 3 contact): without a contactless limit the cards are read
     * by contact only.
     */
    public static int resolveCbMode(long amount, int cardMode) {
        if (amount > 0) {
            return cardMode;
        }
        return cardMode == MODE_BOTH || cardMode == MODE_CONTACT ? MODE_CONTACT : MODE_NONE;
    }

    /** The Conecs reading mode: what the Conecs mode allows of the Cartes Bancaires mode (as resolveCbMode). */
    public static int resolveConecsMode(long amount, int conecsMode, int cardMode) {
        int cbMode = resolveCbMode(amount, cardMode);
        boolean contact = allowsContact(conecsMode) && allowsContact(cbMode);
        boolean contactless = allowsContactless(conecsMode) && allowsContactless(cbMode);
        return contact && contactless ? MODE_BOTH : contact ? MODE_CONTACT : contactless ? MODE_CONTACTLESS : MODE_NONE;
    }

    private static boolean allowsContact(int mode) {
        return mode == MODE_BOTH || mode == MODE_CONTACT;
    }

    private static boolean allowsContactless(int mode) {
        return mode == MODE_BOTH || mode == MODE_CONTACTLESS;
    }

    /** The contact and contactless parameters of Cartes Bancaires, and of Conecs; null where none is stored. */
    public static synchronized CardParams getCbParams(boolean contactless) {
        loadCartesBancaires();
        return contactless ? cbContactlessParams : cbContactParams;
    }

    public static synchronized CardParams getConecsParams(boolean contactless) {
        loadConecs();
        return contactless ? conecsContactlessParams : conecsContactParams;
    }

    public static boolean isCartesBancairesAid(String aid) {
        return aid != null && aid.toUpperCase().contains(CARTES_BANCAIRES_RID);
    }

    public static boolean isConecsAid(String aid) {
        return aid != null && aid.toUpperCase().contains(CONECS_RID);
    }

    /**
     * Whether the value names a Cartes Bancaires product of the parameters' product list; there
     * is none yet.
     */
    public static boolean isCbProductAid(String product) {
        return false;
    }

    /**
     * Whether the value names a Conecs product of the parameters' product list; there is none
     * yet.
     */
    public static boolean isConecsProductAid(String product) {
        return false;
    }

    /**
     * The scheme id of a Conecs AID, defaultLogo for any other AID.
     */
    public static int getSchemeIdForConecsAid(String aid) {
        return isConecsAid(aid) ? LogoResources.conecs : LogoResources.defaultLogo;
    }

    /**
     * The scheme id the parameters give a product; defaultLogo while they list no products.
     */
    public static int getSchemeIdForProduct(String product) {
        return LogoResources.defaultLogo;
    }

    // ---- enabled state ----

    public static synchronized boolean isCbEnabled() {
        loadCartesBancaires();
        return cbContactParams != null || cbContactlessParams != null;
    }

    public static synchronized boolean isConecsEnabled() {
        loadConecs();
        return conecsContactParams != null || conecsContactlessParams != null;
    }

    /**
     * The stored parameters carry no suspension (CardParams: AIDs and due date), so CB is not suspended.
     */
    public static boolean isCbSuspended() {
        return false;
    }

    /**
     * The stored parameters carry no suspension, so Conecs is not suspended in any device mode.
     */
    public static boolean isConecsSuspended(int deviceMode) {
        return false;
    }

    /**
     * Date of the scheme's stored parameters (CARTES_BANCAIRES or CONECS); null while the
     * parameters carry no date.
     */
    public static Date getParameterDate(int scheme) {
        return null;
    }

    public static boolean hasCbParameterDate() {
        return isCbEnabled() && getParameterDate(CARTES_BANCAIRES) != null;
    }

    public static boolean hasConecsParameterDate() {
        return isConecsEnabled() && getParameterDate(CONECS) != null;
    }

    /** Whether the terminal works online only, as the stored terminal parameters say: they set no offline limits. */
    public static boolean isOnline() {
        ResellerParams params = new SettingsStore().getTerminalParams();
        return params == null || params.offlineLimits == null;
    }

    /** Whether EMV card processing is enabled by the stored parameters: a domestic scheme's applications are stored. */
    public static boolean isEmvEnabled() {
        return isCbEnabled() || isConecsEnabled();
    }

    // ---- scheme lists ----

    /**
     * The entries with a Cartes Bancaires AID, in list order.
     */
    public static List<SchemeEntry> getPreferredSchemes(List<SchemeEntry> list) {
        List<SchemeEntry> preferred = new ArrayList<>();
        for (SchemeEntry entry : list) {
            if (isCartesBancairesAid(entry.getAid())) {
                preferred.add(entry);
            }
        }
        return preferred;
    }

    /**
     * The entries with a Cartes Bancaires AID when contactless CB parameters are stored;
     * otherwise none.
     */
    public static synchronized List<SchemeEntry> getContactlessSchemes(List<SchemeEntry> list) {
        loadCartesBancaires();
        if (cbContactlessParams == null) {
            return new ArrayList<>();
        }
        return getPreferredSchemes(list);
    }

    /**
     * True when the list holds a Cartes Bancaires entry.
     */
    public static boolean isSchemeListAllowed(List<SchemeEntry> list) {
        return !getPreferredSchemes(list).isEmpty();
    }

    /**
     * Index of the entry to select: the first Cartes Bancaires entry when CB is enabled, else the
     * first Conecs entry when Conecs is enabled; -1 when there is none.
     */
    public static int getSchemePriority(List<SchemeEntry> list) {
        if (isCbEnabled()) {
            for (SchemeEntry entry : list) {
                if (isCartesBancairesAid(entry.getAid())) {
                    return entry.getIndex();
                }
            }
        }
        if (isConecsEnabled()) {
            for (SchemeEntry entry : list) {
                if (isConecsAid(entry.getAid())) {
                    return entry.getIndex();
                }
            }
        }
        return -1;
    }

    // ---- per-AID parameters (not found until CardParams carries them) ----

    public static String getAcceptanceSystemLogicalNumber(String aid, int applicationTypeId) {
        return "";
    }

    public static String getBankCode(String aid, int applicationTypeId) {
        return "";
    }

    public static String getCardAcceptorName(String aid, int applicationTypeId) {
        return "";
    }

    public static String getContractNumber(String aid, int applicationTypeId) {
        return "";
    }

    public static String getSiret(String aid, int applicationTypeId) {
        return "";
    }

    public static String getTacDenial(String aid, byte[] kernelId, int applicationTypeId) {
        return "";
    }

    /**
     * "0", no priority, when the TLP holds no entry for the AID and kernel.
     */
    public static String getTlpPriority(String aid, byte kernelId) {
        return "0";
    }

    public static boolean isOnlinePin(String aid) {
        return false;
    }

    public static boolean isOnlineRefund(String aid) {
        return false;
    }

    public static boolean isTestCard(String aid, String bin) {
        return false;
    }

    public static boolean isSchemeSingleTapScaAllowed(String aid) {
        return false;
    }

    public static boolean isAidSingleTapScaAllowed(String aid) {
        return false;
    }

    public static boolean contactAidSupportsPinBypass(String aid) {
        return false;
    }

    public static boolean isAidSupported(String aid, byte[] tagIds) {
        return false;
    }

    public static boolean aidExistsInTlp(String aid) {
        return false;
    }

    public static boolean isBinNotAllowed(String aid, String bin) {
        return false;
    }

    public static boolean isBinRefused(String aid, String bin) {
        return false;
    }

    public static boolean isBinAccepted(String bin, String aid) {
        return false;
    }

    /**
     * Kernel identifier bytes configured for the AID; null when none.
     */
    public static byte[] getKernelForAid(String aid) {
        return null;
    }

    public static CustomTags getSpecificApplicationCustomTags(String aid, byte kernelId) {
        return null;
    }

    public static long getMaxAmountForKernel(String aid, int kernelId) {
        return 0;
    }

    public static long getMaxAmountForApplicationType(String aid, int kernelId, int applicationTypeId) {
        return 0;
    }

    public static long getDefaultLimit(String aid) {
        return 0;
    }

    public static long getMinAcceptedAmount(String aid, int applicationTypeId) {
        return 0;
    }

    public static long getCbLimit() {
        return 0;
    }

    public static long getContactlessLimit(String aid) {
        return 0;
    }

    /**
     * String resource id of the TNA message for the issuer and amount; 0 when none applies.
     */
    public static int getTnaCodeStringResId(String binIssuer, long amount) {
        return 0;
    }

    public static List<TlpEntry> getTlpList() {
        return new ArrayList<>();
    }

    public static List<String> getDeactivatedProducts(String aid, int applicationTypeId) {
        return Collections.emptyList();
    }

    /** Whether the transaction type code is a void (TransactionModels.TransactionTypeId: the IRIS void). */
    public static boolean isVoidCode(int code) {
        return code == TransactionModels.TransactionTypeId.IRIS_VOID.code;
    }
}
