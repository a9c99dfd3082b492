/*
 * Fills the reader's contact kernel AID table for terminals with a chip reader. Every setter and
 * both parameter-driven adders go through the private add, which passes K_CONTACT to
 * ContactlessAidConfig. The reader's table and ContactlessAidConfig's record of configured AIDs
 * therefore change together, and configuredAids(K_CONTACT) and isConfigured see the result. add
 * only appends, so calls made between two resets accumulate.
 */
package unnamed;

/**
 * The contact kernel's AID table, for terminals with a chip reader: each scheme's RID is added to
 * the contact kernel; reset empties it.
 */
public final class ContactAidConfig {
    private ContactAidConfig() {
    }

    public static void reset() {
        ContactlessAidConfig.clear(KernelType.K_CONTACT);
    }

    private static void add(KernelSession kernel, String rid) {
        // The RID goes through NetworkUtils.hexToBytes into the byte form the three-argument
        // ContactlessAidConfig.add takes. That method turns it back into text, stores it
        // upper-cased and gives the reader a contactless limit of 0.
        ContactlessAidConfig.add(kernel, KernelType.K_CONTACT, NetworkUtils.hexToBytes(rid));
    }

    public static void setVisaAids(KernelSession kernel, byte[] timeStamp, TerminalAidConfig config) {
        add(kernel, "A000000003");
    }

    public static void setMastercardAids(KernelSession kernel, byte[] timeStamp, TerminalAidConfig config) {
        add(kernel, "A000000004");
    }

    public static void setAmexAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, "A000000025");
    }

    public static void setDinersAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, "A000000152");
    }

    public static void setUnionPayAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, "A000000333");
    }

    public static void setMultibancoAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, "A000000151");
    }

    public static void setBancomatAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, DomesticSchemeUtils.PAGOBANCOMAT_RID);
    }

    public static void setBancontactAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, "A000000048");
    }

    public static void setDankortAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, ReceiptCheck.DANKORT_RID);
    }

    /**
     * Unlike the contactless variant, this adds the same RID as setDankortAids with no limit.
     */
    public static void setDankortLimitAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, ReceiptCheck.DANKORT_RID);
    }

    /**
     * Uses the same RID as setMastercardAids, Monizze, Sodexo and Edenred. Calling several of them
     * appends that RID to the K_CONTACT record once per call.
     */
    public static void setVoucherAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, "A000000004");
    }

    public static void setMonizzeAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, "A000000004");
    }

    public static void setSodexoAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, "A000000004");
    }

    public static void setEdenredAids(KernelSession kernel, byte[] timeStamp) {
        add(kernel, "A000000004");
    }

    /** The AIDs of the Cartes Bancaires contact parameters; false without them. */
    public static boolean addCbAids(KernelSession kernel) {
        return addAll(kernel, CardParamsRegistry.getCbParams(false));
    }

    /** The AIDs of the Conecs contact parameters; false without them. */
    public static boolean addConecsAids(KernelSession kernel) {
        return addAll(kernel, CardParamsRegistry.getConecsParams(false));
    }

    private static boolean addAll(KernelSession kernel, CardParams params) {
        // Null parameters or a null or empty AID list return false without touching the kernel.
        // Otherwise each AID is added in list order; for example, two AIDs give two add calls and
        // true.
        if (params == null || params.aids == null || params.aids.isEmpty()) {
            return false;
        }
        for (String aid : params.aids) {
            add(kernel, aid);
        }
        return true;
    }
}
