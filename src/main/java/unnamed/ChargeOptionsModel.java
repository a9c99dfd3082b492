package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the charge option chosen for the next payment, the card flow it belongs to (card refund
 * or card deposit) and whether offline payments are active.
 */
public class ChargeOptionsModel {
    private final MutableLiveData<ChargeOption> chargeOption = new MutableLiveData<>();
    private final MutableLiveData<Boolean> offlineActive = new MutableLiveData<>();
    private boolean cardRefund;
    private boolean cardDeposit;

    public LiveData<ChargeOption> getChargeOption() {
        return chargeOption;
    }

    public void setChargeOption(ChargeOption option) {
        chargeOption.setValue(option);
    }

    public LiveData<Boolean> getOfflineActive() {
        return offlineActive;
    }

    public void setOfflineActive(boolean active) {
        offlineActive.setValue(active);
    }

    public boolean isCardRefund() {
        return cardRefund;
    }

    public void setCardRefund(boolean cardRefund) {
        this.cardRefund = cardRefund;
    }

    public boolean isCardDeposit() {
        return cardDeposit;
    }

    public void setCardDeposit(boolean cardDeposit) {
        this.cardDeposit = cardDeposit;
    }

    /** The chosen option is the unreferenced send-money refund. */
    public boolean isUnreferencedRefund() {
        return chargeOption.getValue() == ChargeOption.SEND_MONEY_REFUND_UNREFERENCED;
    }

    /** The chosen option belongs to the send-money flow: an unreferenced refund, a fast refund or a rebate. */
    public boolean isSendMoneyFlow() {
        return chargeOption.getValue() != null && chargeOption.getValue().isRefund();
    }
}
