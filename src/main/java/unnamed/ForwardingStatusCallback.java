package unnamed;

import com.google.android.gms.common.api.Status;

public final class ForwardingStatusCallback extends StatusCallback {
    public final StatusHandler callback;

    public ForwardingStatusCallback(StatusHandler handler) {
        this.callback = handler;
    }

    /**
     * Passes each Status on unchanged. A null handler throws NullPointerException here.
     */
    @Override
    public final void onResult(Status status) {
        this.callback.handle(status);
    }
}
