package unnamed;

/** A search for transactions: the reference, the date, the reference type, the terminal and the most results. */
public class TransactionSearchQuery {
    public final String reference;
    public final String date;
    public final int type;
    public final TerminalRce terminal;
    public final int limit;

    public TransactionSearchQuery(String reference, String date, int type, TerminalRce terminal, int limit) {
        this.reference = reference;
        this.date = date;
        this.type = type;
        this.terminal = terminal;
        this.limit = limit;
    }
}
