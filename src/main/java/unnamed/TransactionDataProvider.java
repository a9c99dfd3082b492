package unnamed;

import com.daltatec.spoc.payments.model.EmvData;

/** Gives the current payment session's data and replaces its EMV data. */
public class TransactionDataProvider {

    public SessionTransactionData getData() {
        return PaymentSession.getInstance().getData();
    }

    public void setEmvData(EmvData emvData) {
        getData().setEmvData(emvData);
    }
}
