package unnamed;

/** Removes the signed-in merchant's keys from the device's key store on sign-out and reset. */
public final class KeyStoreCleaner {
    private KeyStoreCleaner() {
    }

    public static void clear() {
        throw new UnsupportedOperationException("clearing the key store comes with the sign-in job");
    }
}
