package unnamed;

/**
 * The screen that a view model's operation (loading a transaction, printing, syncing keys,
 * loading totals) runs for; PaymentsViewModel passes it on to runOperation.
 */
public interface ScreenOwner {
}
