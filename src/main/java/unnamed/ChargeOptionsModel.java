package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** Holds the charge option chosen for the next payment. */
public class ChargeOptionsModel {
    private final MutableLiveData<ChargeOption> chargeOption = new MutableLiveData<>();

    public LiveData<ChargeOption> getChargeOption() {
        return chargeOption;
    }

    public void setChargeOption(ChargeOption option) {
        chargeOption.setValue(option);
    }
}
