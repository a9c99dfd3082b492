/*
 * DeviceInitViewModel.runRetry sets this listener through m0, after it has already notified a
 * Loading event. Each outcome hands m0 null. It then reports a Success or Failure wrapping a new
 * op4 to the same ResultCallback, through the view model's notifyResult.
 */
package unnamed;

public class RetryCallback implements DeviceKit.Listener {
    public final DeviceInitViewModel viewModel;
    public final ResultCallback callback;

    public RetryCallback(DeviceInitViewModel viewModel, ResultCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        this.viewModel.getSessionSettings().m0(null);
        DeviceInitViewModel.dispatchFirstResult(this.viewModel, new UpdateEvent.Success<>(new op4()), this.callback);
    }

    @Override
    public void onFailure() {
        this.viewModel.getSessionSettings().m0(null);
        DeviceInitViewModel.dispatchSecondResult(this.viewModel, new UpdateEvent.Failure<>(new op4()), this.callback);
    }
}
