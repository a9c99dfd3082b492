package unnamed;

/**
 * The back end's metadata of one history transaction, kept with its entry
 * (Transaction2.OrderItem.getMeta); its fields come with the history screens that read them.
 */
public class TransactionMeta {
}
