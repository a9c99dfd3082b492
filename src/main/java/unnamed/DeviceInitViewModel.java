package unnamed;

public class DeviceInitViewModel extends BasePaymentPresenter implements mu0 {

    /**
     * True when the POS is not activated or no loyalty code is set. Otherwise a stored code must
     * exist in preferences and equal the loyalty code, and a null anywhere along h().c().b() gives
     * false.
     */
    public boolean isCurrentUserMatching() {
        if (!this.isPosActivated()) {
            return true;
        } else if (this.getLoyaltyCode() == null) {
            return true;
        } else if (this.getPreferences().h() == null) {
            return false;
        } else if (this.getPreferences().h().c() == null) {
            return false;
        } else if (this.getPreferences().h().c().b() == null) {
            return false;
        } else {
            return this.getLoyaltyCode().equals(this.getPreferences().h().c().b());
        }
    }

    /** A user is signed in: the settings store holds a token. */
    public boolean isAuthenticated() {
        return this.getPreferences().getToken() != null;
    }

    /** The device's hardware serial number. */
    public String getSerialNumber() {
        return AppContainer.getInstance().getSerialNumber();
    }

    /**
     * Whether the terminal's keys are injected remotely (else locally). They are injected locally,
     * into the terminal's own secure PIN device.
     */
    public boolean isRemoteInjection() {
        return false;
    }

    /** What the device assignment is requested for: the request's code (getLoyaltyCode), which the user's does not match. */
    public Object getAssignmentSource() {
        return getLoyaltyCode();
    }

    public final void subscribeStarted(FlowBuilder emitter) {
        // The listener is set before x() starts, so it is already in place whenever a result comes
        // back.
        this.getDeviceInfo().w(new PasswordCallback(this, emitter));
        this.getDeviceInfo().x();
    }

    public final void subscribeLoginResult(FlowBuilder emitter) {
        this.getDeviceInfo().s(new SignupCallback(this, emitter));
        this.getDeviceInfo().o();
    }

    public final void subscribeSignupResult(FlowBuilder emitter) {
        this.getDeviceInfo().u(new LoginCallback(this, emitter));
        this.getDeviceInfo().q();
    }

    public final void subscribeConfirmResult(FlowBuilder emitter) {
        this.getSessionSettings().m0(new ConfirmCallback(this, emitter));
        this.getSessionSettings().O0();
    }

    public final void runRetry(ResultCallback callback) {
        // Loading goes out before the listener is set and O0() runs, so the caller sees it ahead
        // of Success or Error.
        this.notifyResult(new UpdateEvent.Loading<>(), callback);
        this.getSessionSettings().m0(new RetryCallback(this, callback));
        this.getSessionSettings().O0();
    }

    public FlowBuilder<InjectionResult.InjectionStatus> createStartedObservable() {
        return (new FlowBuilder()).X(this::subscribeStarted).i0(this.executor).T(this.mainHandler);
    }

    public FlowBuilder<InjectionResult.RemoteInjectionResult> createLoginObservable() {
        return (new FlowBuilder()).X(this::subscribeLoginResult).i0(this.executor).T(this.mainHandler);
    }

    public FlowBuilder<InjectionResult.LocalInjectionResult> createSignupObservable() {
        return (new FlowBuilder()).X(this::subscribeSignupResult).i0(this.executor).T(this.mainHandler);
    }

    public FlowBuilder<InjectionResult> createConfirmObservable() {
        return (new FlowBuilder()).X(this::subscribeConfirmResult).i0(this.executor).T(this.mainHandler);
    }

    /**
     * runRetry runs on executor, so the callback may fire on a thread other than the caller's.
     */
    public void executeAsync(ResultCallback<op4> callback) {
        this.executor.execute(() -> {
            this.runRetry(callback);
        });
    }

    /**
     * Detaches the m0, w, u and s listeners, so their results no longer reach this view model, and
     * then hands r() this class's name.
     */
    @Override
    public void refreshUi() {
        this.getSessionSettings().m0(null);
        this.getDeviceInfo().w(null);
        this.getDeviceInfo().u(null);
        this.getDeviceInfo().s(null);
        this.getSessionSettings().r(this.getClass().getName());
    }

    public static void dispatchFirstResult(DeviceInitViewModel viewModel, UpdateEvent event, ResultCallback callback) {
        viewModel.notifyResult(event, callback);
    }

    public static void dispatchSecondResult(DeviceInitViewModel viewModel, UpdateEvent event, ResultCallback callback) {
        viewModel.notifyResult(event, callback);
    }
}
