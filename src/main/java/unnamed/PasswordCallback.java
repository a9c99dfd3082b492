/*
 * DeviceInitViewModel.subscribeStarted hands this listener to w. On success it hands w null and
 * passes N the error.
 */
package unnamed;

public class PasswordCallback implements Callbacks.PasswordListener {
    public final DeviceInitViewModel viewModel;
    public final FlowBuilder builder;

    public PasswordCallback(DeviceInitViewModel viewModel, FlowBuilder builder) {
        this.viewModel = viewModel;
        this.builder = builder;
    }

    @Override
    public void onSuccess(PaymentError error) {
        this.viewModel.getDeviceInfo().w(null);
        this.builder.N(error);
    }

    @Override
    public void onFailure(String message) {
        this.viewModel.getDeviceInfo().w(null);
        // On failure, preferences n, mode settings b and the three cleaners all run before R gets
        // a fresh InjectionStatus. Whatever reacts to that result therefore sees them already
        // done.
        this.viewModel.getPreferences().n();
        this.viewModel.getModeSettings().b();
        (new CacheCleaner()).b();
        (new LogCleaner()).a();
        (new PreferenceCleaner()).a();
        this.builder.R(new InjectionResult.InjectionStatus());
    }
}
