package unnamed;

/** Specification of call targets, grouped. */
public final class TargetSpec {
    private TargetSpec() {}

    public static final class Group {
        private Group() {}

        /** A target that takes two string arguments. */
        public interface Receiver {
            Object invoke(String first, String second);
        }
    }
}
