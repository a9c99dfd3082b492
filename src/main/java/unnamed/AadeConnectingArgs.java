package unnamed;

import android.os.Bundle;

/** The navigation arguments of the AADE connecting dialog. */
public final class AadeConnectingArgs {
    public static final String CONNECTION = "connection";

    private AadeConnectingArgs() {
    }

    public static Bundle toBundle(AadeConnection connection) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CONNECTION, connection);
        return bundle;
    }
}
