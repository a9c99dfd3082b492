package unnamed;

/**
 * Card kernels. The id is the EMV kernel identifier byte: 2 for the Mastercard contactless kernel
 * and 3 for Visa payWave, as SchemeAidUtils.resolveContactlessKernel reads "02" and "03"; the
 * contact kernel has no contactless kernel identifier and uses 0.
 */
public enum KernelType {
    K_CONTACT(0x00),
    K_MCL(0x02),
    K_PAYWAVE(0x03);

    private final int id;

    KernelType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
