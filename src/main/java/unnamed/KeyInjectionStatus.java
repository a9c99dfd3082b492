package unnamed;

/** The state of the device's payment keys after a key sync. */
public class KeyInjectionStatus {
}
