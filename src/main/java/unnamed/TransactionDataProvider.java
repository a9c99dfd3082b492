package unnamed;

/** Gives the current payment session's data and replaces its EMV data. */
public class TransactionDataProvider {

    public SessionData getData() {
        return PaymentSession.getInstance().getData();
    }

    public void setEmvData(EmvData emvData) {
        getData().setEmvData(emvData);
    }
}
