package unnamed;

import com.daltatec.spoc.payapp.transactionBroker.model.BrokerResult;

/**
 * Holds the result of a broker transaction until the activity takes it to answer the app that
 * asked for it.
 */
public class PendingTransactionStore {
    public BrokerResult result;

    public synchronized void setResult(BrokerResult result) {
        this.result = result;
    }

    /** Returns the held result, or null, and empties the store. */
    public synchronized BrokerResult takeResult() {
        BrokerResult taken = this.result;
        this.result = null;
        return taken;
    }
}
