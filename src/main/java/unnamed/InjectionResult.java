package unnamed;

/**
 * The outcome of a step of the device's key injection: the injection status, or the message of a
 * remote or local injection.
 */
public class InjectionResult {

    /** The status reported when the key injection has started. */
    public static class InjectionStatus extends InjectionResult {
    }

    /** The outcome of a remote key injection, with its message. */
    public static class RemoteInjectionResult extends InjectionResult {
        public final String message;

        public RemoteInjectionResult(String message) {
            this.message = message;
        }
    }

    /** The outcome of a local key injection, with its message. */
    public static class LocalInjectionResult extends InjectionResult {
        public final String message;

        public LocalInjectionResult(String message) {
            this.message = message;
        }
    }
}
