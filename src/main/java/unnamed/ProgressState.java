package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** The screen's two progress indicators: the primary bar and the overlay that locks the screen. */
public class ProgressState {
    private final MutableLiveData<Boolean> primaryLoading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> overlayLoading = new MutableLiveData<>(false);

    public LiveData<Boolean> getPrimaryLoading() {
        return primaryLoading;
    }

    public LiveData<Boolean> getOverlayLoading() {
        return overlayLoading;
    }

    public void setPrimaryLoading(boolean loading) {
        primaryLoading.postValue(loading);
    }

    public void setOverlayLoading(boolean loading) {
        overlayLoading.postValue(loading);
    }
}
