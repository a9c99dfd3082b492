package unnamed;

/** The payment analytics events that TransactionController tracks; the constant names are the event names. */
public enum Event {
    sale_trx,
    sale_demo_trx,
    sale_trx_declined,
    card_read_fail
}
