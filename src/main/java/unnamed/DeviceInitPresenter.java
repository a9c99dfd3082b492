/*
 * Runs device initialization as a chain of asynchronous flows: start a session, optionally check
 * service availability, request the device status for the serial number, check whether the device
 * is live, inject keys remotely or locally, update parameters and run setup. Each flow is given
 * message, data, error and failure callbacks, or loading, content, error and success callbacks,
 * and its success callback starts the next flow, so control moves through these callbacks rather
 * than through return values. The flows share the sessionStore needs-parameters flag and terminal
 * params, plus the static SetupState pending flag. The "terminal params present and setup not
 * pending" test decides whether a failure resets and reruns a step or is reported. Error paths end
 * in handleError, which maps an input code to the outcome code the view shows. View output is
 * dropped while view is null, so setView must be called before results arrive.
 */
package unnamed;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.application.BaseApp;
import com.daltatec.spoc.payments.core.repo.assign.NullSerialNumberException;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * getViewModel() and getModelState() reach the view model and model state passed to the
 * BasePresenter constructor below.
 */
public class DeviceInitPresenter extends BasePresenter<DeviceInitModelState, DeviceInitViewModel> {
    /**
     * Runs activationUseCase.activate with its first argument true; runAfterStatusUpdate launches
     * it in front of a follow-up step.
     */
    public final FlowObservable<Unit> statusFlow;
    /**
     * Built by the view model's createSignupObservable and used by startLocalInjection.
     */
    public final FlowBuilder<InjectionResult.LocalInjectionResult> localInjectionFlow;
    /**
     * Built by createLoginObservable and used by startRemoteInjection.
     */
    public final FlowBuilder<InjectionResult.RemoteInjectionResult> remoteInjectionFlow;
    /**
     * Built by createConfirmObservable and driven by startSetupFlow, which is reached from several
     * success paths and from clearAndRestart.
     */
    public final FlowBuilder<InjectionResult> activationFlow;
    public final FlowObservable<StatusPollResult> updateFlow;
    public final FlowObservable<AssignOutcome> assignFlow;
    public final FlowObservable<SwitchResult> switchFlow;
    public final FlowObservable<DeviceProtos.DeviceStatusSnapshot> liveStatusFlow;
    public final FlowObservable<DeviceStatusResult> deviceStatusFlow;
    public final FlowBuilder<InjectionResult.InjectionStatus> injectionStatusFlow;
    /**
     * Created per presenter; its needs-parameters flag is set true on serial-number and reset
     * paths and false in onParametersUpdated.
     */
    public final SettingsStore sessionStore = new SettingsStore();
    public final KeyInjector keyInjector;
    public final StatusRepository statusRepository;
    public final SwitchAccountUseCase switchAccountUseCase;
    public final ParametersUseCase parametersUseCase;
    public final AssignUseCase assignUseCase;
    public final SessionLogger analytics;
    public final ErrorLogger errorLogger;
    public final ModeManager serviceAvailability;
    public final AppComponent appServices;
    /**
     * Stays null until setView; each view call below checks for null first.
     */
    public DeviceInitView view;

    public DeviceInitPresenter(
        Application application,
        SessionLogger analytics,
        ParametersUseCase parametersUseCase,
        ActivationUseCase activationUseCase,
        KeyInjector keyInjector,
        StatusRepository statusRepository,
        SwitchAccountUseCase switchAccountUseCase,
        AssignUseCase assignUseCase,
        ModeManager serviceAvailability,
        ErrorLogger errorLogger) {
        super(application, new DeviceInitModelState(), new DeviceInitViewModel());
        // The Application must be a BaseApp, otherwise the cast throws and construction fails.
        this.appServices = ((BaseApp) application).getComponent();
        this.keyInjector = keyInjector;
        this.statusRepository = statusRepository;
        this.switchAccountUseCase = switchAccountUseCase;
        this.parametersUseCase = parametersUseCase;
        this.assignUseCase = assignUseCase;
        // The five request flows below come from one shared factory, each scoped to this
        // presenter.
        final FlowFactory.Builder flowFactory = FlowFactory.instance;
        this.liveStatusFlow = flowFactory.create(FlowScope.of(this));
        this.deviceStatusFlow = flowFactory.create(FlowScope.of(this));
        this.switchFlow = flowFactory.create(FlowScope.of(this));
        this.updateFlow = flowFactory.create(FlowScope.of(this));
        this.assignFlow = flowFactory.create(FlowScope.of(this));
        this.statusFlow = createFlow((source, cont) -> activationUseCase.activate(true, source, cont));
        this.localInjectionFlow = getViewModel().createSignupObservable();
        this.remoteInjectionFlow = getViewModel().createLoginObservable();
        this.activationFlow = getViewModel().createConfirmObservable();
        this.injectionStatusFlow = getViewModel().createStartedObservable();
        this.serviceAvailability = serviceAvailability;
        this.analytics = analytics;
        this.errorLogger = errorLogger;
    }

    public void setView(DeviceInitView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The UI is refreshed before the analytics session closes; the end event is logged before
        // the session is removed so the event still belongs to it.
        getViewModel().refreshUi();

        analytics.logSessionEvent(SessionFlow.DEVICE_ACTIVATION_FLOW, SessionEvent.SETUP_DEVICE_SESSION_ENDED);
        analytics.removeSession(SessionFlow.DEVICE_ACTIVATION_FLOW);
    }

    /**
     * With the feature flag on, the service-availability check in requestUpdateAssignment comes
     * first; either way the run reaches startLogoutOrInit.
     */
    public void startDeviceSession(int appId) {
        analytics.startSession(SessionFlow.DEVICE_ACTIVATION_FLOW, SessionEvent.INIT_DEVICE_SESSION_STARTED);

        if (FeatureUtils.isDeviceInitEnabled()) {
            requestUpdateAssignment(appId);
        } else {
            startLogoutOrInit(appId);
        }
    }

    public void switchAccount() {
        analytics.startSession(SessionFlow.DEVICE_ACTIVATION_FLOW, SessionEvent.SWITCH_ACCOUNT_SESSION_STARTED);

        // handleError code 3 becomes outcome 3, which logs a forced-logout diagnostic before the
        // view sees it.
        if (!getViewModel().isAuthenticated()) {
            handleError(3, getApp().getString(R.string.ForSecurityLogout));
            return;
        }

        beginSwitchAccount();
    }

    public void trackInitStarted() {
        appServices.eventBus.get().post(FeatureUtils.createInitEvent());
    }

    public void logTerminalId() {
        appServices.eventBus.get().publish(String.valueOf(sessionStore.getSourceTerminalId()));
    }

    /**
     * Loading shows the configuring status, content shows the view's content, error goes to
     * handleError code 8 (outcome 1), and a success resource goes to handleResource; withStarter
     * supplies the flow's own start before start runs it.
     */
    public final void startSetupFlow() {
        activationFlow.onLoading(e -> showConfiguringDevice(e))
            .onContent(e -> onKeyInjectionSucceeded(e))
            .onError(e -> handleKeyInjectionStop(e))
            .onSuccess(e -> handleResource(e))
            .withStarter(activationFlow::start)
            .start();
    }

    /**
     * Data leads to runAfterStatusUpdate and then onParametersSuccess; error and failure go to the
     * assigned-failure and key-injection-failure branches. The chain ends at withRequest, with no
     * start or launch call.
     */
    public final void updateParameters() {
        logEvent(FlowEvent.EV_UPDATEPARAMETERS_STARTED.getValue());
        updateFlow.onMessage(e -> showStatusMessage(e))
            .onData(e -> onDeviceStatusLoaded(e))
            .onError(e -> handleUpdateParamsFailure(e))
            .onFailure(e -> handleUpdateParamsFailed(e))
            .withRequest(parametersUseCase::execute);
    }

    /**
     * Unauthenticated users get outcome 3 instead of the device status request.
     */
    public final void startLogoutOrInit(int appId) {
        if (!getViewModel().isAuthenticated()) {
            handleError(3, getApp().getString(R.string.ForSecurityLogout));
        } else {
            startAssignDevice(appId);
        }
    }

    /**
     * The serial number is read once, when the chain is built, so the request uses the value
     * current at this call.
     */
    public final void startAssignDevice(int appId) {
        String serialNumber = getViewModel().getSerialNumber();
        // Data goes to handleDeviceStatus and a serial-number error to the retry dialog in
        // handleSerialNumberError.
        deviceStatusFlow.onMessage(e -> showMessageFromResult(e))
                .onData(e -> handleDeviceStatus(appId, e))
                .onError(e -> handleSerialNumberError(appId, e))
                .onFailure(e -> handleUpdateError(e))
            .withRequest((source, cont) -> injectKeys(serialNumber, source, cont));
    }

    public final Object injectKeys(String serialNumber, FlowCollector source, Continuation cont) {
        return keyInjector.execute(source, serialNumber, cont);
    }

    /**
     * The assignment source is read from the view model when the request runs, not when the flow
     * is built.
     */
    public final Object requestAssignment(FlowCollector source, Continuation cont) {
        return assignUseCase.execute(source, getViewModel().getAssignmentSource(), cont);
    }

    /**
     * On success isActivation picks the next step: true runs startSetupFlow, false runs
     * updateParameters.
     */
    public final void startRemoteInjection(boolean isActivation) {
        logEvent(FlowEvent.EV_KEYINJECTION_STARTED.getValue());
        remoteInjectionFlow.onLoading(e -> showKeyInjectionStatus(e))
            .onContent(e -> onRemoteInjectionSuccess(isActivation, e))
            .onError(e -> handleRemoteInjectionError(e))
            .onSuccess(e -> handleRemoteInjectionFailure(e))
            .withStarter(remoteInjectionFlow::start)
            .start();
    }

    /**
     * Same wiring as the remote path; the branch also goes through handleKeyInjectionError, which
     * always reports code 5.
     */
    public final void startLocalInjection(boolean isActivation) {
        logEvent(FlowEvent.EV_KEYINJECTION_STARTED.getValue());
        localInjectionFlow.onLoading(e -> showRemoteStatus(e))
            .onContent(e -> onLocalInjectionSuccess(isActivation, e))
            .onError(e -> handleKeyInjectionError(e))
            .onSuccess(e -> handleKeyInjectionFailure(e))
            .withStarter(localInjectionFlow::start)
            .start();
    }

    public final String networkErrorMessage() {
        // Joins the two strings with a blank line between them.
        return "" + getApp().getString(R.string.NetworkError) + "\n\n" + getApp().getString(R.string.PleaseTryAgainLater);
    }

    /**
     * Data goes to handleLiveStatus; a serial-number error offers a retry of this same check.
     */
    public final void checkDeviceLiveness(boolean isActivation, int appId) {
        liveStatusFlow.onMessage(e -> showStatusMessageFromUpdate(e))
            .onData(e -> handleLiveStatus(appId, isActivation, e))
            .onError(e -> handleStatusError(isActivation, appId, e))
            .onFailure(e -> handleFailure(e))
            .withRequest(statusRepository::execute);
    }

    /**
     * The service call's result, error or not, goes to handleServiceResult, which decides between
     * a retry dialog and startLogoutOrInit.
     */
    public final void requestUpdateAssignment(int appId) {
        runCall(cont -> new ServiceCall().execute(cont),
            result -> handleServiceResult(appId, result)
        ).start();
    }

    public final void beginSwitchAccount() {
        // Success continues with a liveness check for appId 2 and isActivation false; see
        // fetchDeviceStatusRetry.
        switchFlow.onMessage(e -> showMessageFromStatus(e))
            .onData(e -> fetchDeviceStatusRetry(e))
            .onError(e -> handleSwitchAccountError(e))
            .onFailure(e -> handleFailure(e))
            .withRequest(switchAccountUseCase::execute);
    }

    public void logEvent(String event) {
        errorLogger.log(event);
    }

    public final void showMessage(String message) {
        // Messages sent before setView, or after the view is cleared, are dropped.
        if (view != null) {
            view.displayMessage(message);
        }
    }

    public final void showStatus(int status) {
        if (view != null) {
            view.showStatus(status);
        }
    }

    public final void retryParamsStatus(int appId) {
        // Always passes isActivation true, so a live device that cannot proceed goes to setup
        // rather than to a parameters update.
        onParametersUpdated(appId, true);
    }

    public final void retryDeviceSession(int appId) {
        // Reruns the whole session start, including a new analytics session and the feature-flag
        // branch.
        startDeviceSession(appId);
    }

    /**
     * Reorders the arguments so retryOrHandleUpdateError can be used as a failure callback.
     */
    public final void retryUpdate(Runnable completion, RequestResult.Failure failure) {
        retryOrHandleUpdateError(failure, completion);
    }

    public final void retryActivation(Runnable completion, RequestResult.Error error) {
        retryOrHandleError(error, completion);
    }

    public final void retryLogoutOrInit(int appId) {
        startLogoutOrInit(appId);
    }

    public final void retryStart(int appId) {
        startLogoutOrInit(appId);
    }

    public final void retryFetchDeviceStatus(boolean isActivation, int appId) {
        checkDeviceLiveness(isActivation, appId);
    }

    public final void onDeviceStatusLoaded(RequestResult.Data data) {
        // The loaded data is not used; the status flow runs and then onParametersSuccess.
        runAfterStatusUpdate(() -> onParametersSuccess());
    }

    public final void onParametersSuccess() {
        logEvent(FlowEvent.EV_UPDATEPARAMETERS_SUCCEEDED.getValue());
        // A non-matching user gets an assignment request and then updateParameters again; a
        // matching user goes to setup.
        if (!getViewModel().isCurrentUserMatching()) {
            fetchStatusThen(() -> updateParameters());
        } else {
            startSetupFlow();
        }
    }

    public final void handleUpdateFailure(int code, ErrorEvent event) {
        // Code -10 clears both the session store and app storage; 401 or 404 clears only app
        // storage. Example: 404 with another event clears storage, then handleError code 4 gives
        // outcome 2 under remote injection or 3 otherwise.
        if (code == -10) {
            this.sessionStore.clearAllData();
            AppContainer.instance().getStorage().clear();
        }
        if (code == 401 || code == 404) {
            AppContainer.instance().getStorage().clear();
        }
        if (event == ErrorEvent.UPDATE_ASSIGNED_SOURCE_ERROR) {
            handleError(11, "" + getApp().getApplicationContext().getString(R.string.Resetting) + " " + getApp().getApplicationContext().getString(R.string.PleaseTryAgainLater));
        } else {
            handleError(4, "" + getApp().getApplicationContext().getString(R.string.NetworkError) + " " + getApp().getApplicationContext().getString(R.string.PleaseTryAgainLater));
        }
    }

    public final boolean canProceedWithInit(int code) {
        // Callers pass the appId here, so appId 1 always proceeds to key injection, while other
        // ids depend on the settings flag.
        return AppContainer.instance().getSettings().isInitAllowed() || code == 1;
    }

    public final void onParametersUpdated(int appId, boolean isActivation) {
        logEvent(FlowEvent.EV_UPDATEPARAMETERS_SUCCEEDED.getValue());
        // Clearing the flag and marking setup pending make the later retry-or-fail checks report
        // failures instead of resetting.
        this.sessionStore.setNeedsParameters(false);
        SetupState.markPending();

        // A non-matching user is assigned first, then checked with isActivation false; otherwise
        // the liveness check keeps the caller's isActivation.
        if (!getViewModel().isCurrentUserMatching()) {
            fetchStatusThen(() -> fetchDeviceStatusNoUpdate(appId));
        } else {
            checkDeviceLiveness(isActivation, appId);
        }
    }

    public final void fetchStatusThen(Runnable completion) {
        // Assignment errors all become outcome 5 through handleResettingError, whatever their
        // event.
        assignFlow.onMessage(e -> showErrorMessage(e))
            .onData(e -> {
                // A null completion just lets the assignment finish with no follow-up.
                if (completion != null) {
                    completion.run();
                }
            })
            .onError(e -> handleResettingError(e))
            .onFailure(e -> handleFailure(e))
            .withRequest((source, cont) -> requestAssignment(source, cont));
    }

    public final <T> void handleAssignFailure(RequestResult.Error<T> error) {
        logEvent(FlowEvent.EV_UPDATEPARAMETERS_ERROR.getValue());
        // handleError code 1 matches no case, so the outcome falls back to 2 or 3 depending on the
        // injection mode.
        if (error.getValue().errorEvent == ErrorEvent.UPDATE_ASSIGNED_SOURCE_ERROR) {
            handleError(11, getApp().getString(R.string.Resetting) + " " + getApp().getString(R.string.PleaseTryAgainLater));
        } else {
            handleError(1, error.getValue().message);
        }
    }

    public final void fetchDeviceStatusNoUpdate(int appId) {
        checkDeviceLiveness(false, appId);
    }

    public final void handleActivationFailure(RequestResult.Error<?> error) {
        // Unwraps the code and event so handleUpdateFailure can clear storage before reporting.
        handleUpdateFailure(error.getValue().code, error.getValue().errorEvent);
    }

    public final <T> void handleActivationStatusFailure(RequestResult.Error<T> error) {
        Logger2.trace("TraceLog DeviceInitPresenter, startInit - onActivationStatusFailure");
        // Both branches use handleError code 2, so the outcome is 3 and the logout diagnostic is
        // logged; only the message differs.
        if (error.getValue().code == 404) {
            EventLogger.logErrorWithDefaultId("DeviceInitError.ACTIVATION_STATUS_FAILURE", "DeviceInitViewModel/callActivationStatus/onError/404");
            handleError(2, getApp().getApplicationContext().getString(R.string.InitFailedTerminalOther));
        } else {
            EventLogger.logErrorWithDefaultId("DeviceInitError.ACTIVATION_STATUS_FAILURE", "DeviceInitViewModel/callActivationStatus/onError/else");
            handleError(2, getApp().getApplicationContext().getString(R.string.NetworkError) + " " + getApp().getApplicationContext().getString(R.string.PleaseTryAgainLater));
        }
    }

    public final void retryOrHandleError(RequestResult.Error<?> error, Runnable completion) {
        // Example: terminal params present and nothing pending means the session is reset and the
        // completion reruns; either condition failing reports the activation failure.
        if (this.sessionStore.getTerminalParams() != null && !SetupState.isPending()) {
            clearSessionThen(completion);
        } else {
            handleActivationFailure(error);
        }
    }

    public final void clearSessionThen(Runnable completion) {
        // SetupState is reset and needs-parameters set before the completion runs, so the rerun
        // step sees the cleared state.
        SetupState.reset();
        this.sessionStore.setNeedsParameters(true);
        if (completion != null) {
            completion.run();
        }
    }

    /**
     * Only logs; it changes no state. One error can log twice, e.g. code 401 with another event
     * logs the 401/404 entry and then the generic entry.
     */
    public final void handleParametersError(int errorCode, ErrorEvent errorEvent) {
        if (errorCode == -10) {
            Logger2.trace("TraceLog DeviceInitPresenter, updateParametersAndUpdateConfig - onParametersFailure - Commit FAILED!");
            EventLogger.logErrorWithDefaultId("DeviceInitError.GET_PARAMETERS_ERROR", "DeviceInitViewModel/updateParametersAndUpdateConfig/onError/result.data.error.errorCode == -10");
        }
        if (errorCode == 401 || errorCode == 404) {
            EventLogger.logErrorWithDefaultId("DeviceInitError.GET_PARAMETERS_ERROR", "DeviceInitViewModel/updateParametersAndUpdateConfig/onError/result.data.error.errorCode == 401 || result.data.error.errorCode == 404");
        }
        if (errorEvent == ErrorEvent.UPDATE_ASSIGNED_SOURCE_ERROR) {
            EventLogger.logErrorWithDefaultId("DeviceInitError.GET_PARAMETERS_ERROR", "DeviceInitViewModel/updateParametersAndUpdateConfig/onError/result.data.error.errorEvent == ErrorEvent.UPDATE_ASSIGNED_SOURCE_ERROR");
        } else {
            EventLogger.logErrorWithDefaultId("DeviceInitError.GET_PARAMETERS_ERROR", "DeviceInitViewModel/updateParametersAndUpdateConfig/onError");
        }
    }

    public final void retryOrHandleUpdateError(RequestResult.Failure<?> failure, Runnable completion) {
        // Same test as retryOrHandleError, but the fallback reports the failure through
        // handleFailure.
        if (this.sessionStore.getTerminalParams() != null && !SetupState.isPending()) {
            clearSessionThen(completion);
        } else {
            handleFailure(failure);
        }
    }

    public void handleError(int errorCode, String errorMessage) {
        // The view shows the outcome's code; the message stays here for it.
        this.errorMessage = errorMessage != null ? errorMessage : "";
        // The default outcome is 2 under remote injection and 3 otherwise; codes with no case
        // below keep it, as 1, 4 and 10 do.
        int i = !getViewModel().isRemoteInjection() ? 3 : 2;
        switch (errorCode) {
            case 2:
            case 3:
                i = 3;
                break;
            case 5:
                // Code 5 keeps the default outcome and also records an injection-failure analytics
                // event.
                Analytics.track(EventType.rki_fail);
                break;
            case 8:
                i = 1;
                break;
            case 11:
                i = 5;
                break;
            case 12:
                i = 6;
                break;
        }

        // only the logout (3) and the assigned source reset (5) outcomes are reported
        switch (i) {
            // The forced-logout flow event is logged only here. Both reported outcomes use the
            // same event id with a fresh report and correlation id, and the path records the input
            // code, not the outcome.
            case 3:
                JSONObject diagnostics = DiagnosticsReporter.createReport();
                String correlationId = DiagnosticsReporter.generateCorrelationId();
                logEvent(FlowEvent.EV_FORCELOGOUT_SUCCEEDED.getValue());
                EventLogger.logErrorEvent(1000500, "Clear session data",
                    "DeviceInitViewModel/handleError/errorCode:" + errorCode + "/unexpected logout", correlationId, diagnostics);
                break;
            case 5:
                diagnostics = DiagnosticsReporter.createReport();
                correlationId = DiagnosticsReporter.generateCorrelationId();
                EventLogger.logErrorEvent(1000500, "Clear session data - Update assigned source failure",
                    "DeviceInitViewModel/handleError/errorCode:" + errorCode + "/unexpected logout", correlationId, diagnostics);
                break;
        }

        // With no view the outcome is lost, though its diagnostics above are already logged.
        if (null != view) {
            view.showErrorCode(i);
        }
    }

    /**
     * This method and the four like it below each show a flow message's text, one per flow.
     */
    public final void showMessageFromStatus(RequestResult.Message message) {
        showMessage(message.getValue());
    }

    public final void showMessageFromResult(RequestResult.Message message) {
        showMessage(message.getValue());
    }

    public final void showStatusMessageFromUpdate(RequestResult.Message message) {
        showMessage(message.getValue());
    }

    public final void showErrorMessage(RequestResult.Message message) {
        showMessage(message.getValue());
    }

    public final void showStatusMessage(RequestResult.Message message) {
        showMessage(message.getValue());
    }

    public final void fetchDeviceStatusRetry(RequestResult.Data data) {
        // appId 2 and isActivation false are fixed here, so a live device runs key injection only
        // when the settings allow init.
        checkDeviceLiveness(false, 2);
    }

    public final void handleSwitchAccountError(RequestResult.Error error) {
        if (error.getValue().errorEvent == ErrorEvent.UPDATE_ASSIGNED_SOURCE_ERROR) {
            handleError(11, getApp().getString(R.string.Resetting) + " " + getApp().getString(R.string.PleaseTryAgainLater));
        } else {
            handleError(1, error.getValue().message);
        }
    }

    public final void handleDeviceStatus(int appId, RequestResult.Data<DeviceStatusResult> result) {
        DeviceStatusResult deviceStatusResult = result.getValue();
        // A present status runs the status flow and then onParametersUpdated with isActivation
        // true; a missing status goes straight to a liveness check with isActivation false.
        if (deviceStatusResult != null && deviceStatusResult.getStatus() != null) {
            logEvent(FlowEvent.EV_UPDATEPARAMETERS_STARTED.getValue());
            runAfterStatusUpdate(() -> retryParamsStatus(appId));
        } else {
            checkDeviceLiveness(false, appId);
        }
    }

    public final void handleLiveStatus(int appId, boolean isActivation, RequestResult.Data<DeviceProtos.DeviceStatusSnapshot> data) {
        // The mapped status is stored only for a non-null snapshot; a null one reaches the final
        // else and is reported as an other-terminal failure.
        if (data.getValue() != null) {
            getModelState().setDeviceStatus(DeviceStatusMapper.map(data.getValue().getStatusId()));
        }
        if (data.getValue() == DeviceProtos.DeviceStatusSnapshot.LIVE) {
            // A LIVE device either gets keys injected or, when init is not allowed, skips
            // injection and goes to setup or a parameters update.
            if (canProceedWithInit(appId)) {
                startKeyInjectionFlow(isActivation);
            } else {
                if (isActivation) {
                    startSetupFlow();
                } else {
                    updateParameters();
                }
            }
        } else if (data.getValue() == DeviceProtos.DeviceStatusSnapshot.PENDING_KEY_INJECTION) {
            // A pending injection always runs with isActivation true, whatever the caller passed.
            startKeyInjectionFlow(true);
        } else if (data.getValue() == DeviceProtos.DeviceStatusSnapshot.IN_STOCK) {
            handleError(2, getApp().getString(R.string.InitFailedTerminalInStock));
        } else {
            handleError(2, getApp().getString(R.string.InitFailedTerminalOther));
        }
    }

    public final Unit handleServiceResult(int appId, Object result) {
        // A service error does not stop the run: it proceeds as if the service were available.
        if (result instanceof ServiceError) {
            startLogoutOrInit(appId);
            return Unit.INSTANCE;
        } else {
            if (!serviceAvailability.isAvailable()) {
                // The first action reruns the whole session; the second continues to
                // startLogoutOrInit despite the unavailable service.
                showRetryDialog(() -> retryDeviceSession(appId), () -> retryLogoutOrInit(appId), getApp().getString(R.string.ciontek_service_not_initialized));
                return Unit.INSTANCE;
            }
            startLogoutOrInit(appId);
            // Returns Unit so the method can serve as the result callback of runCall.
            return Unit.INSTANCE;
        }
    }

    public final void startKeyInjectionFlow(boolean isActivation) {
        // The view model's injection mode chooses the path; both paths take the same isActivation.
        if (getViewModel().isRemoteInjection()) {
            startRemoteInjection(isActivation);
        } else {
            startLocalInjection(isActivation);
        }
    }

    public final void handleKeyInjectionFailure(Resource.SuccessResource success) {
        // The success resource is handled before the error event is logged; the remote variant
        // logs first.
        handleResource(success);
        logEvent(FlowEvent.EV_KEYINJECTION_ERROR.getValue());
    }

    public final void handleKeyInjectionError(Resource.ErrorResource error) {
        logEvent(FlowEvent.EV_KEYINJECTION_ERROR.getValue());
        handleError(5, networkErrorMessage());
    }

    public final void showKeyInjectionStatus(Resource.LoadingResource loading) {
        showStatus(R.string.RemoteKeyInjection);
    }

    public final void showRemoteStatus(Resource.LoadingResource loading) {
        showStatus(R.string.RemoteKeyInjection);
    }

    public final void handleUpdateParamsFailure(RequestResult.Error error) {
        logEvent(FlowEvent.EV_UPDATEPARAMETERS_ERROR.getValue());
        handleUpdateAssignedFailure(error);
    }

    public final void handleUpdateParamsFailed(RequestResult.Failure failure) {
        logEvent(FlowEvent.EV_UPDATEPARAMETERS_ERROR.getValue());
        handleKeyInjectionUpdateFailure(failure);
    }

    public final void handleSerialNumberError(int appId, RequestResult.Error error) {
        // The flag is set before branching, so needs-parameters stays true whether the user
        // retries or takes the fallback.
        this.sessionStore.setNeedsParameters(true);
        if (error.getValue().errorEvent == ErrorEvent.DEVICE_SERIAL_NUMBER_ERROR) {
            // Only the serial-number error is recorded with Crashlytics and offered a retry; retry
            // goes to startLogoutOrInit, skipping the feature-flag check.
            FirebaseCrashlytics.getInstance().recordException(new NullSerialNumberException("Device assignment error"));
            showRetryDialog(
                () -> retryStart(appId),
                () -> handleAssignError(error),
                getApp().getString(R.string.device_services_not_initialized)
            );
        } else {
            handleAssignFailure(error);
        }
    }

    public final void handleAssignError(RequestResult.Error error) {
        handleAssignFailure(error);
    }

    public final void handleStatusError(boolean isActivation, int appId, RequestResult.Error error) {
        // Retry reruns the liveness check with the same arguments; the fallback reports it as an
        // activation-status failure (outcome 3).
        if (error.getValue().errorEvent == ErrorEvent.DEVICE_SERIAL_NUMBER_ERROR) {
            FirebaseCrashlytics.getInstance().recordException(new NullSerialNumberException("Device status error"));
            showRetryDialog(
                () -> retryFetchDeviceStatus(isActivation, appId),
                () -> handleActivationFailed(error),
                getApp().getString(R.string.device_services_not_initialized)
            );
        } else {
            handleActivationStatusFailure(error);
        }
    }

    public final void handleActivationFailed(RequestResult.Error error) {
        handleActivationStatusFailure(error);
    }

    public final void handleUpdateError(RequestResult.Failure failure) {
        logEvent(FlowEvent.EV_UPDATEPARAMETERS_ERROR.getValue());
        handleFailure(failure);
    }

    public final void handleParamsErrorResult(RequestResult.Error<?> error) {
        handleParametersError(error.getValue().code, error.getValue().errorEvent);
    }

    public final void handleParamsFailure(RequestResult.Error<?> error) {
        handleUpdateFailure(error.getValue().code, error.getValue().errorEvent);
    }

    public final void handleResettingError(RequestResult.Error error) {
        // Code 11 always gives outcome 5 and the reset diagnostic.
        handleError(11, "" + getApp().getString(R.string.Resetting) + " " + getApp().getString(R.string.PleaseTryAgainLater));
    }

    public final void handleUpdateAssignedFailure(RequestResult.Error<?> error) {
        // The error is logged first, so it is recorded whichever branch follows.
        handleParamsErrorResult(error);

        // With terminal params present and nothing pending, setup reruns from a reset state
        // instead of reporting the error.
        if (this.sessionStore.getTerminalParams() != null && !SetupState.isPending()) {
            clearAndRestart();
        } else {
            handleParamsFailure(error);
        }
    }

    public final void handleKeyInjectionUpdateFailure(RequestResult.Failure<?> failure) {
        if (this.sessionStore.getTerminalParams() != null && !SetupState.isPending()) {
            clearAndRestart();
        } else {
            handleFailure(failure);
        }
    }

    public final void handleRemoteInjectionError(Resource.ErrorResource error) {
        logEvent(FlowEvent.EV_KEYINJECTION_ERROR.getValue());
        // A null error object skips the busy check and reports a network error. The busy code maps
        // to handleError code 10, which keeps the default outcome.
        if (error.getError() != null && error.getError().errorCode == ErrorCode.DATECS_BUSY) {
            handleError(10, getApp().getString(R.string.DeviceBusyPleaseTryAgain));
        } else {
            handleError(5, networkErrorMessage());
        }
    }

    public final void handleRemoteInjectionFailure(Resource.SuccessResource success) {
        logEvent(FlowEvent.EV_KEYINJECTION_ERROR.getValue());
        handleResource(success);
    }

    public final void handleKeyInjectionStop(Resource.ErrorResource error) {
        // Code 8 gives outcome 1; the null message is stored as an empty string.
        handleError(8, null);
    }

    public final void onKeyInjectionSucceeded(Resource.ContentResource data) {
        if (this.view != null) {
            view.showContent();
        }
    }

    public final void onRemoteInjectionSuccess(boolean isActivation, Resource.ContentResource data) {
        logEvent(FlowEvent.EV_KEYINJECTION_SUCCEEDED.getValue());
        // Local and remote success share this logging and the same next-step choice.
        Analytics.track(EventType.rki);

        if (isActivation) {
            startSetupFlow();
        } else {
            updateParameters();
        }
    }

    public final void onLocalInjectionSuccess(boolean isActivation, Resource.ContentResource data) {
        logEvent(FlowEvent.EV_KEYINJECTION_SUCCEEDED.getValue());
        Analytics.track(EventType.rki);

        if (isActivation) {
            startSetupFlow();
        } else {
            updateParameters();
        }
    }

    public final void showConfiguringDevice(Resource.LoadingResource loading) {
        showStatus(R.string.ConfiguringDevice);
    }

    public final void runAfterStatusUpdate(Runnable completion) {
        // Data runs the completion. Error and failure pass the same completion on, so after a
        // session reset it can run again through clearSessionThen.
        statusFlow.onMessage(e -> showFetchingStatus(e))
            .onData(e -> { if (completion != null) { completion.run(); } })
            .onError(e -> retryActivation(completion, e))
            .onFailure(e -> retryUpdate(completion, e))
            .launch();
    }

    public final void showFetchingStatus(RequestResult.Message message) {
        showStatus(R.string.fetching_device_status);
    }

    public final void clearAndRestart() {
        // Unlike clearSessionThen, this always continues with startSetupFlow rather than a
        // caller-supplied step.
        SetupState.reset();
        this.sessionStore.setNeedsParameters(true);
        startSetupFlow();
    }
}
