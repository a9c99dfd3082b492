package unnamed;

/** The terminal's transaction history from the backend, as the payments screen loads it. */
public class PosTransactionHistory extends TransactionHistory {
}
