package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

/**
 * Watches the device's NFC for an activity: bound to the activity's lifecycle, it runs a callback
 * once NFC is ready. The terminal is the view model's terminal the activity passes in.
 */
public class NfcController {
    public final Context context;
    public final Object terminal;
    public Lifecycle lifecycle;

    public NfcController(Context context, Object terminal) {
        this.context = context;
        this.terminal = terminal;
    }

    /** Ties the controller to the activity's lifecycle. */
    public void bind(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** Runs onReady once NFC has been switched on. */
    public void whenReady(Runnable onReady) {
        throw new UnsupportedOperationException("waiting for NFC comes with the card reader job");
    }
}
