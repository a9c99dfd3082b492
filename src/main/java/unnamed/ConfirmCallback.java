/*
 * DeviceInitViewModel.subscribeConfirmResult hands this listener to m0. On either outcome it first
 * hands m0 null. It then passes R an InjectionResult on success, or N a PaymentError on failure.
 */
package unnamed;

public class ConfirmCallback implements DeviceKit.Listener {
    public final DeviceInitViewModel viewModel;
    public final FlowBuilder builder;

    public ConfirmCallback(DeviceInitViewModel viewModel, FlowBuilder builder) {
        this.viewModel = viewModel;
        this.builder = builder;
    }

    @Override
    public void onSuccess() {
        this.viewModel.getSessionSettings().m0(null);
        this.builder.R(new InjectionResult());
    }

    @Override
    public void onFailure() {
        this.viewModel.getSessionSettings().m0(null);
        this.builder.N(new PaymentError());
    }
}
