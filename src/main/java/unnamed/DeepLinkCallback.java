package unnamed;

import android.net.Uri;

/** What a deep link's handling reports back: an error to show, or the response to send to the caller. */
public final class DeepLinkCallback {
    private DeepLinkCallback() {
    }

    /** Shows message; retry runs the handling again. */
    @FunctionalInterface
    public interface ErrorListener {
        void onError(String message, Runnable retry);
    }

    /** Gets the response URI for the calling app, or a failure when no app can take it. */
    @FunctionalInterface
    public interface ResultListener {
        void onResult(Uri responseUri, Failure failure);
    }

    /** No app could take the response. */
    public static class Failure {
        public final String message;

        public Failure(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
