package unnamed;

/** The outcome of a payment that the payments screen shows, together with the action that follows it. */
public class TransactionOutcome {
}
