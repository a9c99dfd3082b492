package unnamed;

/**
 * Receipt options that come with the terminal parameters: which copies a sale prints (the
 * merchant's, the customer's) and whether the cashier is asked before they print.
 */
public class ReceiptSettings {
    public boolean merchantCopy;
    public boolean customerCopy;
    public boolean prompt;
}
