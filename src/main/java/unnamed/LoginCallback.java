/*
 * DeviceInitViewModel.subscribeSignupResult hands this listener to u. Each outcome first hands u
 * null. Then onFailure passes R a LocalInjectionResult carrying its message, and onSuccess passes
 * N its PaymentError.
 */
package unnamed;

public class LoginCallback implements Callbacks.LoginListener {
    public final DeviceInitViewModel viewModel;
    public final FlowBuilder builder;

    public LoginCallback(DeviceInitViewModel viewModel, FlowBuilder builder) {
        this.viewModel = viewModel;
        this.builder = builder;
    }

    @Override
    public void onFailure(String message) {
        this.viewModel.getDeviceInfo().u(null);
        this.builder.R(new InjectionResult.LocalInjectionResult(message));
    }

    @Override
    public void onSuccess(PaymentError error) {
        this.viewModel.getDeviceInfo().u(null);
        this.builder.N(error);
    }
}
