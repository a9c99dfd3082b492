package unnamed;

/**
 * Reads the stored scheme data that Conecs readiness depends on: the device's settings mode,
 * which decides whether Conecs is suspended (see CardParamsRegistry.isConecsSuspended). Each
 * read goes to the store again.
 */
public class SchemeDataReader {
    public int read() {
        return new DeviceModeChecker().getMode();
    }
}
