package unnamed;

/**
 * The client of the account and sign-in service that presenters reach through
 * BasePaymentPresenter.getReceiptCache(). (ReceiptPrinter is the receipt printer.)
 */
public class AccountApiClient {
}
