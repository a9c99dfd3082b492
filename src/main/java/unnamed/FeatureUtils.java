package unnamed;

/** The terminal's feature settings for a session: reader, tips, cashback, copies, DCC, surcharge, tax and sign-in. */
public class FeatureUtils {
    private boolean readerEnabled;
    private boolean tipSessionEnabled;
    private boolean cashbackOn;
    private int copiesCount = -1;
    private boolean dccEnabled;
    private boolean surchargeEnabled;
    private boolean taxEnabled;
    private boolean appAuthLoginEnabled;

    public synchronized boolean isReaderEnabled() {
        return readerEnabled;
    }

    public synchronized void setReaderEnabled(boolean readerEnabled) {
        this.readerEnabled = readerEnabled;
    }

    public synchronized boolean isTipSessionEnabled() {
        return tipSessionEnabled;
    }

    public synchronized void setTipSessionEnabled(boolean tipSessionEnabled) {
        this.tipSessionEnabled = tipSessionEnabled;
    }

    public synchronized boolean isCashbackOn() {
        return cashbackOn;
    }

    public synchronized void setCashbackOn(boolean cashbackOn) {
        this.cashbackOn = cashbackOn;
    }

    /** The number of receipt copies; -1 when none is configured. */
    public synchronized int getCopiesCount() {
        return copiesCount;
    }

    public synchronized void setCopiesCount(int copiesCount) {
        this.copiesCount = copiesCount;
    }

    public synchronized boolean isDccEnabled() {
        return dccEnabled;
    }

    public synchronized void setDccEnabled(boolean dccEnabled) {
        this.dccEnabled = dccEnabled;
    }

    public synchronized boolean isSurchargeEnabled() {
        return surchargeEnabled;
    }

    public synchronized void setSurchargeEnabled(boolean surchargeEnabled) {
        this.surchargeEnabled = surchargeEnabled;
    }

    public synchronized boolean isTaxEnabled() {
        return taxEnabled;
    }

    public synchronized void setTaxEnabled(boolean taxEnabled) {
        this.taxEnabled = taxEnabled;
    }

    public synchronized boolean isAppAuthLoginEnabled() {
        return appAuthLoginEnabled;
    }

    public synchronized void setAppAuthLoginEnabled(boolean appAuthLoginEnabled) {
        this.appAuthLoginEnabled = appAuthLoginEnabled;
    }
}
