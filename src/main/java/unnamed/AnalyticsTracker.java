package unnamed;

import android.content.Context;

/**
 * Built by each screen once its view exists, from the app's storage, the screen's context and the
 * session's configuration; the screen's toolbar shows it as its left icon while a user is signed
 * in. The storage and configuration types are not yet settled by their owners, so they are kept
 * as given; what it shows comes with the toolbar job.
 */
public class AnalyticsTracker {
    public final Object storage;
    public final Context context;
    public final Object config;

    public AnalyticsTracker(Object storage, Context context, Object config) {
        this.storage = storage;
        this.context = context;
        this.config = config;
    }
}
