package unnamed;

/**
 * Card kernels. The id is the EMV kernel identifier byte: 2 for the Mastercard contactless kernel
 * and 3 for Visa payWave, as SchemeAidUtils.resolveContactlessKernel reads "02" and "03", 4 for
 * American Express, 6 for Discover and Diners, 7 for UnionPay; the contact kernel has no
 * contactless kernel identifier and uses 0, and the domestic kernels (PURE, Multibanco,
 * PagoBANCOMAT, CPACE, girocard) take the reader's own numbers from 0x20.
 */
public enum KernelType {
    K_CONTACT(0x00),
    K_MCL(0x02),
    K_PAYWAVE(0x03),
    K_EXPRESS_PAY(0x04),
    K_DISCOVER(0x06),
    K_UNIONPAY(0x07),
    K_PURE(0x20),
    K_MBS(0x21),
    K_PAGOBANCOMAT(0x22),
    K_CPACE(0x23),
    K_GIROCARD(0x24);

    private final int id;

    KernelType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The kernel with the identifier. */
    public static KernelType fromId(int id) {
        for (KernelType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("No kernel " + id);
    }
}
