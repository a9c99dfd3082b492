package unnamed;

/** The hardware version of a Katemedia kiosk device. */
public final class KatemediaVersion {
    public static final KatemediaVersion INSTANCE = new KatemediaVersion();

    private KatemediaVersion() {
    }

    /** Whether the kiosk is hardware version 03. */
    public boolean isV03() {
        throw new UnsupportedOperationException("kiosk hardware detection comes with the kiosk device job");
    }
}
