package unnamed;

/** The kinds of cardholder verification. */
public final class VerificationTypes {
    private VerificationTypes() {
    }

    /** How the cardholder was verified; RequestOptions records it as "SIGNATURE", "NO CVM" or "PIN". */
    public enum CardholderVerificationMethod {
        SIGNATURE("SIGNATURE"),
        NO_CVM("NO CVM"),
        PIN("PIN");

        private final String label;

        CardholderVerificationMethod(String label) {
            this.label = label;
        }

        /** The method a recorded label names, or null for null or an unknown label. */
        public static CardholderVerificationMethod fromLabel(String label) {
            for (CardholderVerificationMethod method : values()) {
                if (method.label.equals(label)) {
                    return method;
                }
            }
            return null;
        }
    }
}
