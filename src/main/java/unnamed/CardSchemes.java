package unnamed;

/** The payment schemes the terminal knows, each with its numeric scheme id. */
public final class CardSchemes {
    private CardSchemes() {
    }

    /** A scheme and its id; the receipt prints the constant's name as the operator. */
    public enum Scheme {
        ALIPAY(20),
        DALTATEC(28),
        PAYPAL(48),
        KLARNA(52),
        MB_WAY(54),
        MULTIBANCO_REFERENCE(56),
        PAYCONIQ(58),
        BANCOMAT(64);

        public final int id;

        Scheme(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /** The scheme with the id; IllegalArgumentException for an unknown id. */
        public static Scheme fromId(int id) {
            for (Scheme scheme : values()) {
                if (scheme.id == id) {
                    return scheme;
                }
            }
            throw new IllegalArgumentException("Unknown scheme id " + id);
        }
    }
}
