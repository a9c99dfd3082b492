package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state of the terminal parameters shared by the screens: whether the parameters warning was
 * already shown, and the stream of parameters update statuses.
 */
public class ParametersState {
    private static ParametersState instance;

    private final Updates updates = new Updates();
    private boolean warningShown;

    /** Created on the first call; later calls return the same state. */
    public static synchronized ParametersState getInstance() {
        if (instance == null) {
            instance = new ParametersState();
        }
        return instance;
    }

    public Updates getUpdates() {
        return updates;
    }

    public boolean isWarningShown() {
        return warningShown;
    }

    public void setWarningShown(boolean warningShown) {
        this.warningShown = warningShown;
    }

    /** The parameters update statuses, latest first; null before any update. */
    public static class Updates {
        private final MutableStateFlow<Integer> status = StateFlowKt.MutableStateFlow(null);

        public Flow<Integer> asFlow() {
            return status;
        }
    }
}
