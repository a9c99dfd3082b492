package unnamed;

/** Tells which request the transaction broker runs now. */
public interface TransactionBrokerHost {
    /** The running request, or null while none runs. */
    BrokerCommand getCurrentCommand();
}
