package unnamed;

/** Gives a TransactionContract's view. */
public interface ViewProvider {
}
