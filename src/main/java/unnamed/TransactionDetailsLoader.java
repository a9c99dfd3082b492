package unnamed;

/**
 * Loads the printable details of a transaction from the back end and prints them; it runs where the
 * terminal's parameters switch the feature on (ConfigUtils.isFeatureFlagEnabled).
 */
public class TransactionDetailsLoader implements DetailsLoaderFeature {

    @Override
    public boolean isEnabled() {
        return ConfigUtils.isFeatureFlagEnabled();
    }

    /**
     * The transaction of the lookup id as the back end keeps it now is printed for the callback's
     * screen (PaymentsViewModel.printTransaction); one it does not know fails with UNEXPECTED, no
     * answer with CONNECTION_ERROR, either going to the callback's onFailure.
     */
    public void load(String lookupId, TransactionDetailsCallback callback) {
        AsyncCall.of(() -> new PaymentApiClient().fetchTransaction(lookupId))
            .onSuccess(item -> {
                if (item == null) {
                    callback.onFailure.call(new OperationResult.Failure<>(new PaymentError(ErrorCode.UNEXPECTED)));
                    return;
                }
                callback.viewModel.printTransaction(callback.owner, item, null, callback.onPrinted);
            })
            .onError(error -> callback.onFailure.call(new OperationResult.Failure<>(
                new PaymentError(ErrorCode.CONNECTION_ERROR, error.getMessage())))).run();
    }
}
