package unnamed;

/**
 * A request the activity submits to the transaction broker on behalf of a deep link: either an
 * error to report to the calling app or a startup mode to open.
 */
public class DeepLinkRequest extends ThirdPartyRequest {
    public final Integer startupMode;
    public final String errorMessage;

    public DeepLinkRequest(Integer startupMode, String errorMessage) {
        this.startupMode = startupMode;
        this.errorMessage = errorMessage;
    }

    /** A request that reports message to the calling app as an error. */
    public static DeepLinkRequest error(String message) {
        return new DeepLinkRequest(null, message);
    }

    /** A request that opens the screen of the given startup mode. */
    public static DeepLinkRequest forMode(int startupMode) {
        return new DeepLinkRequest(startupMode, null);
    }

    /** The startup mode, or null for an error request. */
    public Integer getStartupMode() {
        return startupMode;
    }

    /** The error message, or null for a mode request. */
    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isError() {
        return errorMessage != null;
    }
}
