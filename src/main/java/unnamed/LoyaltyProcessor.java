package unnamed;

/**
 * Runs the loyalty and surcharge step of a payment on the card's raw EMV data: each intermediate
 * state goes to the listener and the final state is returned (PaymentModeResolver).
 */
public interface LoyaltyProcessor {
    ScreenState process(String rawData, ValueConsumer<ScreenState> onState);
}
