package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The payment screen's four settings flags, each observable. PaymentViewModel reads and writes them
 * through its settings provider; reset() clears all four.
 */
public class PaymentSettings {
    private final MutableLiveData<Boolean> flag = new MutableLiveData<>();
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> alternate = new MutableLiveData<>();
    private final MutableLiveData<Boolean> stored = new MutableLiveData<>();

    public LiveData<Boolean> getLiveFlag() {
        return flag;
    }

    public void setFlagSetting(boolean value) {
        flag.setValue(value);
    }

    public LiveData<Boolean> getEnabledLive() {
        return enabled;
    }

    public void setBooleanSetting(Boolean value) {
        enabled.setValue(value);
    }

    public LiveData<Boolean> getAlternateLive() {
        return alternate;
    }

    public void setAlternateSetting(Boolean value) {
        alternate.setValue(value);
    }

    public LiveData<Boolean> getSettingsLive() {
        return stored;
    }

    public void setStoredSetting(Boolean value) {
        stored.setValue(value);
    }

    /** Sets every flag back to null, as before any setter ran. */
    public void reset() {
        flag.setValue(null);
        enabled.setValue(null);
        alternate.setValue(null);
        stored.setValue(null);
    }
}
