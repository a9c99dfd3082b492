package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** The activity-wide view of the user's session: whether the app runs standalone. */
public class SessionViewModel extends AndroidViewModel {
    public SessionViewModel(Application application) {
        super(application);
    }

    public boolean isStandalone() {
        return SessionUtils.isStandaloneMode(getApplication());
    }
}
