/*
 * Replays a fragment's lifecycle callbacks in order, up to the level the host's k() gives: above 0
 * creates it with the Bundle saved under savedStateKey, then 2 starts it, 3 resumes it, 4 stops it
 * and 5 destroys it.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class LifecycleRunnable implements Runnable {
    public final String savedStateKey;
    public final qhk host;
    public final s39 fragment;

    public LifecycleRunnable(qhk host, s39 fragment, String savedStateKey) {
        this.fragment = fragment;
        this.savedStateKey = savedStateKey;
        Objects.requireNonNull(host);
        this.host = host;
    }

    @Override
    public final void run() {
        qhk ref = this.host;
        s39 fragment = this.fragment;
        String str = this.savedStateKey;
        if (ref.k() > 0) {
            Bundle bundle = null;
            // onCreate gets null when l() returns null.
            if (ref.l() != null) {
                bundle = ref.l().getBundle(str);
            }
            fragment.onCreate(bundle);
        }
        if (ref.k() >= 2) {
            fragment.onStart();
        }
        if (ref.k() >= 3) {
            fragment.onResume();
        }
        if (ref.k() >= 4) {
            fragment.onStop();
        }
        if (ref.k() >= 5) {
            fragment.onDestroy();
        }
    }
}
