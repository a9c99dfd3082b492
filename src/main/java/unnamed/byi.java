package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;

public class byi implements yxi {
    public final Context context;
    public final CoroutineDispatcher coroutineDispatcher;
    public final azf azf;
    public final d5j d5j;

    public byi(Context context, CoroutineDispatcher coroutineDispatcher, azf azf, d5j d5j) {
        this.context = context;
        this.coroutineDispatcher = coroutineDispatcher;
        this.azf = azf;
        this.d5j = d5j;
    }

    /** No active network, or one without internet access, or the terminal in offline mode (it keeps its sales to send later). */
    @Override
    public boolean isOffline() {
        return !NetworkUtils.isOnline(context) || AppContainer.getInstance().getSafRepository().isActive();
    }
}
