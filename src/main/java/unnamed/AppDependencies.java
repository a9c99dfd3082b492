/*
 * Declares no members, so it has only what TransactionBroker gives it.
 */
package unnamed;

public class AppDependencies extends TransactionBroker {
}
