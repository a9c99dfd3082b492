package unnamed;

/** The view part of a TransactionContract. */
public interface ViewContract {
}
