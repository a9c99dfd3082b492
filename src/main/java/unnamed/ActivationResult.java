package unnamed;

/**
 * The result of the activation step that the sign-in screen observes. Its payload is only named as
 * a type so far (the screen's resource handlers).
 */
public final class ActivationResult {
    private ActivationResult() {
    }

    public static final class Payload {
    }
}
