package unnamed;

/** The base of the results that presenters report; a failed result carries its error. */
public abstract class ResultPayload {
    public TransactionError2 error;

    public ResultPayload() {
    }

    public ResultPayload(TransactionError2 error) {
        this.error = error;
    }
}
