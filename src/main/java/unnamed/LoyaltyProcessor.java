package unnamed;

/**
 * Runs the loyalty step of a payment on the card's raw EMV data: each intermediate state goes to
 * the listener and the final state is returned.
 */
public class LoyaltyProcessor {

    public TransactionState process(String rawData, ValueConsumer<TransactionState> onState) {
        throw new UnsupportedOperationException("loyalty processing comes with the loyalty job");
    }
}
