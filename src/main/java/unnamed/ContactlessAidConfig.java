package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * The contactless kernels' AID tables: each scheme's AID (the RID its applications start with) is
 * added to the kernel that reads it; reset empties every contactless kernel's table. The terminal
 * keeps each kernel's table as it gave it to the reader (configuredAids). The parameters of a
 * terminal AID configuration and the time stamp come with the kernels' tag job.
 */
public final class ContactlessAidConfig {
    private static final Map<KernelType, List<String>> CONFIGURED = new EnumMap<>(KernelType.class);

    private ContactlessAidConfig() {
    }

    public static void reset() {
        for (KernelType type : EnumSet.complementOf(EnumSet.of(KernelType.K_CONTACT))) {
            clear(type);
        }
    }

    static synchronized void clear(KernelType type) {
        com.daltatec.devicestub.CardReaderDevice.get().clearAids(type.name());
        CONFIGURED.remove(type);
    }

    static void add(KernelSession kernel, KernelType type, byte[] aid) {
        add(kernel, type, NetworkUtils.bytesToHex(aid), 0);
    }

    /** Adds the AID to the kernel's table, with the most it may read contactless (minor units; 0 for no limit). */
    static synchronized void add(KernelSession kernel, KernelType type, String aid, long limit) {
        kernel.getConnection().addAid(type.name(), aid, limit);
        CONFIGURED.computeIfAbsent(type, key -> new ArrayList<>()).add(aid.toUpperCase());
    }

    /** The AIDs (or their RIDs) of the kernel's table, as the terminal gave them. */
    public static synchronized List<String> configuredAids(KernelType type) {
        return new ArrayList<>(CONFIGURED.getOrDefault(type, List.of()));
    }

    /** Whether an AID of a kernel's table starts the application's AID. */
    public static synchronized boolean isConfigured(String aid) {
        for (List<String> aids : CONFIGURED.values()) {
            for (String configured : aids) {
                if (aid != null && aid.toUpperCase().startsWith(configured)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setVisaAids(KernelSession kernel, byte[] aid, byte[] timeStamp, TerminalAidConfig config) {
        add(kernel, KernelType.K_PAYWAVE, aid);
    }

    public static void setMastercardAids(KernelSession kernel, byte[] aid, byte[] timeStamp, TerminalAidConfig config) {
        add(kernel, KernelType.K_MCL, aid);
    }

    public static void setAmexAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_EXPRESS_PAY, aid);
    }

    public static void setDinersAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_DISCOVER, aid);
    }

    public static void setUnionPayAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_UNIONPAY, aid);
    }

    public static void setMultibancoAids(KernelSession kernel, byte[] aid, byte[] timeStamp, TerminalAidConfig config) {
        add(kernel, KernelType.K_MBS, aid);
    }

    public static void setBancomatAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_PAGOBANCOMAT, aid);
    }

    /** Bancontact runs on the Visa kernel. */
    public static void setBancontactAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_PAYWAVE, aid);
    }

    /** Dankort runs on the Visa kernel (co-badged with Visa). */
    public static void setDankortAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_PAYWAVE, aid);
    }

    /** The Dankort AID again, with the Dankort limit of the terminal's parameters as its contactless limit. */
    public static void setDankortLimitAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        java.math.BigDecimal limit = new SettingsStore().getDankortLimit();
        add(kernel, KernelType.K_PAYWAVE, NetworkUtils.bytesToHex(aid), limit.movePointRight(2).longValue());
    }

    /** The meal vouchers run on the Mastercard kernel, with the Mastercard AID. */
    public static void setVoucherAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_MCL, aid);
    }

    public static void setMonizzeAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_MCL, aid);
    }

    public static void setSodexoAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_MCL, aid);
    }

    public static void setEdenredAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_MCL, aid);
    }

    /**
     * The AIDs of the Cartes Bancaires contactless parameters, on the Visa kernel (CB cards are
     * co-badged), each read contactless up to the amount (minor units); false without them.
     */
    public static boolean addCbAids(KernelSession kernel, long amount) {
        return addAll(kernel, CardParamsRegistry.getCbParams(true), amount);
    }

    /** The same for Conecs (its meal voucher cards). */
    public static boolean addConecsAids(KernelSession kernel, long amount) {
        return addAll(kernel, CardParamsRegistry.getConecsParams(true), amount);
    }

    private static boolean addAll(KernelSession kernel, CardParams params, long amount) {
        if (params == null || params.aids == null || params.aids.isEmpty()) {
            return false;
        }
        for (String aid : params.aids) {
            add(kernel, KernelType.K_PAYWAVE, aid, amount);
        }
        return true;
    }
}
