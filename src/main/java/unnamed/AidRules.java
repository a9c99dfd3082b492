package unnamed;

/** Rules on card applications (AIDs) that receipts apply. */
public final class AidRules {
    private AidRules() {
    }

    /** The rules, asked without an instance. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Whether a card read with this application gets the application's notice on its receipt.
         * No application is listed for a notice (the terminal's parameters carry no such list), so
         * none does.
         */
        public static boolean isNoticeAid(String aid) {
            return false;
        }
    }
}
