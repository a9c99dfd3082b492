package unnamed;

import android.net.Uri;

/** Routes the deep links this app takes from other apps to their handlers. */
public class DeepLinkRouter {

    /** Whether uri is one of the router's links; null is never one. */
    public boolean canHandle(Uri uri) {
        if (uri == null) {
            return false;
        }
        // A request of the inter-app protocol (its "callback" query) is PaymentSdk's, never the router's.
        if (uri.isHierarchical() && uri.getQueryParameter("callback") != null) {
            return false;
        }
        throw new UnsupportedOperationException("deep link routing comes with the deep link job");
    }

    /** Handles uri; errors go to onError and the response for the caller to onResult. */
    public void handle(Uri uri, DeepLinkCallback.ErrorListener onError, DeepLinkCallback.ResultListener onResult) {
        throw new UnsupportedOperationException("deep link routing comes with the deep link job");
    }
}
