package unnamed;

/** Where the cloud command listener takes the current time from. */
public class ClockProvider {
    public ClockProvider() {
    }
}
