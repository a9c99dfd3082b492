package unnamed;

/**
 * Clears what an earlier installation or account left on the device, the first time an account is
 * activated.
 */
public final class DeviceCleaner {
    private DeviceCleaner() {
    }

    public static void clean() {
        throw new UnsupportedOperationException("the device clean comes with the account activation job");
    }
}
