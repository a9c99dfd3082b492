package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltatec.spoc.payapp.mvvm.receivers.DeviceInteractionStateReceiver;

/**
 * A broadcast receiver's base, which the dependency graph injects. As Hilt's generated receiver
 * base does, its onReceive has the graph set the receiver's members; the receiver's own onReceive
 * calls it first.
 */
public abstract class InjectedBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected;

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    /** Lets the graph set the members (once). */
    protected void inject(Context context) {
        if (injected) {
            return;
        }
        synchronized (this) {
            if (!injected) {
                ((InjectedApplication) context.getApplicationContext()).generatedComponent()
                    .c((DeviceInteractionStateReceiver) this);
                injected = true;
            }
        }
    }
}
