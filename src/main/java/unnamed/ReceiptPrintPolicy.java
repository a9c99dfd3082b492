package unnamed;

/** Decides whether a receipt (the merchant's copy or the customer's) is printed. */
public interface ReceiptPrintPolicy {
    boolean shouldPrint(boolean merchantCopy);
}
