/*
 * Binder callback stub that hands each incoming Status, unchanged, to the ResultHolder supplied at
 * construction.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;
import com.google.android.gms.common.api.internal.IStatusCallback;

public final class ForwardingStatusCallback extends IStatusCallback.Stub {
    public final ResultHolder<Status> callback;

    public ForwardingStatusCallback(ResultHolder<Status> handler) {
        this.callback = handler;
    }

    @Override
    public final void onResult(Status status) {
        // Every call is forwarded; nothing here filters repeated or null statuses.
        this.callback.setResult(status);
    }
}
