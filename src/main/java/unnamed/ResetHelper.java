package unnamed;

/** Readies the app for a terminal reset; the activity calls prepare before the reset starts. */
public class ResetHelper {
    public void prepare() {
        throw new UnsupportedOperationException("preparing a reset comes with the reset job");
    }
}
