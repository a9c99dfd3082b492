package unnamed;

import java.util.EnumSet;

/**
 * The contactless kernels' AID tables: each scheme's AID (the RID its applications start with) is
 * added to the kernel that reads it; reset empties every contactless kernel's table. The
 * parameters of a terminal AID configuration and the time stamp come with the kernels' tag job.
 */
public final class ContactlessAidConfig {
    private ContactlessAidConfig() {
    }

    public static void reset() {
        for (KernelType type : EnumSet.complementOf(EnumSet.of(KernelType.K_CONTACT))) {
            com.daltatec.devicestub.CardReaderDevice.get().clearAids(type.name());
        }
    }

    static void add(KernelSession kernel, KernelType type, byte[] aid) {
        kernel.getConnection().addAid(type.name(), NetworkUtils.bytesToHex(aid));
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

    public static void setDankortLimitAids(KernelSession kernel, byte[] aid, byte[] timeStamp) {
        add(kernel, KernelType.K_PAYWAVE, aid);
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

    public static boolean addCbAids(KernelSession kernel, long amount) {
        throw new UnsupportedOperationException("the Cartes Bancaires AIDs come with the domestic schemes' job");
    }

    public static boolean addConecsAids(KernelSession kernel, long amount) {
        throw new UnsupportedOperationException("the Conecs AIDs come with the domestic schemes' job");
    }
}
