package unnamed;

/** Where ProxyService saves receipts (Request.SaveReceipt). */
public class ReceiptStore {
}
