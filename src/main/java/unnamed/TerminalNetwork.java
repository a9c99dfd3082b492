/*
 * Reports whether the terminal is online by asking Android's ConnectivityManager, reached through
 * the app container's context, about its active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the terminal has a network connection. */
public final class TerminalNetwork {
    private TerminalNetwork() {
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) AppContainer.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both end as false instead of throwing.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
