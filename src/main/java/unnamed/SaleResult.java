package unnamed;

/** The result code of a sale, as the transaction records it. */
public class SaleResult {
    public final int code;

    public SaleResult(int code) {
        this.code = code;
    }
}
