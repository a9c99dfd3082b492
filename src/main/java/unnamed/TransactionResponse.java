package unnamed;

/** The response to a transaction that the payments screen shows with the transaction's result. */
public class TransactionResponse {
}
