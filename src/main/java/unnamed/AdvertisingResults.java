package unnamed;

/** The results of the advertising id lookup. */
public final class AdvertisingResults {
    private AdvertisingResults() {
    }

    /** The device's advertising id. */
    public static class AdvertisingIdResult {
        public final String advertisingId;

        public AdvertisingIdResult(String advertisingId) {
            this.advertisingId = advertisingId;
        }
    }
}
