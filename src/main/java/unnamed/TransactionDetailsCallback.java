package unnamed;

/**
 * Receives the printable details of a transaction that PaymentsViewModel asked for: the view model,
 * the lookup it follows, the screen, and what to call on printing or on failure.
 */
public class TransactionDetailsCallback {
    public final PaymentsViewModel viewModel;
    public final OperationResult.Success<?> lookup;
    public final ScreenOwner owner;
    public final Callback<OperationResult.Success<ReceiptPrint.TransactionPrint>> onPrinted;
    public final Callback<OperationResult.Failure<TransactionDetailsQuery.Result>> onFailure;

    public TransactionDetailsCallback(PaymentsViewModel viewModel, OperationResult.Success<?> lookup,
            ScreenOwner owner, Callback<OperationResult.Success<ReceiptPrint.TransactionPrint>> onPrinted,
            Callback<OperationResult.Failure<TransactionDetailsQuery.Result>> onFailure) {
        this.viewModel = viewModel;
        this.lookup = lookup;
        this.owner = owner;
        this.onPrinted = onPrinted;
        this.onFailure = onFailure;
    }
}
