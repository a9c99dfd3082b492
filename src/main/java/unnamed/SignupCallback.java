/*
 * DeviceInitViewModel.subscribeLoginResult hands this listener to s. Each outcome first hands s
 * null. Then onFailure passes R a RemoteInjectionResult with its message, and onSuccess passes N
 * its PaymentError.
 */
package unnamed;

public class SignupCallback implements Callbacks.SignupListener {
    public final DeviceInitViewModel viewModel;
    public final FlowBuilder builder;

    public SignupCallback(DeviceInitViewModel viewModel, FlowBuilder builder) {
        this.viewModel = viewModel;
        this.builder = builder;
    }

    @Override
    public void onFailure(String message) {
        this.viewModel.getDeviceInfo().s(null);
        this.builder.R(new InjectionResult.RemoteInjectionResult(message));
    }

    @Override
    public void onSuccess(PaymentError error) {
        this.viewModel.getDeviceInfo().s(null);
        this.builder.N(error);
    }
}
