package unnamed;

import android.net.Uri;

import com.daltatec.spoc.payapp.R;

/** Routes the deep links this app takes from other apps to their handlers. */
public class DeepLinkRouter {
    /** The scheme of this app's links (the manifest's payapp://pay and payapp://activate). */
    private static final String SCHEME = "payapp";

    /**
     * Whether uri is one of the router's links: a link of this app's scheme that is no request of the
     * inter-app protocol (whose "callback" query makes it PaymentSdk's); null is never one.
     */
    public boolean canHandle(Uri uri) {
        if (uri == null || !uri.isHierarchical() || !SCHEME.equals(uri.getScheme())) {
            return false;
        }
        return uri.getQueryParameter("callback") == null;
    }

    /**
     * Handles uri; errors go to onError and the response for the caller to onResult, later on the
     * main thread (the screen that asks may still be starting). A link of this app's without a
     * callback names no app to answer, so its request is not run: onError says so.
     */
    public void handle(Uri uri, DeepLinkCallback.ErrorListener onError, DeepLinkCallback.ResultListener onResult) {
        String message = AppContainer.getInstance().getContext().getString(R.string.deepLink_no_callback);
        MainThread.post(() -> onError.onError(message, null));
    }
}
