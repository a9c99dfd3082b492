package unnamed;

/** The list part of a TransactionContract. */
public interface ListContract {
}
