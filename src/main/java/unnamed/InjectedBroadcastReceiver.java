package unnamed;

import android.content.BroadcastReceiver;

/** A broadcast receiver's base, which the dependency graph injects. */
public abstract class InjectedBroadcastReceiver extends BroadcastReceiver {
}
