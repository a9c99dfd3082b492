package unnamed;

/** Debug switches; with debugOverride set, SecurityCheck reports no debugger attached. */
public final class DebugFlags {
    public static volatile boolean debugOverride;

    private DebugFlags() {
    }
}
