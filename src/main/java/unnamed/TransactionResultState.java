package unnamed;

/**
 * How a transaction ended on the payments screen: Completed or Failed. (The name TransactionResult
 * is the server's result of a transaction, a different class.)
 */
public abstract class TransactionResultState {
    private TransactionResultState() {
    }

    public static final class Completed extends TransactionResultState {
    }

    public static final class Failed extends TransactionResultState {
    }
}
