package unnamed;

/** The logging sessions of the sign-in and activation screens, beside LogCategory.ORDER_FLOW. */
public final class SessionFlow {
    /**
     * The device activation flow's session; its events are numbered from 800000, as the account
     * activation events (800620, 800950, 801051) are.
     */
    public static final LogCategory DEVICE_ACTIVATION_FLOW = new LogCategory(800000, "Device activation flow");

    private SessionFlow() {
    }
}
