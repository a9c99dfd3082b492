package unnamed;

/** Syncs the device's payment keys with the backend. */
public class KeySync {

    public OperationResult<KeyInjectionStatus> syncKeys() {
        throw new UnsupportedOperationException("key sync comes with the device keys job");
    }
}
