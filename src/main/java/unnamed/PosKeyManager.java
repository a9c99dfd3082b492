package unnamed;

import android.content.Context;

/**
 * The terminal's payment keys as the payments screen sees them: how many are installed, how many
 * are required, and the check that reports the key injection state. The key store comes with its
 * job.
 */
public class PosKeyManager {

    public int getInstalledKeys(Context context) {
        throw new UnsupportedOperationException("the key store comes with its job");
    }

    public int getRequiredKeys() {
        throw new UnsupportedOperationException("the key store comes with its job");
    }

    public void checkKeys(Context context, ResultCallback<KeyInjection> callback) {
        throw new UnsupportedOperationException("the key check comes with its job");
    }
}
