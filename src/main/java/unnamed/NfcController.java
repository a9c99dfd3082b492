package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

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

    /**
     * Runs onReady once NFC has been switched on: at once where it is on, else when the adapter
     * reports it on (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED), until the bound lifecycle ends. A
     * device without NFC never runs it.
     */
    public void whenReady(Runnable onReady) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null) {
            return;
        }
        if (adapter.isEnabled()) {
            onReady.run();
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context received, Intent intent) {
                if (intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF) == NfcAdapter.STATE_ON) {
                    context.unregisterReceiver(this);
                    onReady.run();
                }
            }
        };
        androidx.core.content.ContextCompat.registerReceiver(context, receiver,
            new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED), androidx.core.content.ContextCompat.RECEIVER_EXPORTED);
        if (lifecycle != null) {
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    try {
                        context.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException alreadyGone) {
                        // NFC came on first, and the receiver went then.
                    }
                }
            });
        }
    }
}
