package unnamed;

public final class BoundCalls {
    private BoundCalls() {}

    /** Calls the receiver with the two bound arguments. */
    public static Object invokeWithArgs(String first, String second, TargetSpec.Group.Receiver receiver) {
        return receiver.invoke(first, second);
    }
}
