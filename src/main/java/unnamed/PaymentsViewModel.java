/*
 * Drives a payment terminal's payments screen. It starts card reads through the POS controller,
 * reacts to the card events they report, fetches tokens, runs loyalty, and sends, voids, captures,
 * refunds or completes transactions; it also updates terminal parameters, registers fiscal
 * receipts and times the PIN and validation screens. Almost every controller call takes an
 * anonymous ResultCallback whose onLoading, onSuccess, onFailure and onConnectionError turn events
 * into view-state setters, navigator calls and status marks on the TransactionController
 * singleton. Fields such as awaitingInsertCard, restartWaitingForInsertCard, defaultFlowStarted
 * and updatingParameters carry state from one callback to the next. The navigator must be set with
 * setNavigator before any flow reaches a callback, because most callbacks use it without a null
 * check, and onCleared undoes the constructor's listeners, timers and scheduled updates.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;
import com.daltatec.spoc.payapp.transactionBroker.model.PaymentRecord;
import com.daltatec.spoc.payapp.transactionBroker.model.ReceiptRecord;
import com.daltatec.spoc.payments.internal.client.parameters.isv_credentials.NoCredentialsForClientIdException;
import com.daltatec.spoc.payments.model.EmvData;

import io.netty.handler.codec.http.HttpResponseStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONObject;

public class PaymentsViewModel extends BaseViewModel<PaymentViewModel, PosTransactionController> {
    /**
     * Thirty seconds, or 30000 ms, is the delay startValidationScreenTimer uses, so that method's
     * check for a positive timeout passes with this value.
     */
    public static final long validationTimeoutMillis = TimeUnit.SECONDS.toMillis(30L);
    /**
     * Set through setProcessing and cleared by reset; nothing else in this class reads it except
     * isProcessing.
     */
    public boolean processing;
    /**
     * Holds the running PIN timeout; the timer task checks it for null before acting, so
     * cancelPinTimeout nulling it also silences a task that has already been dequeued.
     */
    public Timer pinTimeoutTimer;
    /**
     * Holds the running validation-screen timer; like the PIN timer, its task returns early when
     * this has been nulled by cancelValidationTimer.
     */
    public Timer validationScreenTimer;
    /**
     * Set to true when a card status event reports CONFIGURE_DEVICE during startWaitingForCard,
     * and read through isDeviceConfigurationRequired.
     */
    public boolean deviceConfigurationRequired;
    /**
     * The guard over the PIN screen; onPinLeakRisk dismisses it if one was set with
     * setPinScreenGuard.
     */
    public PinScreenGuard pinScreenGuard;
    /**
     * Created lazily by getAutoUpdateRunnable so that the same instance is posted and later passed
     * to removeCallbacks, which only removes a runnable it is handed identically.
     */
    public Runnable autoUpdateRunnable;
    /**
     * Created lazily by getScheduledUpdateRunnable and removed again by cancelScheduledUpdate; it
     * runs the no-argument refreshConfiguration.
     */
    public Runnable scheduledUpdateRunnable;
    /**
     * Null means no tip percentage has been saved, in which case getSavedTipPercentage answers 0;
     * clearSavedTip puts it back to null.
     */
    public Integer savedTipPercentage;
    /**
     * Null until setSelectedTransactions is first called; processSelectedTransactions and
     * deleteSelectedReceipts stream over it.
     */
    public Set<SelectedTransaction> selectedTransactions;
    public boolean preloadedMode;
    /**
     * Cleared by reset and set through setPendingAction.
     */
    public boolean pendingAction;
    /**
     * Set by setNavigator; the controller callbacks call it directly, so it must be set before any
     * flow is started.
     */
    public PaymentsNavigator navigator;
    public final MutableStateLiveData<Unit> refreshEvent = new MutableStateLiveData<>();
    public final MutableStateLiveData<Unit> selectionClearedEvent = new MutableStateLiveData<>();
    /**
     * Starts at 0 and is updated with the set's size each time setSelectedTransactions runs.
     */
    public final MutableStateLiveData<Integer> selectionCount = new MutableStateLiveData<>(Integer.valueOf(0));
    /**
     * Set while processSelectedTransactions hands the selection to a fiscal use case, and only
     * cleared by clearReceiptsInProgress.
     */
    public boolean receiptsInProgress = false;
    /** The mark the fiscal provider gave the last registered receipt. */
    public final androidx.lifecycle.MutableLiveData<String> fiscalMark = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Forced to null both by the setter and by the getter whenever installments are not allowed,
     * so a value set earlier disappears if the controller stops allowing them.
     */
    public Integer selectedOptionCode = null;
    /**
     * Set when the reader cannot restart reading after a use-chip request, or when a sale fails
     * for one of the two SCA error codes; the UseChipEvent branch in startWaitingForCard consumes
     * and clears it.
     */
    public boolean awaitingInsertCard = false;
    /**
     * Tells the UseChipEvent branch whether to flag a USE_CHIP card error and reset the flow type
     * before restarting the read; it is cleared on every path through that branch that checks it.
     */
    public boolean restartWaitingForInsertCard = false;
    public boolean terminalSelectionEnabled = false;
    /**
     * Reset to false by reset and by startWaitingForCard; onTransactionState uses compareAndSet on
     * it so the default flow is sent once per card read.
     */
    public final AtomicBoolean defaultFlowStarted = new AtomicBoolean(false);
    public final BackgroundExecutor backgroundExecutor = AppComponent.get().backgroundExecutor();
    /**
     * Replaced with a sorted copy of the card's applications by onApplicationData;
     * hasDomesticApplication inspects it.
     */
    public List<CardApplication> cardApplications = new ArrayList<>();
    /**
     * Resolves an AppStatusModel from the application component on every get; it submits payments
     * and receipts and is handed to the cloud command listener.
     */
    public final Provider<AppStatusModel> transactionStoreModel = () -> (AppStatusModel) AppComponent.get()
            .resolve(AppStatusModel.class);
    /**
     * Resolves a TransactionStoreModel on every get; it supplies the current TransactionRequest
     * that many flows read.
     */
    public final Provider<TransactionStoreModel> paymentStoreModel = () -> (TransactionStoreModel) AppComponent.get()
            .resolve(TransactionStoreModel.class);
    /**
     * Shared by the five token request methods, each of which chains its own loading, error,
     * network-error and success handlers onto it before calling execute.
     */
    public final FlowSource<TokenResponse> tokenFlow = RequestRunner.INSTANCE.createFlow(ViewModelKt.getViewModelScope(this));
    public boolean returnRequested = false;
    /** Whether the payment goes on without the back end (setOfflineMode). */
    public boolean offlineMode = false;
    public boolean kioskMode = false;
    public MutableStateLiveData<Boolean> loadingState;
    /**
     * The same object as loadingState, exposed read-only; showOverlay and hideOverlay update it.
     */
    public LiveData<Boolean> loadingLiveData = loadingState = new MutableStateLiveData<>(Boolean.FALSE);
    public PrinterStatus printerStatus = PrinterStatus.Idle.INSTANCE;
    /**
     * Registered with the controller in the constructor. On success it acts only when the event
     * asks for a PIN: unless the PIN status is 11, it moves the transaction to ENTER_PIN and shows
     * the PIN status screen; otherwise it passes the entered PIN length to the view. Loading and
     * connection errors are ignored.
     */
    public ResultCallback<CardEvent.PaymentEvent> pongListener = new ResultCallback<CardEvent.PaymentEvent>() {
        @Override
        public void onConnectionError() {}

        @Override
        public void onFailure(UpdateEvent.Failure<CardEvent.PaymentEvent> failure) {
            // A failure only surfaces the event's message on the PIN screen; the transaction
            // status is left as it is.
            PaymentsViewModel.this.getViewState().showPinError(failure.result.message);
        }

        @Override
        public void onSuccess(UpdateEvent.Success<CardEvent.PaymentEvent> success) {
            if (success.result.pinRequired) {
                if (TransactionController.getInstance().getPinStatus() != 11) {
                    TransactionController.getInstance().setStatus(PaymentProcessor.TransactionState.ENTER_PIN);
                    navigator.showPinStatus(TransactionController.getInstance().getPinStatus());
                    Logger2.debug("Open Card Pin Fragment from pong listeners");
                    return;
                }
                PaymentsViewModel.this.getViewState().setPinState(success.result.pinLength);
            }
        }

        @Override
        public void onLoading(UpdateEvent.Loading<CardEvent.PaymentEvent> loading) {}
    };
    /**
     * Null until loadTerminalRce completes; loadPrintSettings then passes it to the settings
     * repository.
     */
    public TerminalRce terminalRce = null;
    /**
     * Keeps updateParametersOnce from starting a second request; onParametersUpdated,
     * onUpdateParametersFailed and onConfigurationError clear it.
     */
    public boolean updatingParameters = false;
    /**
     * Sends loyalty and surcharge errors, and unexpected loyalty failures, to the navigator's
     * error screen.
     */
    public final Callback<TransactionError2> errorHandler = error -> navigator.showError(error);
    /**
     * Each Provider here is resolved on every get(); with the providers the one-argument
     * constructor passes, most of them build a new instance per call, so those services keep no
     * state between uses through this class.
     */
    public final Provider<PaymentFeatures> paymentFeatures;
    public final Provider<FlowLogger> flowLogger;
    public final Provider<DiagnosticsReporter> diagnosticsReporter;
    public Handler handler;
    public Provider<TerminalSettingsRepository> terminalSettings;
    public final Provider<ChargeOptionsModel> chargeOptions;
    public final Provider<TransactionSession> transactionSession;
    public final Provider<AccountMode> accountMode;
    public final Provider<RefreshConfigurationUseCase> refreshConfigurationUseCase;
    public final Provider<DownloadConfigurationUseCase> downloadConfigurationUseCase;
    public final Provider<ConfigurationState> configurationState;
    public final Provider<UpdateParametersUseCase> updateParametersUseCase;
    public final Provider<RegReceiptRepository> regReceiptRepository;
    public final Provider<IntegrationProtocolManager> protocolManager;
    public final Provider<ReceiptPrintPolicy> receiptPrintPolicy;
    public final CoroutineScope scope;
    public final Provider<DisplayController> displayController;
    public Provider<IsvCredentialsStore> credentialsStore;
    public final Provider<AttendedModeManager> attendedModeManager;
    public final Provider<PendingMessageStore> pendingMessageStore;
    public final Provider<TransactionDetailsLoader> detailsLoader;
    public final Provider<DetailsLoaderFeature> detailsFeature;
    public final Provider<MerchantSettings> settings;
    public final Provider<PrintSettingsRepository> printSettings;
    public Provider<ErrorReporter> errorReporter;
    public final Provider<FiscalDeviceManager> fiscalDeviceManager;
    public final Provider<CompleteAadeTransactionsUseCase> completeAadeUseCase;
    public final Provider<RegisterAadeReceiptsUseCase> registerReceiptsUseCase;
    public final Provider<ClassicAadeSaleUseCase> classicAadeSaleUseCase;
    public final Provider<UpdatePaidTransactionsUseCase> updatePaidTransactionsUseCase;
    public final Provider<DeleteReceiptsUseCase> deleteReceiptsUseCase;
    public final Provider<CloudCommandHandler> cloudCommandHandler;
    public final Provider<DeviceStatusProvider> deviceStatusProvider;
    /**
     * Taken from the application container rather than from the constructor's arguments;
     * updateParameters and scheduleParametersUpdate both skip their work while it reports blocking
     * operations.
     */
    public final PendingOperationsStore pendingStore;
    /**
     * Also taken from the application container; hasPendingReversals only checks whether it holds
     * any entry.
     */
    public final PendingReversalStore reversalStore;
    public final Provider<EventTracker> eventTracker;
    public final Provider<GetTokenUseCase> getTokenUseCase;
    public final Provider<GetInfoTokenUseCase> getInfoTokenUseCase;
    public final TransactionDataProvider transactionDataProvider;
    public final Provider<CompleteTransactionUseCase> completeTransactionUseCase;
    public final Provider<ReportFailureUseCase> reportFailureUseCase;
    public final Provider<RefreshStatusUseCase> refreshStatusUseCase;
    public final Provider<CloudProtocolClient> cloudProtocolClient;
    public final Provider<TransactionEligibilityChecker> eligibilityChecker;
    /**
     * Each get() builds a new LiveData over the receipt repository's pending terminals, with the
     * stop timeout from the view-model configuration.
     */
    public final Provider<LiveData<TerminalsSummary>> terminalsLiveData;
    public final Provider<SourceTerminalSync> sourceTerminalSync;
    /**
     * Registered on the controller's shared preferences in the constructor and unregistered, then
     * nulled, in onCleared.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Only created in demo mode; runDemoTransaction posts its delayed success on it, and onCleared
     * removes everything queued on it.
     */
    public Handler demoHandler;
    /**
     * Set once in the constructor; getBannerState maps it to whether the printer lid is open.
     */
    public StateFlow<PrinterStatus> printerStatusFlow;

    /**
     * Stores every dependency, then wires the view model to the device. It checks keys when
     * required, registers the PIN listener, sets the initial parameters status, listens for
     * preference and cloud-connection changes, logs the account mode, and starts observing printer
     * status and reader events.
     */
    public PaymentsViewModel(Application application, PaymentViewModel viewModel,
            Provider<ChargeOptionsModel> chargeOptions, Provider<TransactionSession> transactionSession,
            PosTransactionController controller, Provider<TerminalSettingsRepository> terminalSettings,
            Provider<PaymentFeatures> paymentFeatures, Handler handler, Provider<AccountMode> accountMode,
            Provider<UpdateParametersUseCase> updateParametersUseCase,
            Provider<DownloadConfigurationUseCase> downloadConfigurationUseCase,
            Provider<RefreshConfigurationUseCase> refreshConfigurationUseCase,
            Provider<ConfigurationState> configurationState, Provider<IsvCredentialsStore> credentialsStore,
            Provider<RegReceiptRepository> regReceiptRepository, Provider<IntegrationProtocolManager> protocolManager,
            Provider<ReceiptPrintPolicy> receiptPrintPolicy, Provider<FlowLogger> flowLogger,
            Provider<DiagnosticsReporter> diagnosticsReporter, Provider<AttendedModeManager> attendedModeManager,
            Provider<DisplayController> displayController, Provider<PendingMessageStore> pendingMessageStore,
            Provider<TransactionDetailsLoader> detailsLoader, Provider<DetailsLoaderFeature> detailsFeature,
            Provider<ErrorReporter> errorReporter, Provider<MerchantSettings> settings,
            Provider<PrintSettingsRepository> printSettings, Provider<FiscalDeviceManager> fiscalDeviceManager,
            ViewModelConfig viewModelConfig, Provider<CompleteAadeTransactionsUseCase> completeAadeUseCase,
            Provider<RegisterAadeReceiptsUseCase> registerReceiptsUseCase,
            Provider<ClassicAadeSaleUseCase> classicAadeSaleUseCase,
            Provider<UpdatePaidTransactionsUseCase> updatePaidTransactionsUseCase,
            Provider<DeleteReceiptsUseCase> deleteReceiptsUseCase, Provider<CloudCommandHandler> cloudCommandHandler,
            Provider<DeviceStatusProvider> deviceStatusProvider, Provider<EventTracker> eventTracker,
            Provider<GetTokenUseCase> getTokenUseCase, Provider<GetInfoTokenUseCase> getInfoTokenUseCase,
            TransactionDataProvider transactionDataProvider, PrinterStatusSource printerStatusSource,
            Provider<CompleteTransactionUseCase> completeTransactionUseCase,
            Provider<ReportFailureUseCase> reportFailureUseCase, Provider<RefreshStatusUseCase> refreshStatusUseCase,
            Provider<CloudProtocolClient> cloudProtocolClient, ReaderEventSource readerEventSource,
            Provider<TransactionEligibilityChecker> eligibilityChecker) {
        super(application, viewModel, controller);
        this.paymentFeatures = paymentFeatures;
        this.flowLogger = flowLogger;
        this.diagnosticsReporter = diagnosticsReporter;
        this.handler = handler;
        this.terminalSettings = terminalSettings;
        this.chargeOptions = chargeOptions;
        this.transactionSession = transactionSession;
        this.accountMode = accountMode;
        this.refreshConfigurationUseCase = refreshConfigurationUseCase;
        this.downloadConfigurationUseCase = downloadConfigurationUseCase;
        this.configurationState = configurationState;
        this.updateParametersUseCase = updateParametersUseCase;
        this.regReceiptRepository = regReceiptRepository;
        this.protocolManager = protocolManager;
        this.receiptPrintPolicy = receiptPrintPolicy;
        // The view model's own coroutine scope, which getScope hands out; it is cancelled when the
        // view model is cleared.
        this.scope = ViewModelKt.getViewModelScope(this);
        this.displayController = displayController;
        this.credentialsStore = credentialsStore;
        this.attendedModeManager = attendedModeManager;
        this.pendingMessageStore = pendingMessageStore;
        this.detailsLoader = detailsLoader;
        this.detailsFeature = detailsFeature;
        this.settings = settings;
        this.printSettings = printSettings;
        this.errorReporter = errorReporter;
        this.fiscalDeviceManager = fiscalDeviceManager;
        this.completeAadeUseCase = completeAadeUseCase;
        this.registerReceiptsUseCase = registerReceiptsUseCase;
        this.classicAadeSaleUseCase = classicAadeSaleUseCase;
        this.updatePaidTransactionsUseCase = updatePaidTransactionsUseCase;
        this.deleteReceiptsUseCase = deleteReceiptsUseCase;
        this.cloudCommandHandler = cloudCommandHandler;
        this.deviceStatusProvider = deviceStatusProvider;
        this.pendingStore = AppContainer.getInstance().getPendingOperationsStore();
        this.reversalStore = AppContainer.getInstance().getPendingReversalStore();
        this.eventTracker = eventTracker;
        this.getTokenUseCase = getTokenUseCase;
        this.getInfoTokenUseCase = getInfoTokenUseCase;
        this.transactionDataProvider = transactionDataProvider;
        this.completeTransactionUseCase = completeTransactionUseCase;
        this.reportFailureUseCase = reportFailureUseCase;
        this.refreshStatusUseCase = refreshStatusUseCase;
        this.cloudProtocolClient = cloudProtocolClient;
        this.eligibilityChecker = eligibilityChecker;
        // Built as a provider so each call makes a fresh LiveData over the repository's pending
        // observation, using the configured stop timeout.
        this.terminalsLiveData = () -> UseCaseRunner.asLiveData(this, regReceiptRepository.get().observePending(),
                viewModelConfig.getStopTimeout());
        TerminalCapabilities.getInstance();
        // Runs the key check at construction only when keys are configured and attended mode is
        // not supported; checkKeys tests the same condition again.
        if (shouldCheckKeys()) {
            checkKeys();
        }
        ((PosTransactionController) getController()).addPongListener(pongListener);
        // The first status comes from getSchemeStatus, while later updates in onParametersUpdated
        // use getParametersStatus, which reads the scheme configuration differently.
        getViewState().setParametersStatus(getSchemeStatus());
        // Builds a new SourceTerminalSync on each get, from a terminal id reader and the
        // controller's preferences.
        this.sourceTerminalSync = () -> new SourceTerminalSync(new TerminalIdReader(), controller.getPreferences(),
                controller.getPreferences().preferences);
        this.preferenceListener = (preferences, key) -> {
            // A new source terminal id requires a fresh cloud protocol session
            if (key != null && key.equals("SourceTerminalId")) {
                syncSourceTerminal();
                // The cloud client is restarted only if it is already running; a stopped client
                // stays stopped after the id changes, and the restart passes FALSE as
                // forceRestart.
                if (cloudProtocolClient.get().isRunning()) {
                    stopCloudProtocol();
                    startCloudProtocol(Boolean.FALSE);
                }
            }
        };
        // Demo mode both enables the controller's demo behaviour and creates the main-thread
        // handler that runDemoTransaction depends on.
        if (isDemoMode()) {
            enableDemoMode();
            demoHandler = new Handler(Looper.getMainLooper());
        }
        // Registered after the listener has been built and demo mode set up, so the first change
        // it sees already has its dependencies in place.
        controller.getPreferences().preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        // Mirrors the cloud client's connection state into the view state; onCleared sets the
        // listener back to null.
        cloudProtocolClient.get().setConnectionListener(connected -> getViewState().setCloudConnected(connected));
        logAccountMode();
        // The analytics context (the demo sales' event, the settings' demo message) follows the account's mode.
        Analytics2Provider.get().setDemoMode(isDemoMode());
        // WhileSubscribed(500, Long.MAX_VALUE) keeps the printer status source collected for 500
        // ms after the last subscriber leaves, and never expires the last value; Idle is the value
        // before the first emission.
        printerStatusFlow = FlowKt.stateIn(printerStatusSource.observeStatus(), getScope(),
                SharingStarted.Companion.WhileSubscribed(500L, Long.MAX_VALUE), PrinterStatus.Idle.INSTANCE);
        // On every reader event it reconnects the reader if it is disconnected and the controller
        // says a reader should be connected; the event's content is not inspected.
        FlowObservers.observe(this, readerEventSource.readerEvents(), event -> {
            if (!ReaderManager.getInstance().isConnected() && controller.shouldConnectReader()) {
                ReaderManager.getInstance().connect(true);
            }
        });
    }

    /** The mode of the account the terminal was activated for (demo, limited merchant); none before an activation. */
    public static AccountMode activeAccountMode() {
        // A missing stored account gives a new, empty AccountDetails, so callers never receive
        // null.
        AccountDetails active = new SettingsStore().getAccountDetails();
        return active != null ? active : new AccountDetails();
    }

    /**
     * As the activity's view-model provider makes it (PaymentsActivity's ViewModelProvider): the
     * device's state, a new controller, the main-thread handler and a provider per service. The
     * plain services are new instances; the services that are only interfaces here give a reader
     * and printer with no events, the active account's mode (activeAccountMode), no attended mode,
     * the terminal's payment features (PaymentFeaturesImpl), an event tracker that logs the events;
     * the terminal's settings are its configuration state and print settings, the transaction
     * controller holds the pending message, the details loader says whether it runs, the event
     * logger reports errors, and the screen showing keeps itself on.
     */
    public PaymentsViewModel(Application application) {
        this(application, new PaymentViewModel(DeviceStateStore.getInstance(), new PaymentSettings()),
                single(new ChargeOptionsModel()), single(new TransactionSession()), new PosTransactionController(),
                TerminalSettingsRepository::new, PaymentFeaturesImpl::new,
                new Handler(Looper.getMainLooper()), PaymentsViewModel::activeAccountMode, UpdateParametersUseCase::new, DownloadConfigurationUseCase::new, RefreshConfigurationUseCase::new,
                TerminalSettingsRepository::new, IsvCredentialsStore::new, RegReceiptRepository::new,
                IntegrationProtocolManagerImpl::new, TerminalSettingsRepository::new, FlowLogger::new,
                DiagnosticsReporter::new, () -> new AttendedModeManager() {
                    @Override
                    public boolean isSupported() {
                        return false;
                    }

                    @Override
                    public int getMode() {
                        return 0;
                    }

                    @Override
                    public void setMode(int mode) {
                    }
                }, () -> keepOn -> {
                    // The activity tracker holds the current screen through a weak reference; if
                    // that screen has gone or does not implement DisplayController, the keep-on
                    // request does nothing.
                    java.lang.ref.WeakReference<android.app.Activity> showing = ((com.daltatec.spoc.payapp.application.BaseApp)
                        application).getActivityTracker().getCurrentActivity();
                    if (showing.get() instanceof DisplayController screen) {
                        screen.setKeepScreenOn(keepOn);
                    }
                }, TransactionController::getInstance,
                TransactionDetailsLoader::new, TransactionDetailsLoader::new, EventLogger::new,
                MerchantSettings::new, TerminalSettingsRepository::new, AadeFiscalDeviceManager::new,
                new ViewModelConfig(5000L), CompleteAadeTransactionsUseCase::new, RegisterAadeReceiptsUseCase::new,
                ClassicAadeSaleUseCase::new, UpdatePaidTransactionsUseCase::new, DeleteReceiptsUseCase::new,
                CloudCommandHandler::new, DeviceStatusProvider::new, () -> Analytics::trackEvent,
                GetTokenUseCase::new, GetInfoTokenUseCase::new, new TransactionDataProvider(),
                () -> FlowKt.flowOf(PrinterStatus.Idle.INSTANCE), CompleteTransactionUseCase::new,
                ReportFailureUseCase::new, RefreshStatusUseCase::new, CloudProtocolClient::new, FlowKt::emptyFlow,
                TransactionEligibilityChecker::new);
    }

    /** A provider of the one instance the view model keeps (its charge options, its refund session). */
    private static <T> Provider<T> single(T value) {
        // Unlike the ::new providers, this lambda returns the same object on every get, so state
        // on the charge options and the transaction session survives across calls.
        return () -> value;
    }

    /**
     * Tries three actions in order and runs only the first that applies: a full parameter update
     * when the controller needs one, a configuration refresh when one is pending, and a
     * rescheduled update when either scheme is configured. With none of them applying, the click
     * does nothing.
     */
    public void onUpdateParametersClicked() {
        if (needsParametersUpdate()) {
            updateParameters();
            return;
        }
        if (configurationState.get().isPending()) {
            refreshConfiguration(false);
            return;
        }
        if (isSchemeConfigured()) {
            scheduleParametersUpdate();
        }
    }

    public boolean isDeviceConfigurationRequired() {
        return deviceConfigurationRequired;
    }

    public boolean shouldPrintReceipt(boolean merchantCopy) {
        return receiptPrintPolicy.get().shouldPrint(merchantCopy);
    }

    /**
     * Editable only when no custom amount was given and either the session's data is not preloaded
     * or preloaded mode is on; for example, a preloaded session outside preloaded mode locks the
     * amount.
     */
    public boolean isAmountEditable() {
        return getController().getCustomAmount() == null
                && (!getController().getSession().getData().isPreloaded() || preloadedMode);
    }

    /**
     * Marks the transaction as processing before the token request returns, and refreshes the
     * navigator so the screen shows it.
     */
    public final void onTokenLoading(ApiResult.Loading<?> loading) {
        TransactionController.getInstance().markProcessing();
        navigator.refresh();
    }

    public final void selectPaymentFeature(int index) {
        paymentFeatures.get().getPaymentOptions().select(index);
    }

    /**
     * Removes nothing until getAutoUpdateRunnable has created the runnable, since there is nothing
     * posted before that.
     */
    public void cancelAutoUpdate() {
        Runnable runnable = autoUpdateRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * A recorded update failure outranks every other status. Otherwise inactive schemes are
     * checked before out-of-order ones, and the case with both inactive is checked before either
     * alone, so "CB" and "CONECS" both inactive gives CB_AND_CONECS_INACTIVE rather than
     * CB_INACTIVE.
     */
    public PaymentViewModel.ParametersStatus getParametersStatus() {
        if (!new TerminalPreferences().isParametersUpdateFailed()) {
            if (ConfigUtils.isSchemeInactive("CB") && ConfigUtils.isSchemeInactive("CONECS")) {
                return PaymentViewModel.ParametersStatus.CB_AND_CONECS_INACTIVE;
            }
            if (ConfigUtils.isSchemeInactive("CB")) {
                return PaymentViewModel.ParametersStatus.CB_INACTIVE;
            }
            if (ConfigUtils.isSchemeInactive("CONECS")) {
                return PaymentViewModel.ParametersStatus.CONECS_INACTIVE;
            }
            if (isAnySchemeOutOfOrder()) {
                return PaymentViewModel.ParametersStatus.OUT_OF_ORDER;
            }
            return PaymentViewModel.ParametersStatus.SUCCESS;
        }
        return PaymentViewModel.ParametersStatus.FAILURE;
    }

    public int getTerminalModelCode() {
        return new TerminalInfo(getContext()).getModelCode();
    }

    public void keepScreenOn(boolean enabled) {
        if (enabled) {
            displayController.get().setKeepScreenOn(true);
        }
    }

    public boolean isUpdateInProgress() {
        return getController().isUpdateInProgress();
    }

    /**
     * A network failure of any token request is turned into a failed transaction with
     * CONNECTION_ERROR through failTransaction.
     */
    public final void onTokenConnectionError() {
        failTransaction(new PaymentError(ErrorCode.CONNECTION_ERROR));
    }

    public void setTransactionResult(TransactionResult result) {
        getController().setTransactionResult(result);
    }

    /**
     * Cancels both the attended-mode auto update and the date-based scheduled update, which are
     * posted on the same handler as separate runnables.
     */
    public void cancelScheduledUpdates() {
        cancelAutoUpdate();
        cancelScheduledUpdate();
    }

    public int getInstalledKeyCount() {
        return getController().getKeyManager().getInstalledKeys(getContext());
    }

    public CoroutineScope getScope() {
        return scope;
    }

    /**
     * The item is set as the selected transaction before the lookup, so the controller already
     * holds it when loadTransaction's callbacks run.
     */
    public final void loadCaptureTransaction(TransactionsResponse.Item item, TransactionRequest request,
            TransactionAction action) {
        controller.setSelectedTransaction(item);
        loadTransaction(item, request, action);
    }

    /**
     * While the store reports blocking operations, updateParameters refuses to run and
     * scheduleParametersUpdate posts nothing.
     */
    public boolean hasPendingOperations() {
        return pendingStore.isBlocking();
    }

    /**
     * A null response fails the transaction with UNEXPECTED_NO_MSG. Otherwise the token is merged
     * into the session and one of three paths follows: an info request closes the session as
     * successful and marks success, skipLoyalty sends the transaction straight away, and the
     * default runs loyalty first. The navigator refreshes in all three paths.
     */
    public final void onGetTokenSuccess(TokenResponse response, boolean infoOnly, long reference,
            boolean skipLoyalty) {
        if (response == null) {
            Logger2.warn("onGetTokenSuccess: response is null while it can't");
            failTransaction(new PaymentError(ErrorCode.UNEXPECTED_NO_MSG));
            return;
        }
        Logger2.debug("onGetTokenSuccess");
        SessionTransactionData data = PaymentSession.getInstance().getData();
        // TokenMapper receives the session's current token together with the response, and the
        // result replaces the session's token.
        data.setToken(TokenMapper.map(response, data.getToken()));
        if (infoOnly) {
            // An info-only request ends here: the session is closed as successful and marked
            // completed without sending any transaction.
            completeSession(true);
            data.setCompleted(true);
            TransactionController.getInstance().markSuccess();
        } else if (skipLoyalty) {
            sendTransaction(reference, null);
        } else {
            processLoyalty(reference);
        }
        navigator.refresh();
    }

    public void setTransactionRequest(TransactionRequest request) {
        controller.setTransactionRequest(request);
    }

    public void clearReceiptsInProgress() {
        receiptsInProgress = false;
    }

    public int getRequiredKeyCount() {
        return getController().getKeyManager().getRequiredKeys();
    }

    public String getCurrencySymbol() {
        return getController().getPreferences().getCurrency().getSymbol();
    }

    /**
     * Only CANCEL and CAPTURE_PREAUTH get an error screen; a search that finds nothing for any
     * other action gives no feedback.
     */
    public final void onNoTransactionsFound(TransactionAction action) {
        if (action == TransactionAction.CANCEL) {
            navigator.showError(new PaymentError(ErrorCode.VOID_CANCEL_NO_TRANSACTIONS));
            return;
        }
        if (action == TransactionAction.CAPTURE_PREAUTH) {
            navigator.showError(new PaymentError(ErrorCode.CAPTURE_NO_TRANSACTIONS));
        }
    }

    public boolean isOfflineEnabled() {
        return controller.isOfflineEnabled();
    }

    /**
     * Shows the updating-parameters progress message and the loading state; hideProgress in each
     * request's onFinished takes the message down.
     */
    public final void onUpdateLoading(ApiResult.Loading<?> loading) {
        showProgress("", getContext().getString(com.daltatec.spoc.payapp.R.string.Updating_parameters));
        setLoading(Boolean.TRUE);
    }

    /**
     * All three conditions must hold: the terminal supports tokenization, the option is the one
     * currently chosen, and the caller's enabled flag is set.
     */
    public final boolean isChargeOptionTokenized(ChargeOption option, boolean enabled) {
        return TerminalCapabilities.getInstance().isTokenizationSupported()
                && option == chargeOptions.get().getChargeOption().getValue() && enabled;
    }

    public void stopProtocol() {
        protocolManager.get().stop();
    }

    /**
     * Clears the print choice and auto-print setting and turns the ask-print prompt off;
     * loadPrintSettings sets them again from the terminal's settings.
     */
    public void resetPrintState() {
        viewState.setPrintChoice(null);
        viewState.setAskPrint(Boolean.FALSE);
        viewState.setAutoPrint(null);
    }

    public LiveData<ProtocolInfo> getProtocolLiveData() {
        return ((PosTransactionController) controller).getProtocol(ViewModelKt.getViewModelScope(this).getCoroutineContext());
    }

    /**
     * Chains three loads: the settings repository syncs first, then loadTerminalRce fetches the
     * RCE, and that in turn runs loadPrintSettings, so print settings are always read after the
     * RCE is known.
     */
    public void loadTerminalSettings() {
        launchSuspend(continuation -> terminalSettings.get().sync(continuation), result -> {
            loadTerminalRce();
            return Unit.INSTANCE;
        }).start();
    }

    public boolean hasPendingTransaction() {
        return paymentStoreModel.get().hasPendingTransaction();
    }

    public final void onUpdateNetworkError(ApiResult.NetworkError<?> error) {
        onUpdateParametersFailed();
    }

    /**
     * Tokenized only when the CHARGE option is the one selected, tokenization is supported and
     * charge tokens are enabled.
     */
    public boolean isChargeTokenized() {
        return isChargeOptionTokenized(ChargeOption.CHARGE, TerminalCapabilities.getInstance().isChargeTokenEnabled());
    }

    /**
     * Closes the controller's session with the view's amount, passing true as the second argument;
     * resetSession passes false there and for the success flag.
     */
    public void completeSession(boolean success) {
        controller.closeSession(getViewState().getAmount(), true, success);
    }

    public void clearCredentials() {
        credentialsStore.get().clear();
    }

    /**
     * Fetches the transaction, then chooses what to do with it. A transaction with a parent id
     * loads its parent first. When onPrinted is given, the details loader is used if its feature
     * is on and the screen is not finishing, and otherwise the item is printed directly. Without
     * onPrinted the result goes to onLoaded, which must then be non-null. A retry calls this
     * method again with the same arguments.
     */
    public void loadTransactionDetails(ScreenOwner owner, String transactionId, String orderCode, String reference,
            String clientReference, Callback<OperationResult.Failure<TransactionDetailsQuery.Result>> onFailure,
            Callback<OperationResult.Success<ReceiptPrint.TransactionPrint>> onPrinted,
            Callback<OperationResult.Success<TransactionDetailsQuery.Result>> onLoaded) {
        fetchTransactionDetails(owner, transactionId, orderCode, reference, clientReference).onStart(started -> {
            showProgress("", getContext().getString(com.daltatec.spoc.payapp.R.string.fetching_transactions));
            setLoading(Boolean.TRUE);
        }).onSuccess(success -> {
            // loadParentTransaction either prints the child with its parent or passes the parent's
            // result to onLoaded, so neither path below runs for such an item.
            if (((TransactionDetailsQuery.Result) success.getValue()).item.getParentId() != null) {
                loadParentTransaction(owner, ((TransactionDetailsQuery.Result) success.getValue()).item, onPrinted,
                        onLoaded);
                return;
            }
            if (onPrinted != null) {
                if (detailsFeature.get().isEnabled() && !isFinishing()) {
                    detailsLoader.get().load(((TransactionDetailsQuery.Result) success.getValue()).item.getLookupId(),
                            new TransactionDetailsCallback(this, success, owner, onPrinted, onFailure));
                    return;
                }
                printTransaction(owner, ((TransactionDetailsQuery.Result) success.getValue()).item, null, onPrinted);
                return;
            }
            onLoaded.call(success);
        }).onFailure(onFailure).onRetry(() -> loadTransactionDetails(owner, transactionId, orderCode, reference,
                clientReference, onFailure, onPrinted, onLoaded)).start();
    }

    /**
     * Closes the session as failed, marks the session data as not completed, records the error on
     * the TransactionController and refreshes the navigator, in that order, so the refreshed
     * screen already sees the failure.
     */
    public final void failTransaction(PaymentError error) {
        completeSession(false);
        PaymentSession.getInstance().getData().setCompleted(false);
        TransactionController.getInstance().markFailed(getController(), error);
        navigator.refresh();
    }

    /**
     * Keys are checked only when some are configured and the device does not support attended
     * mode.
     */
    public boolean shouldCheckKeys() {
        return getController().hasKeysConfigured() && !isAttendedModeSupported();
    }

    public void setDescription(String description) {
        controller.setDescription(description);
    }

    public boolean isPreauthTokenized() {
        return isChargeOptionTokenized(ChargeOption.PREAUTH,
                TerminalCapabilities.getInstance().isPreauthTokenEnabled());
    }

    /**
     * Closes the session with false for both flags, in contrast to completeSession, which passes
     * true as its second argument.
     */
    public void resetSession() {
        controller.closeSession(getViewState().getAmount(), false, false);
    }

    /**
     * Replaces the session's selected ids with a new empty list; the paid-update methods call this
     * once the ids have been used.
     */
    public void clearSelectedIds() {
        getController().getSession().setSelectedIds(new ArrayList<>());
    }

    public FiscalProvider getFiscalProvider() {
        return controller.getFiscalProvider();
    }

    /**
     * Loading is turned off first. NoError leads to the loyalty-skipped screen, and LoyaltyError
     * forwards its error through errorHandler; any other failure state only ends the loading.
     */
    public final void onLoyaltyResult(ScreenState.Failure state) {
        setLoading(Boolean.FALSE);
        if (state instanceof ScreenState.Failure.NoError) {
            navigator.showLoyaltySkipped();
            return;
        }
        if (state instanceof ScreenState.Failure.LoyaltyError) {
            errorHandler.call(((ScreenState.Failure.LoyaltyError) state).getError());
        }
    }

    public boolean isAttendedModeSupported() {
        return attendedModeManager.get().isSupported();
    }

    public void refreshStatus() {
        UseCaseRunner.executeWithoutParams(this, ((RefreshStatusUseCase) refreshStatusUseCase.get())::execute);
    }

    /**
     * Answers from the same no-argument flag check as the other flow-enabled methods, so all five
     * give the same value.
     */
    public boolean isTipsFlowEnabled() {
        return ConfigUtils.isFeatureFlagEnabled();
    }

    /**
     * Demo mode takes precedence over the limited-merchant profile, so an account with both logs
     * only the demo event.
     */
    public final void logAccountMode() {
        if (isDemoMode()) {
            EventLog.record(7000000, "Demo mode user", null);
            return;
        }
        if (isLimitedMerchant()) {
            EventLog.record(7000005, "Limited merchant profile mode", null);
        }
    }

    /**
     * A successful abort runs onAborted if one was given. A failure or connection error asks the
     * navigator to offer a retry with the same alert type and callback, and loading is ignored.
     */
    public void abortTransaction(AlertType alertType, Runnable onAborted) {
        ((PosTransactionController) getController()).abortTransaction(
                new ResultCallback<CardEvent.AbortEvent>() {
                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent.AbortEvent> success) {
                        Runnable runnable = onAborted;
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onConnectionError() {
                        navigator.retryAction(alertType, onAborted);
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent.AbortEvent> failure) {
                        navigator.retryAction(alertType, onAborted);
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent.AbortEvent> loading) {}
                });
    }

    public FiscalConfig getFiscalConfig() {
        return controller.getFiscalConfig();
    }

    /**
     * If the reader's use-chip policy supports a restart, the view restarts reading at once.
     * Otherwise both insert-card flags are set, so the next UseChipEvent in startWaitingForCard
     * restarts the read and flags a USE_CHIP card error. The session is closed as failed in both
     * cases.
     */
    public final void onUseChipRequested() {
        if (paymentFeatures.get().getReaderFeatures().getUseChipPolicy().isRestartSupported()) {
            viewState.restartCardReading();
        } else {
            awaitingInsertCard = true;
            restartWaitingForInsertCard = true;
        }
        completeSession(false);
    }

    public final void onOperationFailed(OperationResult.Failure<TransactionResult> failure) {
        TransactionController.getInstance().markFailed(getController(), failure.getValue());
    }

    public boolean isInstallmentsFlowEnabled() {
        return ConfigUtils.isFeatureFlagEnabled();
    }

    /**
     * Enables the fiscal device only for a configured provider of AADE whose device is not yet
     * marked connected in the merchant settings; without a fiscal config nothing happens.
     */
    public void checkFiscalDevice() {
        if (getFiscalConfig() != null && getFiscalConfig().getProvider() == FiscalProvider.AADE
                && !settings.get().isFiscalDeviceConnected()) {
            setFiscalDeviceEnabled(true);
        }
    }

    /**
     * Clears the amount, tip, reference and transaction data on the controller, then the stored
     * ISV credentials.
     */
    public void clearControllerState() {
        controller.clearAmount();
        controller.clearTip();
        controller.clearReference();
        controller.clearTransactionData();
        clearCredentials();
    }

    public SpannableString formatAmount(String amount) {
        return AmountFormatter.formatAmount(amount, controller.getPreferences().getLocale(),
                controller.getPreferences().getCurrency());
    }

    /** An amount in the terminal currency's minor units as a currency amount (1234 is 12.34 EUR). */
    public SpannableString formatMinorUnits(long minorUnits) {
        return AmountFormatter.formatMinorAmount(String.valueOf(minorUnits), controller.getPreferences().getLocale(),
                controller.getPreferences().getCurrency());
    }

    /**
     * A response code of NET_PBNCMT, compared without case, ends the cancel with
     * VOID_CANCEL_NO_TRANSACTIONS before the transaction is selected or looked up.
     */
    public final void loadCancelTransaction(TransactionsResponse.Item item, TransactionRequest request,
            TransactionAction action) {
        if ("NET_PBNCMT".equalsIgnoreCase(item.getResponseCode())) {
            navigator.showError(new PaymentError(ErrorCode.VOID_CANCEL_NO_TRANSACTIONS));
            return;
        }
        controller.setSelectedTransaction(item);
        loadTransaction(item, request, action);
    }

    public final void onOperationSucceeded() {
        TransactionController.getInstance().markSuccess();
    }

    /**
     * && binds tighter than ||, so this reads as (CB configured and its check required) or (CONECS
     * configured and its check required).
     */
    public boolean isReaderCheckRequired() {
        return isCbConfigured() && SchemeUtils.isCbCheckRequired()
                || isConecsConfigured() && SchemeUtils.isConecsCheckRequired();
    }

    /**
     * Turns the contactless flag off, then replaces the provider's EMV data with a new EmvData
     * built from the current one; the validation timer calls this when it fires.
     */
    public void refreshEmvData() {
        getViewState().setContactless(Boolean.FALSE);
        EmvData data = new EmvData(transactionDataProvider.getData().getEmvData());
        transactionDataProvider.setEmvData(data);
    }

    /**
     * The custom-timeout check reads the transaction type from AppState's session, while the
     * timeout itself is read for the controller session's type; without a custom timeout the wait
     * is 60000 ms, one minute.
     */
    public long getTimeoutMillis() {
        if (ConfigUtils.hasCustomTimeout(AppState.get().getSession().getData().getTransactionType())) {
            return ConfigUtils.getTimeout(getController().getSession().getData().getTransactionType());
        }
        return 60000L;
    }

    public TransactionSession getTransactionSession() {
        return transactionSession.get();
    }

    /**
     * Records that application data arrived. With applications present, a sorted copy is kept in
     * cardApplications, and the view receives the filtered list when the event has not already
     * been filtered, or the event's list as it is. Without applications the view receives the
     * defaults ConfigUtils builds from the event.
     */
    public final void onApplicationData(CardEvent.ApplicationDataEvent event) {
        AppState.get().getSession().getData().setApplicationDataReceived(true);
        Logger2.info("Transaction ApplicationData : %s", event.applications);
        if (ConfigUtils.hasApplications(event.applications)) {
            (cardApplications = new ArrayList<>())
                    .addAll(ConfigUtils.sortApplications(new ArrayList<>(event.applications)));
            if (!event.isFiltered()) {
                ((PaymentViewModel) getViewState()).setApplications(ConfigUtils.filterApplications(event.applications));
                return;
            }
            ((PaymentViewModel) getViewState()).setApplications(event.applications);
            return;
        }
        ((PaymentViewModel) getViewState()).setApplications(ConfigUtils.defaultApplications(event.applications));
    }

    /**
     * Client credentials are applied on the controller and ISV credentials are mapped and saved; a
     * source of any other kind changes nothing here. A source that needs a reseller order starts
     * it on the background executor, and in that case the navigator is not told that credentials
     * are ready.
     */
    public final void onCredentialsLoaded(CredentialsSource source) {
        if (source instanceof CredentialsSource.ClientCredentials) {
            controller.applyClientCredentials();
        } else if (source instanceof CredentialsSource.Isv) {
            IsvCredentials credentials = IsvCredentialsMapper.map((CredentialsSource.Isv) source);
            credentialsStore.get().save(credentials);
        }
        if (source.requiresResellerOrder()) {
            backgroundExecutor.execute(this::startResellerOrder);
            return;
        }
        navigator.onCredentialsReady();
    }

    /**
     * The QR code can show only when no reference has been produced yet, the controller is not
     * using a secondary reader, and the caller enables it.
     */
    public boolean canShowMultibancoQr(boolean enabled) {
        return ((PaymentViewModel) viewState).getMultibancoReference().getValue() == null
                && !controller.isSecondaryReader() && enabled;
    }

    public void reportFailure(boolean connectionError, ResultListener<Unit> listener) {
        UseCaseRunner.execute(this, connectionError, ((ReportFailureUseCase) reportFailureUseCase.get())::execute,
                listener, null);
    }

    /**
     * Runs when a parameters update or configuration refresh has succeeded. It clears the update
     * guard, rechecks keys, runs the controller's update, resets controller state, clears the
     * stored failure flag and recomputes the status. It then allows the config warning to show
     * again and either reschedules the next update, when a scheme is configured, or cancels both
     * scheduled ones.
     */
    public final void onParametersUpdated() {
        updatingParameters = false;
        if (shouldCheckKeys()) {
            checkKeys();
        }
        updateParametersLegacy();
        controller.resetState();
        new TerminalPreferences().setParametersUpdateFailed(false);
        getViewState().setParametersStatus(getParametersStatus());
        ParametersState.getInstance().setWarningShown(false);
        if (isSchemeConfigured()) {
            scheduleParametersUpdate();
            return;
        }
        cancelScheduledUpdates();
    }

    /**
     * Formats the view's total over the selected transactions in that total's own currency with
     * the locale; a null total gives an empty string.
     */
    public String getSelectionTotalText() {
        AmountWithCurrency total = ((PaymentViewModel) getViewState()).getSelectionTotal(selectedTransactions);
        if (total == null) {
            return "";
        }
        return AmountFormatter.formatWithCurrency(total.getAmount().longValue(), getLocale(), total.getCurrency(),
                true);
    }

    /**
     * An eligible surcharge stores its amount and shows the surcharge screen; a surcharge error
     * goes to errorHandler, and any other surcharge state is ignored.
     */
    public final void onSurchargeResult(ScreenState.Surcharge state) {
        if (state instanceof ScreenState.Surcharge.SurchargeEligible) {
            viewState.setSurchargeAmount(((ScreenState.Surcharge.SurchargeEligible) state).getAmount());
            navigator.showSurcharge();
            return;
        }
        if (state instanceof ScreenState.Surcharge.SurchargeError) {
            errorHandler.call(((ScreenState.Surcharge.SurchargeError) state).getError());
        }
    }

    public boolean isReceiptPromptEnabled() {
        return getTerminalSettings().isReceiptPromptEnabled();
    }

    public boolean isRefundFlowEnabled() {
        return ConfigUtils.isFeatureFlagEnabled();
    }

    /**
     * Runs the completion use case off the caller's path. The fallback order code is used when the
     * event carried none, and the EMV reference is passed along when one is known.
     */
    public void completeTransaction(String orderCode, Integer statusCode, String fallbackOrderCode,
            Long emvReference, ResultListener<PaymentError> listener) {
        UseCaseRunner.execute(this,
                new CompleteTransactionUseCase.Params(orderCode, statusCode, fallbackOrderCode, emvReference),
                ((CompleteTransactionUseCase) completeTransactionUseCase.get())::execute, listener, null);
    }

    /**
     * Shared by cancelTransaction and voidTransaction. Every outcome except loading closes the
     * session with false. Success also recomputes the parameters status from the stored failure
     * flag alone and completes the transaction with the event's order and status codes, with no
     * fallback code or EMV reference.
     */
    public final ResultCallback<CardEvent.TransactionEvent> createCancelCallback() {
        return new ResultCallback<CardEvent.TransactionEvent>() {
            @Override
            public void onConnectionError() {
                PaymentsViewModel.this.completeSession(false);
                TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                        new PaymentError(ErrorCode.CONNECTION_ERROR));
            }

            @Override
            public void onFailure(UpdateEvent.Failure<CardEvent.TransactionEvent> failure) {
                PaymentsViewModel.this.getViewState().setParametersStatus(
                        !new TerminalPreferences().isParametersUpdateFailed()
                                ? PaymentViewModel.ParametersStatus.SUCCESS
                                : PaymentViewModel.ParametersStatus.FAILURE);
                PaymentsViewModel.this.completeSession(false);
                TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                        failure.result.error);
            }

            @Override
            public void onSuccess(UpdateEvent.Success<CardEvent.TransactionEvent> success) {
                PaymentsViewModel.this.getViewState().setParametersStatus(
                        !new TerminalPreferences().isParametersUpdateFailed()
                                ? PaymentViewModel.ParametersStatus.SUCCESS
                                : PaymentViewModel.ParametersStatus.FAILURE);
                PaymentsViewModel.this.completeSession(false);
                String orderCode = success.result.details.getOrderCode();
                PaymentsViewModel.this.completeTransaction(orderCode, success.result.details.getStatusCode(), null,
                        null, error -> {
                            // A null error means the completion succeeded; any other value resets
                            // the session's completed flag before recording the failure.
                            if (error == null) {
                                TransactionController.getInstance().markSuccess();
                                return;
                            }
                            PaymentSession.getInstance().getData().setCompleted(false);
                            TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                                    error);
                        });
            }

            @Override
            public void onLoading(UpdateEvent.Loading<CardEvent.TransactionEvent> loading) {
                TransactionController.getInstance().markProcessing();
                navigator.refresh();
            }
        };
    }

    public SpannableString getTipAmountText(int amount) {
        Integer percentage = (Integer) ((PaymentViewModel) getViewState()).getTipPercentage().getValue();
        Objects.requireNonNull(percentage);
        // amount and percentage are multiplied as ints before dividing by 100.0; for example 2550
        // at 15% gives 382.5, which a currency without minor units shows as ceil(3.825) × 100 =
        // 400. A missing percentage throws from requireNonNull.
        double tip = amount * percentage.intValue() / 100.0;
        TerminalPreferences preferences = controller.getPreferences();
        // Currencies without minor units are rounded up to the next hundred
        return AmountFormatter.formatValue(String.valueOf(!AmountFormatter.Companion
                .usesMinorUnits(preferences.getCurrency().getCurrencyCode(), accountMode.get().isDemo())
                        ? Math.ceil(tip / 100.0) * 100.0 : tip), preferences.getLocale(), preferences.getCurrency(),
                preferences.getCurrency().getSymbol());
    }

    public boolean isCashbackEnabled() {
        return getTerminalSettings().isCashbackEnabled();
    }

    /**
     * Submits the payments one at a time: each completion, or failure, calls this method again
     * with the same iterator, so with three payments there are three sequential submissions before
     * the selected ids are cleared. A failed submission is only logged, and its payment is not
     * marked paid.
     */
    public final void updateNextTransaction(Iterator<PaymentRecord> iterator) {
        if (!iterator.hasNext()) {
            clearSelectedIds();
            return;
        }
        PaymentRecord payment = iterator.next();
        UseCaseRunner.execute(this, payment, ((AppStatusModel) transactionStoreModel.get())::submitPayment,
                completed -> {
                    // The completed payment's transaction id is written onto that payment's own
                    // session before the next payment is submitted.
                    updatePaidTransaction(completed.getTransactionId(), payment.getSessionId(), completed);
                    updateNextTransaction(iterator);
                }, error -> {
                    Logger2.logFailure(error, "Failure");
                    updateNextTransaction(iterator);
                });
    }

    public boolean isTransactionTypeSupported() {
        return SchemeUtils.isTransactionTypeSupported(AppState.get().getSession().getData().getTransactionType());
    }

    /**
     * Refused, with a FAILURE status, while the controller is already updating or pending
     * operations block it. On success the configuration is downloaded with force, and that
     * download calls onParametersUpdated; API and network errors both end in
     * onUpdateParametersFailed. Unlike updateParametersOnce, this path sets no guard and tracks no
     * success or error event.
     */
    public void updateParameters() {
        if (!getController().isUpdateInProgress() && !hasPendingOperations()) {
            trackEvent(AnalyticsEvent.EV_UPDATEPARAMETERS_STARTED.getValue());
            RequestRunner.INSTANCE.request(ViewModelKt.getViewModelScope(this),
                    (requestScope, continuation) -> updateParametersUseCase.get().execute(requestScope, continuation))
                    .onLoading(this::onUpdateLoading).onSuccess(result -> downloadConfiguration(true))
                    .onError(this::onUpdateApiError).onNetworkError(this::onUpdateNetworkError)
                    .onFinished(result -> hideProgress()).start();
            return;
        }
        getViewState().setParametersStatus(PaymentViewModel.ParametersStatus.FAILURE);
    }

    /**
     * Shared by captureTransaction and capturePreauth. Unlike the cancel callback, it closes the
     * session as successful, and after a clean completion it tells the navigator the order code.
     */
    public final ResultCallback<CardEvent.TransactionEvent> createCaptureCallback() {
        return new ResultCallback<CardEvent.TransactionEvent>() {
            @Override
            public void onConnectionError() {
                PaymentsViewModel.this.completeSession(false);
                TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                        new PaymentError(ErrorCode.CONNECTION_ERROR));
            }

            @Override
            public void onFailure(UpdateEvent.Failure<CardEvent.TransactionEvent> failure) {
                PaymentsViewModel.this.completeSession(false);
                TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                        failure.result.error);
            }

            @Override
            public void onSuccess(UpdateEvent.Success<CardEvent.TransactionEvent> success) {
                PaymentsViewModel.this.completeSession(true);
                String orderCode = success.result.details.getOrderCode();
                PaymentsViewModel.this.completeTransaction(orderCode, success.result.details.getStatusCode(), null,
                        null, error -> {
                            if (error == null) {
                                TransactionController.getInstance().markSuccess();
                                navigator.onTransactionCompleted(orderCode);
                                return;
                            }
                            PaymentSession.getInstance().getData().setCompleted(false);
                            TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                                    error);
                        });
            }

            @Override
            public void onLoading(UpdateEvent.Loading<CardEvent.TransactionEvent> loading) {
                TransactionController.getInstance().markProcessing();
                navigator.refresh();
            }
        };
    }

    public TransactionsResponse.Item getSelectedTransaction() {
        return getController().getSelectedTransaction();
    }

    /** Whether the terminal runs a loyalty program: the PIN pad then offers the card selector. */
    public boolean isLoyaltyEnabled() {
        return getTerminalSettings().isLoyaltyEnabled();
    }

    /** Whether the PIN pad's own keyboard confirms and cancels: on a device with no physical keypad. */
    public boolean isOrderEnabled() {
        return hasNoPhysicalKeypad();
    }

    /** Whether the payment goes on without the back end; the PIN pad's card selector switches it off. */
    public void setOfflineMode(boolean offline) {
        offlineMode = offline;
    }

    /** Whether the cardholder may pay with another of the card's applications: the card read has several. */
    public boolean isSaleAllowed() {
        List<CardApplication> applications = getViewState().getApplications().getValue();
        return applications != null && applications.size() > 1;
    }

    /** Whether a card is read for the payment. */
    public boolean hasPendingPayment() {
        return getPaymentIdentifier() != null;
    }

    /** The card the payment goes with: its masked number. */
    public String getPaymentIdentifier() {
        return AppContainer.getInstance().getPaymentProcessor().getTransaction().getAccountNumber();
    }

    /** The icon of the card the payment goes with. */
    public int getTipDisplayAmount() {
        return com.daltatec.spoc.payapp.R.drawable.card_color_primary;
    }

    /** Forgets the card application chosen, for the cardholder to choose again. */
    public void resetCardApplication() {
        getController().applicationId = null;
        getViewState().applications.setValue(null);
    }

    /** The card screen asks the cardholder to choose the card application again. */
    public void requestCardApplicationSelection() {
        getViewState().setDisplayMessage(getContext().getString(com.daltatec.spoc.payapp.R.string.choose_card_application));
    }

    /**
     * A device whose display info is unknown counts as having no physical keypad.
     */
    public boolean hasNoPhysicalKeypad() {
        DisplayInfo displayInfo = DeviceModel.INSTANCE.getDisplayInfo();
        return displayInfo == null || !displayInfo.hasPhysicalKeypad();
    }

    /**
     * Publishes the receipt's fiscal mark before submitting it. For a registration receipt, the
     * ids are marked paid in the receipt repository; for any other type, the preloaded
     * transactions are updated with the submission's result. A failed submission is only logged.
     */
    public final void onReceiptsRegistered(ReceiptRecord receipt) {
        fiscalMark.setValue(receipt.getMark());
        UseCaseRunner.execute(this, receipt, ((AppStatusModel) transactionStoreModel.get())::submitReceipt,
                result -> {
                    if (receipt.getType().isRegReceipt()) {
                        updatePaidRegReceipts(result.getTransactionId());
                        return;
                    }
                    updatePaidPreloadedTransactions(result.getTransactionId(), result);
                }, error -> Logger2.logFailure(error, "Failure"));
    }

    public boolean isMaskedPanEligible(String pan) {
        return TerminalCapabilities.getInstance().isMaskedPanSupported() && ConfigUtils.isMaskedPan(pan);
    }

    /**
     * The scheduled update's runnable calls this form. It does nothing but set a FAILURE status
     * while an update is in progress; otherwise it tracks the start event and refreshes without
     * force.
     */
    public void refreshConfiguration() {
        if (!getController().isUpdateInProgress()) {
            trackEvent(AnalyticsEvent.EV_UPDATEPARAMETERS_STARTED.getValue());
            refreshConfiguration(false);
            return;
        }
        getViewState().setParametersStatus(PaymentViewModel.ParametersStatus.FAILURE);
    }

    /**
     * On success the order code is given to the navigator only when the event provided one; on
     * failure the AppState session is marked not completed before the error is recorded and the
     * screen refreshed.
     */
    public final ResultListener<PaymentError> createCompletionListener(String orderCode) {
        return error -> {
            if (error == null) {
                TransactionController.getInstance().markSuccess();
                navigator.refresh();
                if (orderCode != null) {
                    navigator.onTransactionCompleted(orderCode);
                }
                return;
            }
            AppState.get().getSession().getData().setCompleted(false);
            TransactionController.getInstance().markFailed(controller, error);
            navigator.refresh();
        };
    }

    /**
     * Checks the card number on the controller. A connection error tells the navigator twice:
     * first about the connection, then with an empty error event for the reference. A failure
     * hands the event to the navigator.
     */
    public void checkCard(String cardNumber, long reference) {
        ((PosTransactionController) controller).checkCard(cardNumber, reference,
                new ResultCallback<CardEvent.CardCheckEvent>() {
                    @Override
                    public void onConnectionError() {
                        navigator.onConnectionError();
                        navigator.onCardChecked(new CardEvent.CardCheckEvent(new PaymentError(), reference));
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent.CardCheckEvent> failure) {
                        navigator.onCardChecked(failure.result);
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent.CardCheckEvent> success) {
                        // Installments are applied only when the current request has them and they
                        // fit the card's maximum. If the request is preset, the count must also be
                        // nonzero. For example, 6 requested against a maximum of 12 goes to
                        // loyalty with 6; a preset request of 0, or 6 against a maximum of 3, goes
                        // back to the navigator instead.
                        TransactionRequest request = ((TransactionStoreModel) paymentStoreModel.get())
                                .getCurrentTransaction();
                        if (request != null && request.hasInstallments() && request.getInstallments() != null) {
                            int installments = request.getInstallments();
                            if (installments <= success.result.maxInstallments
                                    && (!request.getOptions().isInstallmentsPreset()
                                            || request.getInstallments().intValue() != 0)) {
                                TransactionController.getInstance().setInstallments(installments);
                                PaymentsViewModel.this.processLoyalty(success.result.reference);
                                return;
                            }
                            navigator.onCardChecked(success.result);
                            return;
                        }
                        navigator.onCardChecked(success.result);
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent.CardCheckEvent> loading) {}
                });
    }

    public boolean isChargeStatusReady() {
        return (Boolean) paymentFeatures.get().getChargeActions().statusCheck().invoke().getData();
    }

    public void applyDebugLogging() {
        DebugLogging.apply(MerchantSettings.getInstance().getDebugLogging().get().booleanValue());
    }

    public boolean hasDomesticApplication() {
        return SchemeUtils.hasCbApplication(cardApplications) || SchemeUtils.hasConecsApplication(cardApplications);
    }

    public void resetFiscalDevice() {
        fiscalDeviceManager.get().reset();
    }

    /**
     * charge uses this listener: success is recorded directly, while a failure first marks the
     * AppState session not completed and is then wrapped in an OperationResult failure.
     */
    public final ResultListener<PaymentError> createResultListener() {
        return error -> {
            if (error == null) {
                onOperationSucceeded();
                return;
            }
            AppState.get().getSession().getData().setCompleted(false);
            onOperationFailed(new OperationResult.Failure<>(error));
        };
    }

    public LiveData<Boolean> getPrinterBusyLiveData() {
        return ((PosTransactionController) controller).getPrinterBusy();
    }

    public boolean hasQueuedOperations() {
        return getPendingOperationsCount() > 0;
    }

    /**
     * Returns the operation without starting it, so the caller decides when it runs; the print is
     * tagged with the order flow's id, and a success is only logged.
     */
    public final Operation<ReceiptPrint.OrderPrint> printOrder(ScreenOwner owner,
            Callback<OperationResult.Failure<ReceiptPrint.OrderPrint>> onFailure, String orderCode) {
        return runOperation(owner, () -> ((PosTransactionController) controller)
                .printOrder(orderCode, flowLogger.get().getFlowId(FlowType.ORDER_FLOW))
                .onSuccess(result -> Logger2.verbose("call() called with: arg = [" + result + "]"))
                .onFailure(onFailure));
    }

    /**
     * Shown only when selection is enabled, the merchant settings do not restrict the terminal to
     * a single one, and more than one terminal is known.
     */
    public boolean shouldShowTerminalSelection() {
        if (!terminalSelectionEnabled) {
            return false;
        }
        return !settings.get().getSingleTerminal().get().booleanValue() && getTerminalCount() > 1;
    }

    /**
     * The mode is left alone unless the AADE terminal mode or fiscalisation mode is on, or the
     * protocol asks for attended mode on a device that does not support it. The desired mode
     * combines the protocol, both flags and the stored fiscalisation setting, and it is written
     * only when it differs from the current mode.
     */
    public void updateAttendedMode(ProtocolInfo protocol, boolean isAadeTerminalMode, boolean isFiscalisationMode) {
        if (!isAadeTerminalMode && !isFiscalisationMode
                && (!protocol.isAttendedModeRequested() || attendedModeManager.get().isSupported())) {
            Logger2.debug("Do not change attended mode according to protocol as not requested");
            return;
        }
        int desiredMode = UseCaseRunner.resolveAttendedMode(protocol, isAadeTerminalMode,
                settings.get().isFiscalisationMode(), isFiscalisationMode);
        Logger2.debug("protocol=%s, isAadeTerminalMode=%b; isFiscalisationMode:%b, desiredMode=%d, current=%d",
                protocol, isAadeTerminalMode, isFiscalisationMode, desiredMode,
                attendedModeManager.get().getMode());
        if (attendedModeManager.get().getMode() != desiredMode) {
            attendedModeManager.get().setMode(desiredMode);
        }
    }

    /**
     * Used by startResellerOrder and startOrder. A failure records RESELLER_ORDER_DECLINED unless
     * the event carries its own error, then shows the declined screen; a success copies the
     * event's tip and amount into the view before the navigator shows progress and closes the
     * order. Connection errors are ignored.
     */
    public final ResultCallback<CardEvent.ResellerOrderEvent> createResellerOrderCallback() {
        return new ResultCallback<CardEvent.ResellerOrderEvent>() {
            @Override
            public void onConnectionError() {}

            @Override
            public void onFailure(UpdateEvent.Failure<CardEvent.ResellerOrderEvent> failure) {
                PaymentError error = new PaymentError(ErrorCode.RESELLER_ORDER_DECLINED);
                if (failure != null) {
                    Object result = failure.result;
                    if (result != null && ((CardEvent.ResellerOrderEvent) result).error != null) {
                        error = ((CardEvent.ResellerOrderEvent) result).error;
                    }
                }
                TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(), error);
                navigator.onOrderDeclined();
            }

            @Override
            public void onSuccess(UpdateEvent.Success<CardEvent.ResellerOrderEvent> success) {
                PaymentsViewModel.this.getViewState().setTip(Long.toString(success.result.tip));
                PaymentsViewModel.this.getViewState().setAmount(Long.toString(success.result.amount));
                navigator.showOrderProgress();
                navigator.closeOrder();
            }

            @Override
            public void onLoading(UpdateEvent.Loading<CardEvent.ResellerOrderEvent> loading) {}
        };
    }

    /**
     * Only a client-credentials source supplies a client id; any other source passes null to the
     * validator.
     */
    public void loadCredentials() {
        CredentialsSource source = controller.getCredentialsSource();
        String clientId = source instanceof CredentialsSource.ClientCredentials
                ? ((CredentialsSource.ClientCredentials) source).getClientId() : null;
        try {
            // If the validator accepts the id, the stored credentials are used at once; a
            // NoCredentialsForClientIdException is logged and the credentials are fetched from the
            // back end instead.
            IsvCredentialsValidator.validate(clientId);
            onCredentialsLoaded(source);
            return;
        } catch (NoCredentialsForClientIdException e) {
            Logger2.logError(e);
            fetchCredentials(source);
            return;
        }
    }

    public boolean hasPendingReversals() {
        return !reversalStore.getAll().isEmpty();
    }

    public void syncSourceTerminal() {
        sourceTerminalSync.get().sync();
    }

    public boolean isSchemeConfigured() {
        return isCbConfigured() || isConecsConfigured();
    }

    public void hidePrintDialog() {
        viewState.setPrintChoice(Boolean.FALSE);
        viewState.setPrintDialogVisible(false);
    }

    /**
     * Chooses the search key by precedence: transaction id, then order code, then client
     * reference, then none. Each key has its own type and limit; for example, a request with only
     * an order code searches type 3 with up to 20 results, and a client reference alone searches
     * type 4 with one result.
     */
    public void searchTransactions(TransactionAction action, String date, TransactionRequest request) {
        String reference;
        int limit;
        int type;
        if (request.getTransactionId() == null) {
            if (request.getOrderCode() != null) {
                reference = request.getOrderCode();
                type = 3;
                limit = 20;
            } else if (request.getClientReference() != null) {
                reference = request.getClientReference();
                type = 4;
                limit = 1;
            } else {
                reference = "";
                type = 0;
                limit = 20;
            }
        } else {
            reference = request.getTransactionId();
            type = 2;
            limit = 1;
        }
        // The RCE comes from the current request and the session's terminal index, or is null when
        // there is no current request.
        TerminalRce rce = getTerminalRceForTransaction();
        searchAndLoad(new TransactionSearchQuery(reference, date, type, rce, limit), action, request);
    }

    public Locale getLocale() {
        return controller.getPreferences().getLocale();
    }

    /**
     * The callbacks are empty, so this only triggers the key manager's check; its outcome is not
     * reflected anywhere in this class.
     */
    public void checkKeys() {
        if (!shouldCheckKeys()) {
            return;
        }
        getController().getKeyManager().checkKeys(getContext(), new ResultCallback<KeyInjection>() {
            @Override
            public void onConnectionError() {}

            @Override
            public void onFailure(UpdateEvent.Failure<KeyInjection> failure) {}

            @Override
            public void onSuccess(UpdateEvent.Success<KeyInjection> success) {}

            @Override
            public void onLoading(UpdateEvent.Loading<KeyInjection> loading) {}
        });
    }

    /**
     * Clears the email both in the view state and on the controller so the two do not disagree.
     */
    public void clearEmail() {
        viewState.setEmail(null);
        controller.setEmail(null);
    }

    public boolean isReceiptFlowEnabled() {
        return ConfigUtils.isFeatureFlagEnabled();
    }

    /**
     * Wraps the single session id in a list and runs the update without waiting for or handling
     * its result.
     */
    public final void updatePaidTransaction(String transactionId, String sessionId, PaidResult result) {
        Logger2.debug("Updating transactionId for paid preloaded transactions");
        UseCaseRunner.executeAndForget(this,
                new PaidTransactionsUpdate(transactionId, CollectionsKt.listOf(new String[]{sessionId}), result),
                ((UpdatePaidTransactionsUseCase) updatePaidTransactionsUseCase.get())::execute);
    }

    /**
     * Loading is on during the lookup and off for every outcome. On success the looked-up
     * transaction becomes the selected one. A CANCEL on an item whose response code is in the
     * no-cancel set goes to refund-without-cancel, with the request's amount kept as the original;
     * other CANCELs void, fully when the void type is 1; CAPTURE_PREAUTH captures with the
     * transaction's capture count; any other action stops after the selection.
     */
    public final void loadTransaction(TransactionsResponse.Item item, TransactionRequest request,
            TransactionAction action) {
        ((PosTransactionController) getController()).loadTransaction(item, request, action,
                new ResultCallback<CardEvent.TransactionLookupEvent>() {
                    @Override
                    public void onConnectionError() {
                        PaymentsViewModel.this.setLoading(Boolean.FALSE);
                        navigator.showError(new PaymentError(ErrorCode.CONNECTION_ERROR));
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent.TransactionLookupEvent> failure) {
                        PaymentsViewModel.this.setLoading(Boolean.FALSE);
                        navigator.showError(failure.result.error);
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent.TransactionLookupEvent> success) {
                        PaymentsViewModel.this.setLoading(Boolean.FALSE);
                        ((PosTransactionController) controller).setSelectedTransaction(success.result.transaction);
                        if (item.getResponseCode() != null
                                && PaymentsViewModel.this.isNoCancelResponse(item.getResponseCode())
                                && action == TransactionAction.CANCEL) {
                            PaymentsViewModel.this.getViewState().setOriginalAmount(request.getAmount());
                            navigator.onRefundWithoutCancel();
                            return;
                        }
                        TransactionAction currentAction = action;
                        if (currentAction == TransactionAction.CANCEL) {
                            PaymentsViewModel.this.setFullAmount(Boolean.TRUE.equals(request.isFullAmount()));
                            PaymentsViewModel.this.voidTransaction(success.result.transaction.getResult(),
                                    success.result.transaction.getVoidType() == 1);
                            return;
                        }
                        if (currentAction == TransactionAction.CAPTURE_PREAUTH) {
                            PaymentsViewModel.this.capturePreauth(success.result.transaction.getResult(),
                                    success.result.transaction.getCaptureCount());
                        }
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent.TransactionLookupEvent> loading) {
                        PaymentsViewModel.this.setLoading(Boolean.TRUE);
                    }
                });
    }

    /**
     * A non-empty bank name gives the bank-specific loyalty title; null or empty gives the generic
     * one.
     */
    public final String getLoyaltyTitle(String bankName) {
        if (bankName != null && !bankName.isEmpty()) {
            return getContext().getString(
                    com.daltatec.spoc.payapp.R.string.transaction_loyalty_loading_bank_program_title, bankName);
        }
        return getContext().getString(com.daltatec.spoc.payapp.R.string.transaction_loyalty_loading_title);
    }

    public boolean isInstallmentsAllowed() {
        return controller.isInstallmentsAllowed();
    }

    public void printTransactions(ScreenOwner owner, PrintRequests.TransactionPair pair,
            Callback<OperationResult.Success<ReceiptPrint.TransactionPrint>> onPrinted) {
        printTransaction(owner, pair.getTransaction(), pair.getParent(), onPrinted);
    }

    public final void onDccOffer(CardEvent.DccEvent event) {
        DynamicCurrencyConversionOfferModel model = DccOfferMapper.map(event.offer, event.rate);
        navigator.showDccOffer(model);
    }

    /**
     * Every outcome except loading shows a message and ends the loading; only a success also lists
     * out-of-order schemes and notifies the navigator.
     */
    public void updateParametersLegacy() {
        ((PosTransactionController) getController()).updateParameters(
                new ResultCallback<CardEvent.ParametersEvent>() {
                    @Override
                    public void onConnectionError() {
                        PaymentsViewModel.this.showMessage(PaymentsViewModel.this.getContext()
                                .getString(com.daltatec.spoc.payapp.R.string.update_parameters_error));
                        PaymentsViewModel.this.setLoading(Boolean.FALSE);
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent.ParametersEvent> failure) {
                        PaymentsViewModel.this.showMessage(PaymentsViewModel.this.getContext()
                                .getString(com.daltatec.spoc.payapp.R.string.update_parameters_error));
                        PaymentsViewModel.this.setLoading(Boolean.FALSE);
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent.ParametersEvent> success) {
                        PaymentsViewModel.this.showMessage(PaymentsViewModel.this.getContext()
                                .getString(com.daltatec.spoc.payapp.R.string.update_parameters_success));
                        PaymentsViewModel.this.showOutOfOrderSchemes();
                        PaymentsViewModel.this.setLoading(Boolean.FALSE);
                        navigator.onParametersUpdated();
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent.ParametersEvent> loading) {}
                });
    }

    /**
     * Deletes the selected ids; when the use case returns, the selection is replaced with an empty
     * set, which also brings selectionCount to 0, and the cleared event fires.
     */
    public void deleteSelectedReceipts() {
        UseCaseRunner.executeWithResult(this,
                selectedTransactions.stream().map(SelectedTransaction::getId).toList(),
                ((DeleteReceiptsUseCase) deleteReceiptsUseCase.get())::execute, result -> {
                    setSelectedTransactions(Collections.EMPTY_SET);
                    selectionClearedEvent.update(Unit.INSTANCE);
                });
    }

    public LiveData<MerchantProfile> getProfileLiveData() {
        return ((PosTransactionController) getController()).getProfileLiveData();
    }

    public boolean isCashRegister() {
        return controller.isCashRegister();
    }

    /**
     * Started immediately. The loading state is cleared in onFinally whichever way the print ends,
     * and there is no failure callback, so a failed print only ends the loading.
     */
    public final void printTransaction(ScreenOwner owner, TransactionsResponse.Item item,
            TransactionsResponse.Item parent,
            Callback<OperationResult.Success<ReceiptPrint.TransactionPrint>> onPrinted) {
        runOperation(owner, () -> new ReceiptPrinter().print(item, parent)).onStart(started -> {
            showProgress("", getContext().getString(com.daltatec.spoc.payapp.R.string.Printing));
            setLoading(Boolean.TRUE);
        }).onSuccess(onPrinted).onFinally(result -> setLoading(Boolean.FALSE)).start();
    }

    /**
     * Shows one message per scheme marked out of order; without a stored configuration or scheme
     * list nothing is shown.
     */
    public final void showOutOfOrderSchemes() {
        SchemeConfiguration configuration = new TerminalPreferences().getSchemeConfiguration();
        if (configuration != null && configuration.getSchemes() != null) {
            for (SchemeStatus scheme : configuration.getSchemes()) {
                if (scheme.isOutOfOrder()) {
                    showMessage(getContext().getString(com.daltatec.spoc.payapp.R.string.ctap_out_of_order,
                            AmountParser.format(scheme.getCode(), -1)));
                }
            }
        }
    }

    /**
     * Started immediately with empty start, success and failure handlers, so only a retry, which
     * calls this method again, has an effect here.
     */
    public Operation<KeyInjectionStatus> syncDeviceKeys(ScreenOwner owner) {
        return runOperation(owner, (new KeySync())::syncKeys).onStart(started -> {}).onSuccess(success -> {})
                .onFailure(failure -> {}).onRetry(() -> syncDeviceKeys(owner)).start();
    }

    public void resetFlow() {
        controller.resetFlow();
    }

    /**
     * Checks run in order: a required double tap first, then chip-capable devices, then unattended
     * ones, and finally the plain help text. The QR prompt appears only when the controller
     * enables that method, canShowMultibancoQr agrees and the caller asks for it.
     */
    public int getCardPromptText(boolean multibancoQr, boolean enabled) {
        if (AppState.get().getSession().isDoubleTapRequired()) {
            return com.daltatec.spoc.payapp.R.string.WrongPinDoubleTap;
        }
        if (AppState.get().getDevice().supportsChip()) {
            if (AppState.get().getSession().isInsertRequired()) {
                return com.daltatec.spoc.payapp.R.string.capture_card_insert_text;
            }
            if (controller.isMultibancoEnabled() && canShowMultibancoQr(enabled) && multibancoQr) {
                return com.daltatec.spoc.payapp.R.string.capture_card_help_multibanco_qr_text;
            }
            return com.daltatec.spoc.payapp.R.string.capture_card_insert_or_tap_text;
        }
        if (DeviceModel.INSTANCE.isUnattended()) {
            if (!isKioskDevice() && !SelfServiceMode.isEnabled()) {
                return com.daltatec.spoc.payapp.R.string.tap_and_hold_in_the_area_below_kiosk;
            }
            if (isKatemediaV03()) {
                return com.daltatec.spoc.payapp.R.string.tap_message_for_katemedia_v03;
            }
            return com.daltatec.spoc.payapp.R.string.tap_and_hold_in_the_area_below;
        }
        if (controller.isMultibancoEnabled() && canShowMultibancoQr(enabled) && multibancoQr) {
            return com.daltatec.spoc.payapp.R.string.capture_card_help_multibanco_qr_text;
        }
        return com.daltatec.spoc.payapp.R.string.capture_card_help_text;
    }

    public boolean isTipsAllowed() {
        return controller.isTipsAllowed();
    }

    public void clearSavedTip() {
        savedTipPercentage = null;
    }

    /**
     * The RCE is stored before loadPrintSettings runs, because the print-settings query passes it
     * on.
     */
    public void loadTerminalRce() {
        launchSuspend(continuation -> terminalSettings.get().getRce(), result -> {
            terminalRce = (TerminalRce) result;
            loadPrintSettings();
            return Unit.INSTANCE;
        }).start();
    }

    /**
     * With installments supported, an existing code is kept only when the request's installments
     * are preset; otherwise the code becomes 1. Without support it becomes null. The setter nulls
     * the value anyway if the controller does not allow installments.
     */
    public void applyInstallments(TransactionRequest request) {
        if (request.getOptions().supportsInstallments()) {
            Integer code = getSelectedOptionCode();
            setSelectedOptionCode(code != null && request.getOptions().isInstallmentsPreset() ? code.intValue() : 1);
            return;
        }
        setSelectedOptionCode(null);
    }

    public final void enableDemoMode() {
        controller.enableDemo();
    }

    public String getLocalizedString(Context context, int resId, Object... args) {
        return LocalizedStrings.get(AppState.get().getSession().getData().getLanguage(), resId, context, args);
    }

    public boolean allowsEmptyPin() {
        return AppState.get().getSession().getData().allowsEmptyPin();
    }

    public void hideOverlay() {
        loadingState.update(Boolean.FALSE);
    }

    /**
     * && binds tighter than ||: true when there is a preloaded amount, or when the session is
     * preloaded and has a transaction type.
     */
    public boolean hasPreloadedAmount() {
        return getPreloadedAmount() != null || getController().getSession().getData().isPreloaded()
                && getController().getSession().getData().getTransactionType() != null;
    }

    /**
     * The ids selected earlier are used for one fire-and-forget update and then cleared; with no
     * ids, only a notice is logged.
     */
    public void updatePaidPreloadedTransactions(String transactionId, PaidResult result) {
        List sessionIds = getController().getSession().getSelectedIds();
        if (sessionIds != null && !sessionIds.isEmpty()) {
            Logger2.debug("Updating transactionId for paid preloaded transactions");
            UseCaseRunner.executeAndForget(this, new PaidTransactionsUpdate(transactionId, sessionIds, result),
                    ((UpdatePaidTransactionsUseCase) updatePaidTransactionsUseCase.get())::execute);
            clearSelectedIds();
            return;
        }
        Logger2.notice("Cannot update paid preloaded transactions. Sessions ids not given.");
    }

    public void clearPendingMessages() {
        pendingMessageStore.get().clear();
    }

    public int getUseChipMessage() {
        return com.daltatec.spoc.payapp.R.string.use_chip_message;
    }

    public Boolean isInstallmentsEnabled() {
        return getTerminalSettings().isInstallmentsEnabled();
    }

    public void resetSessionFlags() {
        getController().getSession().setRefundMode(false);
        getController().getSession().setPreauthMode(false);
        getController().getSession().setCaptureMode(false);
    }

    public final void onSurcharge(CardEvent.SurchargeEvent event) {
        viewState.setSurchargeAmount(event.surcharge.getAmount());
        navigator.showSurcharge();
    }

    /**
     * A blank transaction id logs and stops. With no selected ids nothing happens and nothing is
     * logged; otherwise the ids are marked paid and cleared.
     */
    public void updatePaidRegReceipts(String transactionId) {
        if (transactionId != null && !transactionId.trim().isEmpty()) {
            List<String> sessionIds = getController().getSession().getSelectedIds();
            if (sessionIds != null && !sessionIds.isEmpty()) {
                Logger2.debug("Updating transactionId for paid reg-receipts.");
                regReceiptRepository.get().markPaid(transactionId, sessionIds);
                clearSelectedIds();
            }
            return;
        }
        Logger2.info("Cannot update paid reg-receipts. Missing transactionId.");
    }

    /**
     * The controller is prepared first. Standard and preauth options run their own actions; any
     * other option that is not a refund throws IllegalStateException; the refund options pick fast
     * refund, rebate or a plain refund. charge runs this inside an AsyncCall, so a throw reaches
     * its onError.
     */
    public final OperationResult<TransactionResult> executeCharge(ChargeOption option, String token) {
        controller.prepareCharge();
        ChargeActions actions = paymentFeatures.get().getChargeActions();
        if (option.isStandard()) {
            return (OperationResult) actions.sale().invoke(token);
        }
        if (option.isPreauth()) {
            return (OperationResult) actions.preauth().invoke(token);
        }
        if (!option.isRefund()) {
            throw new IllegalStateException("error case/unsupported charge option/ show unexpected error");
        }
        if (option == ChargeOption.SEND_MONEY_FAST_REFUND) {
            return (OperationResult) actions.fastRefund().invoke(token);
        }
        if (option == ChargeOption.SEND_MONEY_REBATE) {
            return (OperationResult) actions.rebate().invoke(token);
        }
        return (OperationResult) actions.refund().invoke(token);
    }

    public LiveData<Integer> getSelectionCount() {
        return selectionCount;
    }

    public boolean isProcessing() {
        return processing;
    }

    /**
     * Returns the screen to its starting point: preloaded mode and processing off, view state
     * reset, amount, email, options, print and loyalty cleared, insert-card wait and default-flow
     * guard reset, charge option back to CHARGE, and the transaction session reset.
     */
    public void reset() {
        preloadedMode = false;
        setProcessing(false);
        getViewState().reset();
        getController().resetAmount();
        clearEmail();
        getController().resetOptions();
        getController().resetPrint();
        getController().resetLoyalty();
        awaitingInsertCard = false;
        defaultFlowStarted.set(false);
        chargeOptions.get().setChargeOption(ChargeOption.CHARGE);
        getTransactionSession().reset();
        pendingAction = false;
    }

    /**
     * Only stores the decline reason on the AppState session; nothing is failed or shown here.
     */
    public void declineForParametersUpdate() {
        PaymentError error = new PaymentError(ErrorCode.TRANSACTION_DECLINED_UPDATE_PARAMETERS);
        AppState.get().getSession().setDeclineReason(error);
    }

    /**
     * The guard returns immediately while a previous call is running; the handlers that end the
     * request clear it again.
     */
    public void updateParametersOnce() {
        if (updatingParameters) {
            return;
        }
        updatingParameters = true;
        trackEvent(AnalyticsEvent.EV_UPDATEPARAMETERS_STARTED.getValue());
        RequestRunner.INSTANCE.request(ViewModelKt.getViewModelScope(this),
                (requestScope, continuation) -> updateParametersUseCase.get().execute(requestScope, continuation))
                .onLoading(this::onUpdateLoading).onSuccess(result -> {
                    trackEvent(AnalyticsEvent.EV_UPDATEPARAMETERS_SUCCEEDED.getValue());
                    downloadConfiguration(true);
                }).onError(error -> {
                    onUpdateApiError(error);
                    trackEvent(AnalyticsEvent.EV_UPDATEPARAMETERS_ERROR.getValue());
                }).onNetworkError(error -> {
                    onUpdateNetworkError(error);
                    trackEvent(AnalyticsEvent.EV_UPDATEPARAMETERS_ERROR.getValue());
                }).onFinished(result -> hideProgress()).start();
    }

    /**
     * The source given is kept for the success callback, which hands it to onCredentialsLoaded. A
     * connection error records CONNECTION_ERROR; a failure records the event's own error, or
     * RESELLER_ORDER_DECLINED when there is none. Both then show the credentials error.
     */
    public void fetchCredentials(CredentialsSource source) {
        ((PosTransactionController) controller).fetchCredentials(new ResultCallback<CardEvent.CredentialsEvent>() {
            @Override
            public void onConnectionError() {
                PaymentError error = new PaymentError(ErrorCode.CONNECTION_ERROR);
                TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(), error);
                navigator.onCredentialsError();
            }

            @Override
            public void onFailure(UpdateEvent.Failure<CardEvent.CredentialsEvent> failure) {
                PaymentError error = new PaymentError(ErrorCode.RESELLER_ORDER_DECLINED);
                if (failure != null) {
                    Object result = failure.result;
                    if (result != null && ((CardEvent.CredentialsEvent) result).error != null) {
                        error = ((CardEvent.CredentialsEvent) result).error;
                    }
                }
                TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(), error);
                navigator.onCredentialsError();
            }

            @Override
            public void onSuccess(UpdateEvent.Success<CardEvent.CredentialsEvent> success) {
                PaymentsViewModel.this.onCredentialsLoaded(source);
            }

            @Override
            public void onLoading(UpdateEvent.Loading<CardEvent.CredentialsEvent> loading) {}
        });
    }

    /**
     * Reads the current value of a freshly built LiveData, returning 0 when it holds no summary.
     */
    public int getTerminalCount() {
        TerminalsSummary summary = terminalsLiveData.get().getValue();
        if (summary != null) {
            return summary.getCount();
        }
        return 0;
    }

    public boolean isPreloadedMode() {
        return preloadedMode;
    }

    /**
     * Keeps the customer reference and email across reset, whose clearEmail would otherwise wipe
     * the email, and writes both back afterwards.
     */
    public void resetKeepingReferences() {
        String customerReference = getController().getCustomerReference();
        String email = getController().getEmail();
        reset();
        getController().setCustomerReference(customerReference);
        getController().setEmail(email);
    }

    /**
     * A null protocol leaves the manager as it is, rather than stopping it as setProtocol(null)
     * would.
     */
    public void restoreProtocol() {
        IntegrationProtocol protocol = controller.getProtocol();
        if (protocol != null) {
            setProtocol(protocol);
        }
    }

    public void setPrinterStatus(PrinterStatus status) {
        printerStatus = status;
    }

    /**
     * Runs on the background executor from onCredentialsLoaded; a null or zero amount starts
     * nothing. The amount and tip are shown before the order starts.
     */
    public void startResellerOrder() {
        Long amount = controller.getResellerAmount();
        if (amount != null && amount.longValue() != 0L) {
            long tip = controller.getResellerTip();
            getViewState().setAmount(String.valueOf(amount));
            getViewState().setTip(String.valueOf(tip));
            ((PosTransactionController) controller).startResellerOrder(amount, tip, createResellerOrderCallback());
        }
    }

    /**
     * Fetches the parent by id. With onPrinted the child is printed with its parent; without it
     * onLoaded receives the parent's result. There is no failure handler here, and onFinally ends
     * the loading that the first fetch turned on.
     */
    public final void loadParentTransaction(ScreenOwner owner, TransactionsResponse.Item item,
            Callback<OperationResult.Success<ReceiptPrint.TransactionPrint>> onPrinted,
            Callback<OperationResult.Success<TransactionDetailsQuery.Result>> onLoaded) {
        fetchTransactionDetails(owner, item.getParentId(), null, null, null).onSuccess(success -> {
            if (onPrinted != null) {
                printTransaction(owner, item, ((TransactionDetailsQuery.Result) success.getValue()).item, onPrinted);
                return;
            }
            onLoaded.call(success);
        }).onRetry(() -> loadParentTransaction(owner, item, onPrinted, onLoaded))
                .onFinally(result -> setLoading(Boolean.FALSE)).start();
    }

    public boolean isTipEnabled() {
        return getTerminalSettings().isTipEnabled();
    }

    public Operation<DailyTotals.Summary> loadDailyTotals(ScreenOwner owner) {
        return runOperation(owner, getController().getTotalsRepository()::load);
    }

    /** Loads the range's totals and prints them as its end-of-day report (a BatchResponse's batch summary). */
    public Operation<BatchResponse> printTotals(ScreenOwner owner, DateRange range) {
        return runOperation(owner, () -> {
            OperationResult<DailyTotals.Summary> totals = getController().getTotalsRepository().load(range);
            // A failed totals load is rewrapped as a failure of the report's type so that nothing
            // is printed.
            if (totals instanceof OperationResult.Failure) {
                return new OperationResult.Failure<>(totals.asFailure().getValue());
            }
            return ReceiptPrinter.printReport(new BatchResponse(totals.getData().range, totals.getData().summary), getContext());
        });
    }

    /**
     * Every callback refreshes the navigator; success closes the session as successful and marks
     * success, while failure and connection errors close it as failed and record the error.
     */
    public void completeInfoTransaction(long reference) {
        ((PosTransactionController) controller).completeInfoTransaction(reference,
                new ResultCallback<CardEvent.InfoEvent>() {
                    @Override
                    public void onConnectionError() {
                        PaymentsViewModel.this.completeSession(false);
                        TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                                new PaymentError(ErrorCode.CONNECTION_ERROR));
                        navigator.refresh();
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent.InfoEvent> failure) {
                        PaymentsViewModel.this.completeSession(false);
                        TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                                failure.result.error);
                        navigator.refresh();
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent.InfoEvent> success) {
                        PaymentsViewModel.this.completeSession(true);
                        TransactionController.getInstance().markSuccess();
                        navigator.refresh();
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent.InfoEvent> loading) {
                        TransactionController.getInstance().markProcessing();
                        navigator.refresh();
                    }
                });
    }

    /**
     * Writes the request's amount onto the item only when the request overrides it; the return
     * value lets searchAndLoad accept items whose response code would otherwise restrict a void.
     */
    public final boolean applyAmountOverride(TransactionsResponse.Item item, TransactionRequest request) {
        if (request.hasAmountOverride()) {
            item.setAmount(Amount.of(request.getAmount()).getValue());
        }
        return request.hasAmountOverride();
    }

    /**
     * Success goes to onParametersUpdated, an API error to onConfigurationError, and a network
     * error to the parameters-failed path; progress is hidden in every case.
     */
    public final void downloadConfiguration(boolean force) {
        RequestRunner.INSTANCE.request(ViewModelKt.getViewModelScope(this),
                (requestScope, continuation) -> downloadConfigurationUseCase.get().execute(force, requestScope,
                        continuation))
                .onLoading(this::onUpdateLoading).onSuccess(result -> onParametersUpdated())
                .onError(this::onConfigurationError).onNetworkError(this::onUpdateNetworkError)
                .onFinished(result -> hideProgress()).start();
    }

    public String getEmail() {
        return controller.getEmail();
    }

    public boolean isAnySchemeOutOfOrder() {
        SchemeConfiguration configuration = new TerminalPreferences().getSchemeConfiguration();
        return configuration != null && configuration.getSchemes() != null
                && configuration.getSchemes().stream().anyMatch(SchemeStatus::isOutOfOrder);
    }

    public void setFiscalDeviceEnabled(boolean enabled) {
        fiscalDeviceManager.get().setEnabled(enabled);
    }

    /**
     * Starts only when the cloud is enabled with an endpoint configured and the account is not in
     * demo mode; the same listener object receives both kinds of callback.
     */
    public void startCloudProtocol(Boolean forceRestart) {
        if (canStartCloudProtocol() && !isDemoMode()) {
            CloudCommandListener listener = new CloudCommandListener(transactionStoreModel.get(),
                    cloudProtocolClient.get(), AppState.get(), new ClockProvider(), cloudCommandHandler.get(),
                    getController().getPreferences(), flowLogger.get());
            cloudProtocolClient.get().start(forceRestart, listener, listener);
            return;
        }
        Logger2.debug("Cannot start cloud protocol client - preconditions not fulfilled");
    }

    public void setVerificationMethod() {
        getController().getSession().getData().setVerificationMethod(7);
    }

    /**
     * Shows the request's amount and tip before the order starts, using the same callback as
     * reseller orders.
     */
    public void startOrder(TransactionRequest request) {
        getViewState().setAmount(String.valueOf(request.getAmount()));
        getViewState().setTip(String.valueOf(request.getTipAmount()));
        ((PosTransactionController) controller).startOrder(request, createResellerOrderCallback());
    }

    public ChargeOptionsModel getChargeOptions() {
        return chargeOptions.get();
    }

    public boolean isReaderAvailable() {
        return getController().isReaderAvailable();
    }

    public void setSelectedOptionCode(Integer code) {
        selectedOptionCode = !isInstallmentsAllowed() ? null : code;
    }

    /**
     * Marks processing, shows the demo result and closes the session as failed at once. Success is
     * marked 3000 ms later on the demo handler, which exists only in demo mode, and onCleared
     * removes a pending success.
     */
    public void runDemoTransaction() {
        EventLog.record(7000015, "Demo transaction", null);
        TransactionController.getInstance().markProcessing();
        navigator.showDemoResult();
        completeSession(false);
        Handler demo = demoHandler;
        if (demo != null) {
            demo.postDelayed(() -> TransactionController.getInstance().markSuccess(), 3000L);
        }
    }

    /**
     * Success goes to onParametersUpdated and an API error to onConfigurationError; progress is
     * hidden when the request finishes.
     */
    public final void refreshConfiguration(boolean force) {
        RequestRunner.INSTANCE.request(ViewModelKt.getViewModelScope(this),
                (requestScope, continuation) -> refreshConfigurationUseCase.get().execute(force, continuation))
                .onLoading(this::onUpdateLoading).onSuccess(result -> onParametersUpdated())
                .onError(this::onConfigurationError).onFinished(result -> hideProgress()).start();
    }

    public LiveData<Boolean> getReaderBusyLiveData() {
        return ReaderManager.getInstance().getBusyLiveData();
    }

    public boolean isSurchargeEnabled() {
        return getTerminalSettings().isSurchargeEnabled();
    }

    /**
     * The unchecked cast reads whatever the view state holds, so a missing percentage is saved as
     * null.
     */
    public void saveTipPercentage() {
        savedTipPercentage = (Integer) ((PaymentViewModel) getViewState()).getTipPercentage().getValue();
    }

    /**
     * On success the token is merged into the session and the navigator starts the refund with the
     * card's masked PAN, token and refund type.
     */
    public final void requestRefundToken(String maskedPan, String token, int refundType) {
        tokenFlow.onLoading(this::onTokenLoading).onError(this::onTokenError)
                .onNetworkError(error -> onTokenConnectionError())
                .onSuccess(result -> onGetTokenForRefundSuccess((TokenResponse) result.getData(), maskedPan, token,
                        refundType))
                .execute((requestScope, continuation) -> getTokenUseCase.get().getTokenForCard(token, continuation));
    }

    /**
     * When the request names a transaction id, order code or client reference, the search already
     * used that key, so the first result is taken; the caller only calls this with a non-empty
     * list. Otherwise the request's source code, as a string, must equal an item's id, and without
     * a source code there is no match.
     */
    public final TransactionsResponse.Item findMatchingTransaction(List<TransactionsResponse.Item> transactions,
            TransactionRequest request) {
        if (request.getTransactionId() == null && request.getOrderCode() == null
                && request.getClientReference() == null) {
            if (request.getSourceCode() != null) {
                String sourceCode = String.valueOf(request.getSourceCode());
                return (TransactionsResponse.Item) transactions.stream()
                        .filter(item -> sourceCode.equals(item.getId())).findFirst().orElse(null);
            }
            return null;
        }
        return transactions.get(0);
    }

    public List<MerchantProfile> getProfiles() {
        return ((PosTransactionController) getController()).getProfiles();
    }

    public Boolean isMultibancoSelected() {
        return ConfigUtils.isTrue(controller.getMultibancoFlag());
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /**
     * skipLoyalty is passed through to onGetTokenSuccess, so startWaitingForCard asks with false
     * and loyalty runs after the token, while continueCardRead asks with true and sends directly.
     */
    public final void requestToken(long reference, boolean skipLoyalty) {
        tokenFlow.onLoading(this::onTokenLoading).onError(this::onTokenError)
                .onNetworkError(error -> onTokenConnectionError())
                .onSuccess(result -> onGetTokenSuccess((TokenResponse) result.getData(), false, reference,
                        skipLoyalty))
                .execute((requestScope, continuation) -> getTokenUseCase.get().getToken(reference, continuation));
    }

    public String formatWithSymbolPrefix(Double amount, Locale locale, Currency currency) {
        return CurrencyText.format(amount, locale, currency, true);
    }

    /**
     * Combines the two printer LiveData values with a logical or, so the result is true when
     * either source is true.
     */
    public LiveData<Boolean> getBusyLiveData() {
        return LiveDataUtils.combineTwo(getPrinterReadyLiveData(),
                ((PosTransactionController) controller).getPrinterBusy(),
                (printerReady, printerBusy) -> printerReady || printerBusy);
    }

    public boolean isKioskMode() {
        return kioskMode;
    }

    public void setPreloadedMode(boolean preloadedMode) {
        this.preloadedMode = preloadedMode;
    }

    /**
     * On success the token is merged and the unreferenced-refund charge runs with the card token.
     */
    public final void requestUnreferencedRefundToken(String token) {
        tokenFlow.onLoading(this::onTokenLoading).onError(this::onTokenError)
                .onNetworkError(error -> onTokenConnectionError())
                .onSuccess(result -> onGetTokenForUnreferencedRefundSuccess((TokenResponse) result.getData(), token))
                .execute((requestScope, continuation) -> getTokenUseCase.get().getTokenForCard(token, continuation));
    }

    public final String formatWithSymbolSuffix(Double amount, Locale locale, Currency currency) {
        return AmountFormatter.formatPlain(amount, locale, currency, true);
    }

    public LiveData<TerminalsSummary> getTerminalsLiveData() {
        return terminalsLiveData.get();
    }

    public boolean isCbConfigured() {
        return controller.isCbConfigured();
    }

    public void enableSessionFlags() {
        getController().setReceiptEnabled(true);
        getController().setEmailEnabled(true);
        getController().setSmsEnabled(true);
    }

    /**
     * onReady runs after the token is merged into the session, and the navigator refreshes after
     * that.
     */
    public void requestInfoToken(String token, Runnable onReady) {
        tokenFlow.onLoading(this::onTokenLoading).onError(this::onTokenError)
                .onNetworkError(error -> onTokenConnectionError())
                .onSuccess(result -> onGetTokenSuccessInfo((TokenResponse) result.getData(), onReady))
                .execute((requestScope, continuation) -> getInfoTokenUseCase.get().execute(token, continuation));
    }

    /**
     * Undoes the constructor's wiring in order: queued demo successes are removed, the preference
     * listener is unregistered, the cloud connection listener is cleared, both timers and both
     * scheduled updates are cancelled, and the view state's scope is cancelled. reset runs last so
     * the screen state is clean.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        Handler demo = demoHandler;
        if (demo != null) {
            demo.removeCallbacksAndMessages(null);
        }
        if (preferenceListener != null) {
            controller.getPreferences().preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
            preferenceListener = null;
        }
        cloudProtocolClient.get().setConnectionListener(null);
        cancelPinTimeout();
        cancelValidationTimer();
        cancelScheduledUpdates();
        kotlinx.coroutines.CoroutineScopeKt.cancel(getViewState().getScope(), null);
        reset();
    }

    public Operation<TransactionHistory.Page> loadTransactions() {
        return getController().getTransactionHistory().loadAll(false);
    }

    public LiveData<Unit> getSelectionClearedEvent() {
        return selectionClearedEvent;
    }

    public boolean isConecsConfigured() {
        return controller.isConecsConfigured();
    }

    /**
     * Only a success has an effect, storing the reader's terminal info in the view state.
     */
    public void loadTerminalInfo() {
        ((PosTransactionController) controller).loadTerminalInfo(getContext(),
                new ResultCallback<CardEvent.TerminalInfoEvent>() {
                    @Override
                    public void onConnectionError() {}

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent.TerminalInfoEvent> failure) {}

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent.TerminalInfoEvent> success) {
                        PaymentsViewModel.this.getViewState().setTerminalInfo(success.result.info);
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent.TerminalInfoEvent> loading) {}
                });
    }

    /**
     * Auto-print and ask-print are set to opposite values from the one setting. For example,
     * printing enabled gives auto-print on and no prompt, and the dialog is hidden either way.
     */
    public void loadPrintSettings() {
        launchSuspend(continuation -> terminalSettings.get().isPrintEnabled(terminalRce, continuation), result -> {
            Boolean enabled = (Boolean) result;
            viewState.setAutoPrint(enabled);
            viewState.setAskPrint(!enabled);
            hidePrintDialog();
            return Unit.INSTANCE;
        }).start();
    }

    /**
     * Asks for a card token as an info request, so onGetTokenSuccess takes its infoOnly path and
     * closes the session without sending a transaction.
     */
    public final void requestInfoTokenForCard(long reference) {
        tokenFlow.onLoading(this::onTokenLoading).onError(this::onTokenError)
                .onNetworkError(error -> onTokenConnectionError())
                .onSuccess(result -> onGetTokenSuccess((TokenResponse) result.getData(), true, reference, false))
                .execute((requestScope, continuation) -> getTokenUseCase.get().getToken(reference, continuation));
    }

    public NetworkStatus getNetworkStatus() {
        return controller.getNetworkStatus();
    }

    public PrinterStatus getPrinterStatus() {
        return printerStatus;
    }

    public boolean isReceiptEnabled() {
        return getController().isReceiptEnabled();
    }

    public void trackEvent(String event) {
        eventTracker.get().track(event);
    }

    public void setReturnRequested(boolean returnRequested) {
        this.returnRequested = returnRequested;
    }

    /**
     * Every outcome closes the session as failed; success, failure and connection error all mark
     * key injection done, and loading marks processing.
     */
    public void startKeyInjection() {
        Logger2.warn("TraceLog DeviceInitPresenter, startKeyInjection");
        ((PosTransactionController) controller).startKeyInjection(new ResultCallback<KeyInjection.Result>() {
            @Override
            public void onConnectionError() {
                PaymentsViewModel.this.completeSession(false);
                TransactionController.getInstance().markKeyInjectionDone();
            }

            @Override
            public void onFailure(UpdateEvent.Failure<KeyInjection.Result> failure) {
                PaymentsViewModel.this.completeSession(false);
                TransactionController.getInstance().markKeyInjectionDone();
            }

            @Override
            public void onSuccess(UpdateEvent.Success<KeyInjection.Result> success) {
                PaymentsViewModel.this.completeSession(false);
                TransactionController.getInstance().markKeyInjectionDone();
            }

            @Override
            public void onLoading(UpdateEvent.Loading<KeyInjection.Result> loading) {
                TransactionController.getInstance().markProcessing();
                PaymentsViewModel.this.completeSession(false);
                navigator.refresh();
            }
        });
    }

    public LiveData<Boolean> getPrinterReadyLiveData() {
        return ((PosTransactionController) controller).getPrinterReady();
    }

    public StateFlow<PrinterStatus> getPrinterStatusFlow() {
        return printerStatusFlow;
    }

    public void checkReaderStatus() {
        ((PosTransactionController) controller).checkReaderStatus(getContext(),
                new ResultCallback<ReaderStatus.BusyResult>() {
                    @Override
                    public void onConnectionError() {}

                    @Override
                    public void onFailure(UpdateEvent.Failure<ReaderStatus.BusyResult> failure) {}

                    @Override
                    public void onSuccess(UpdateEvent.Success<ReaderStatus.BusyResult> success) {
                        PaymentsViewModel.this.getViewState().setReaderBusy(success.result.busy);
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<ReaderStatus.BusyResult> loading) {}
                });
    }

    /**
     * The two flags go into a JSON object; a failing put is logged, and the event is still
     * recorded with whatever the object holds.
     */
    public void logPendingState(String message, boolean hasSafTransactions, boolean hasPendingReversals) {
        JSONObject object = JsonPayloads.create();
        try {
            object.put("hasSafTransactions", hasSafTransactions);
            object.put("hasPendingReversals", hasPendingReversals);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        EventLog.recordJson(PaymentSession.TRANSACTION_EVENT, null, message, JsonPayloads.timestamp(), object);
    }

    public void setKioskMode(boolean kioskMode) {
        this.kioskMode = kioskMode;
    }

    /**
     * Handles a narrower set of events than startWaitingForCard. Prepared data leads to an info
     * token, a token request with skipLoyalty, or a direct send; card-check requests, status and
     * LED events are forwarded; application data is only logged.
     */
    public void continueCardRead(CardReadContinuation continuation) {
        ((PosTransactionController) controller).continueCardRead(getViewState().getAmount(),
                getViewState().getTransactionType(), continuation, new ResultCallback<CardEvent>() {
                    @Override
                    public void onConnectionError() {
                        navigator.onConnectionError();
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent> failure) {
                        navigator.showError(failure.result.error);
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent> success) {
                        Object result = success.result;
                        if (result instanceof CardEvent.PreparedDataEvent) {
                            CardEvent.PreparedDataEvent prepared = (CardEvent.PreparedDataEvent) result;
                            TransactionController.getInstance().markCardRead();
                            if (TransactionController.getInstance().isInfoRequest()) {
                                PaymentsViewModel.this.requestInfoTokenForCard(prepared.reference);
                                return;
                            }
                            TransactionRequest request = PaymentsViewModel.this.getCurrentTransaction();
                            if (request != null && request.getOptions().requiresToken()
                                    && request.getToken() == null) {
                                PaymentsViewModel.this.requestToken(prepared.reference, true);
                                return;
                            }
                            PaymentsViewModel.this.sendTransaction(prepared.reference, null);
                            return;
                        }
                        if (result instanceof CardEvent.ApplicationDataEvent) {
                            Logger2.debug("Application data");
                            return;
                        }
                        if (result instanceof CardEvent.CardCheckRequestEvent) {
                            CardEvent.CardCheckRequestEvent request = (CardEvent.CardCheckRequestEvent) result;
                            TransactionController.getInstance().markCardRead();
                            PaymentsViewModel.this.checkCard(request.cardNumber, request.reference);
                            return;
                        }
                        if (result instanceof CardEvent.StatusEvent) {
                            CardEvent.StatusEvent statusEvent = (CardEvent.StatusEvent) result;
                            TransactionController.getInstance().setStatus(statusEvent.status);
                            navigator.showPinStatus(TransactionController.getInstance().getPinStatus());
                            return;
                        }
                        if (result instanceof CardEvent.LedEvent) {
                            CardEvent.LedEvent leds = (CardEvent.LedEvent) result;
                            boolean[] states = {leds.first, leds.second, leds.third, leds.fourth};
                            PaymentsViewModel.this.getViewState().setLeds(states);
                        }
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent> loading) {}
                });
    }

    /**
     * Null or empty input gives false; otherwise any false element gives false, so [true, true,
     * true, false] is false.
     */
    public final boolean allTrue(boolean[] values) {
        if (values != null && values.length != 0) {
            for (boolean value : values) {
                if (!value) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the stored code as a side effect when installments are no longer allowed.
     */
    public Integer getSelectedOptionCode() {
        if (!isInstallmentsAllowed()) {
            selectedOptionCode = null;
        }
        return selectedOptionCode;
    }

    /**
     * Loading is on during the search and off for every outcome. With results, the matching item
     * is taken. It must either have had its amount overridden or carry a response code that does
     * not restrict voids, or WRONG_PARAMETERS is shown. No match shows
     * VOID_CANCEL_NO_TRANSACTIONS, and an empty result goes to onNoTransactionsFound.
     */
    public final void searchAndLoad(TransactionSearchQuery query, TransactionAction action,
            TransactionRequest request) {
        ((PosTransactionController) getController()).searchTransactions(query,
                new ResultCallback<CardEvent.TransactionsEvent>() {
                    @Override
                    public void onConnectionError() {
                        PaymentsViewModel.this.setLoading(Boolean.FALSE);
                        navigator.showError(new PaymentError(ErrorCode.CONNECTION_ERROR));
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent.TransactionsEvent> failure) {
                        PaymentsViewModel.this.setLoading(Boolean.FALSE);
                        navigator.showError(failure.result.error);
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent.TransactionsEvent> success) {
                        PaymentsViewModel.this.setLoading(Boolean.FALSE);
                        CardEvent.TransactionsEvent result = success.result;
                        if (result.transactions != null && !result.transactions.isEmpty()) {
                            TransactionsResponse.Item match = PaymentsViewModel.this
                                    .findMatchingTransaction(success.result.transactions, request);
                            if (match != null) {
                                // applyAmountOverride runs first and writes the amount as a side
                                // effect, and the void restriction is checked only when there was
                                // no override.
                                if (PaymentsViewModel.this.applyAmountOverride(match, request)
                                        || !SchemeUtils.isVoidRestricted(match.getResponseCode())) {
                                    TransactionAction currentAction = action;
                                    if (currentAction == TransactionAction.CANCEL) {
                                        PaymentsViewModel.this.loadCancelTransaction(match, request, currentAction);
                                        return;
                                    }
                                    if (currentAction == TransactionAction.CAPTURE_PREAUTH) {
                                        PaymentsViewModel.this.loadCaptureTransaction(match, request, currentAction);
                                    }
                                    return;
                                }
                                navigator.showError(new PaymentError(ErrorCode.WRONG_PARAMETERS));
                                return;
                            }
                            navigator.showError(new PaymentError(ErrorCode.VOID_CANCEL_NO_TRANSACTIONS));
                            return;
                        }
                        PaymentsViewModel.this.onNoTransactionsFound(action);
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent.TransactionsEvent> loading) {
                        PaymentsViewModel.this.setLoading(Boolean.TRUE);
                    }
                });
    }

    public boolean hasMerchantCredentials() {
        return !TextUtils.isEmpty(controller.getMerchantId()) && !TextUtils.isEmpty(controller.getApiKey());
    }

    /**
     * Logs the flow's code and message, then reports the same message as a diagnostics event
     * tagged with the flow's id; logFlowResult and logFlowError report the same event after
     * logging differently.
     */
    public void logFlowEvent(FlowType flowType, FlowResult result) {
        flowLogger.get().log(flowType, result.getCode(), null, result.getMessage());
        diagnosticsReporter.get().report(new DiagnosticsEvent(result.getId(), result.getMessage(), null,
                flowLogger.get().getFlowId(flowType)));
    }

    public void setPinScreenGuard(PinScreenGuard guard) {
        pinScreenGuard = guard;
    }

    public void useOpiProtocol() {
        setProtocol(IntegrationProtocol.OPI);
    }

    /**
     * The banner shows the most pressing condition first: an open printer lid, then offline mode,
     * then a needed update, else the standard banner. The update source is narrowed to the values
     * 1 and 2, and distinct emits only when the chosen banner changes.
     */
    public LiveData<BannerState> getBannerState() {
        return LiveDataTransforms.distinct(LiveDataUtils.combineThree(
                LiveDataUtils.filterValues(ParametersState.getInstance().getUpdates().asFlow(),
                        Arrays.asList(new Integer[]{1, 2}), ((PaymentViewModel) viewState).getScope()),
                getChargeOptions().getOfflineActive(),
                FlowAdapters.asLiveData(FlowKt.map(printerStatusFlow,
                        (status, continuation) -> status instanceof PrinterStatus.LidOpen)),
                (shouldUpdate, offlineActive, lidOpen) -> {
                    Boolean active = Boolean.TRUE;
                    if (active.equals(lidOpen)) {
                        return BannerState.PRINTER_LID_OPEN;
                    }
                    if (active.equals(offlineActive)) {
                        return BannerState.OFFLINE_ACTIVE;
                    }
                    if (active.equals(shouldUpdate)) {
                        return BannerState.SHOULD_UPDATE;
                    }
                    return BannerState.STANDARD;
                }));
    }

    public AccountMode getAccountMode() {
        return accountMode.get();
    }

    public Operation<TransactionHistory.Page> loadTransactionsPage(int page) {
        return getController().getTransactionHistory().loadPage(false, page);
    }

    public boolean isDemoMode() {
        return accountMode.get().isDemo();
    }

    public void logFlowResult(FlowType flowType, FlowResult result) {
        flowLogger.get().logResult(flowType, result);
        diagnosticsReporter.get().report(new DiagnosticsEvent(result.getId(), result.getMessage(), null,
                flowLogger.get().getFlowId(flowType)));
    }

    public void setDeviceConfigurationRequired(boolean required) {
        deviceConfigurationRequired = required;
    }

    /**
     * Both updates are cancelled first, so at most one of them is pending, and nothing is posted
     * while operations block.
     */
    public void scheduleParametersUpdate() {
        cancelScheduledUpdates();
        if (!hasPendingOperations()) {
            if (UpdateSchedule.isScheduled() && isAttendedModeSupported()) {
                // The delay runs until the next time ScheduleUtils computes from its two
                // arguments, measured from now in milliseconds.
                long delay = ScheduleUtils.nextTime(5, 12).getTime() - new Date().getTime();
                handler.postDelayed(getAutoUpdateRunnable(), delay);
                return;
            }
            // Otherwise the delay runs until the configured next update date; without one, nothing
            // is scheduled.
            Date date = ConfigUtils.getNextUpdateDate();
            if (date != null) {
                long delay = date.getTime() - new Date().getTime();
                handler.postDelayed(getScheduledUpdateRunnable(), delay);
            }
        }
    }

    /**
     * Gathers the referral flag, last error, retry count and LED states from the controller and
     * view state, then decides with needsCardHelp.
     */
    public boolean shouldShowCardHelp(boolean forced) {
        return needsCardHelp(forced, TransactionController.getInstance().isReferral(),
                (PaymentError) ((PaymentViewModel) getViewState()).getLastError().getValue(),
                (Integer) TransactionController.getInstance().getRetryCount().getValue(),
                (boolean[]) ((PaymentViewModel) getViewState()).getLeds().getValue());
    }

    public int getPendingOperationsCount() {
        return pendingStore.getPendingCount();
    }

    /**
     * With a custom amount in preloaded mode, that amount converted to cents is used; otherwise
     * the controller's final amount is normalised and parsed.
     */
    public int getAmountInCents() {
        if (getController().getCustomAmount() != null && preloadedMode) {
            return ConfigUtils.toCents(getPreloadedAmount());
        }
        return AmountParser.parse(null, AmountParser.normalize(getController().getFinalAmount()), null);
    }

    public boolean isSoftPos() {
        return controller.isSoftPos();
    }

    public final void logOrderFlow(String message) {
        flowLogger.get().log(FlowType.ORDER_FLOW, 120001, null, message);
    }

    public void setCustomerReference(String reference) {
        controller.setCustomerReference(reference);
    }

    /**
     * The use case's resulting payments are submitted one by one through updateNextTransaction; an
     * error only shows its message.
     */
    public final void completeAadeTransactions(List<String> ids) {
        UseCaseRunner.execute(this, ids, ((CompleteAadeTransactionsUseCase) completeAadeUseCase.get())::execute,
                result -> updateNextTransaction(result.getPayments().iterator()),
                error -> showMessage(error.getMessage()));
    }

    /**
     * Any one reason is enough: a forced display, a referral, the CLSS_REFER_CONSUMER_DEVICE
     * error, more than two retries (3 qualifies, 2 does not), or all LEDs lit.
     */
    public final boolean needsCardHelp(boolean forced, boolean referral, PaymentError error, Integer retries,
            boolean[] leds) {
        int referConsumerDevice = error != null && error.code == ErrorCode.CLSS_REFER_CONSUMER_DEVICE ? 1 : 0;
        int tooManyRetries = retries != null && retries.intValue() > 2 ? 1 : 0;
        return referral || referConsumerDevice != 0 || forced || tooManyRetries != 0 || allTrue(leds);
    }

    public int getSavedTipPercentage() {
        Integer percentage = savedTipPercentage;
        if (percentage != null) {
            return percentage;
        }
        return 0;
    }

    /**
     * A custom amount wins over the session's preloaded amount.
     */
    public String getPreloadedAmount() {
        if (getController().getCustomAmount() != null) {
            return getController().getCustomAmount();
        }
        return getController().getSession().getData().getPreloadedAmount();
    }

    public boolean isPrinterAvailable() {
        return controller.isPrinterAvailable();
    }

    /**
     * Resets the session, then lists the controller's applications for the new mode.
     */
    public void setPreloadedModeAndRefresh(boolean preloadedMode) {
        this.preloadedMode = preloadedMode;
        resetSession();
        ((PaymentViewModel) getViewState())
                .setApplications(((PosTransactionController) getController()).getApplications(preloadedMode));
    }

    public void selectTransaction(TransactionsResponse.Item item) {
        getController().selectTransaction(item);
    }

    /**
     * The option code is 3 for several ids and 2 for one; setSelectedOptionCode turns either into
     * null if installments are not allowed.
     */
    public final void runClassicAadeSale(List<String> ids) {
        setSelectedOptionCode(ids.size() > 1 ? 3 : 2);
        UseCaseRunner.execute(this, ids, ((ClassicAadeSaleUseCase) classicAadeSaleUseCase.get())::execute,
                this::onReceiptsRegistered, error -> showMessage(error.getMessage()));
    }

    /**
     * True only for an available status on a data connection that reports DISCONNECTED; a null
     * status gives false.
     */
    public boolean isDataDisconnected() {
        NetworkStatus status = getNetworkStatus();
        return status != null && status.isAvailable() && status.getType() == ConnectionType.DATA
                && status.getState() == ConnectionState.DISCONNECTED;
    }

    public SpannableString getAmountText() {
        return formatAmountText(true);
    }

    public Set<SelectedTransaction> getSelectedTransactions() {
        return selectedTransactions;
    }

    public LiveData<Boolean> getScreenLockedLiveData() {
        return ((PosTransactionController) controller).getScreenLocked();
    }

    public boolean needsParametersUpdate() {
        return controller.needsParametersUpdate();
    }

    public void setNavigator(PaymentsNavigator navigator) {
        this.navigator = navigator;
    }

    public final void registerAadeReceipts(List<String> ids) {
        UseCaseRunner.execute(this, ids, ((RegisterAadeReceiptsUseCase) registerReceiptsUseCase.get())::execute,
                this::onReceiptsRegistered, error -> showMessage(error.getMessage()));
    }

    /**
     * Needs the cloud enabled and a configuration with an endpoint; a missing configuration counts
     * as not configured.
     */
    public final boolean canStartCloudProtocol() {
        TerminalPreferences preferences = getController().getPreferences();
        int configured = preferences.getCloudConfig() != null
                && preferences.getCloudConfig().getEndpoint() != null ? 1 : 0;
        return preferences.isCloudEnabled() && configured != 0;
    }

    /**
     * An accepted DCC offer is shown in the offer's currency, with the amount shifted to minor
     * units by that currency's fraction digits, for example 12.34 with two digits becoming 1234.
     * Otherwise the view's amount text and the terminal currency are used. A currency without
     * fraction digits is formatted from the view's amount text in the terminal currency, whichever
     * branch chose it.
     */
    public SpannableString buildAmountText() {
        SessionTransactionData data = transactionDataProvider.getData();
        DccData dcc = data.getDccData();
        Currency currency;
        String amount;
        if (dcc != null && data.isDccAccepted()) {
            currency = AmountFormatter.currencyOf(dcc.getCurrencyCode());
            amount = dcc.getAmount().movePointRight(currency.getDefaultFractionDigits()).toPlainString();
        } else {
            amount = getViewState().getAmountText();
            currency = controller.getPreferences().getCurrency();
        }
        if (AmountFormatter.hasFractionDigits(currency)) {
            return AmountFormatter.formatMinorAmount(amount, controller.getPreferences().getLocale(), currency);
        }
        return AmountFormatter.formatAmount(getViewState().getAmountText(), controller.getPreferences().getLocale(),
                controller.getPreferences().getCurrency());
    }

    /**
     * A null value text gets the largest style; otherwise compact layouts get the smaller one.
     */
    public int getAmountStyle(boolean compact) {
        if (buildAmountValueText() == null) {
            return com.daltatec.spoc.payapp.R.style.Text_Bold_XXXSuperHuge;
        }
        if (compact) {
            return com.daltatec.spoc.payapp.R.style.Text_Bold_XHuge;
        }
        return com.daltatec.spoc.payapp.R.style.Text_Bold_XSuperHuge;
    }

    public boolean isReceiptAutoPrint() {
        return settings.get().getReceiptAutoPrint().get().booleanValue();
    }

    /**
     * Only a success has an effect, setting the calculated tip and marking the amount confirmed.
     */
    public void calculateTip(Amount amount) {
        ((PosTransactionController) getController()).calculateTip(amount, new ResultCallback<CardEvent.TipEvent>() {
            @Override
            public void onConnectionError() {}

            @Override
            public void onFailure(UpdateEvent.Failure<CardEvent.TipEvent> failure) {}

            @Override
            public void onSuccess(UpdateEvent.Success<CardEvent.TipEvent> success) {
                String tip = String.valueOf(success.result.tip);
                PaymentsViewModel.this.getViewState().setTip(tip);
                PaymentsViewModel.this.getViewState().setAmountConfirmed(Boolean.TRUE);
            }

            @Override
            public void onLoading(UpdateEvent.Loading<CardEvent.TipEvent> loading) {}
        });
    }

    public void setProfile(MerchantProfile profile) {
        getController().setProfile(profile);
    }

    /**
     * Any earlier timer is cancelled first. A delay of zero or less starts none; otherwise, when
     * it fires, the PIN state 5 is posted to the main thread, since Timer runs its tasks on its
     * own thread.
     */
    public void startPinTimeout() {
        cancelPinTimeout();
        long delay = ConfigUtils.getPinTimeout(getController().getSession().getData().getTransactionType());
        if (delay > 0L) {
            (pinTimeoutTimer = new Timer()).schedule(new TimerTask() {
                @Override
                public void run() {
                    if (pinTimeoutTimer == null) {
                        return;
                    }
                    MainThread.post(() -> PaymentsViewModel.this.getViewState().setPinState(5));
                }
            }, delay);
        }
    }

    public void cancelPinTimeout() {
        Timer timer = pinTimeoutTimer;
        if (timer != null) {
            timer.cancel();
            pinTimeoutTimer = null;
        }
    }

    /**
     * With hideWhenNoTip, a tip percentage of 0 gives an empty text; a missing percentage would
     * fail on unboxing.
     */
    public SpannableString formatAmountText(boolean hideWhenNoTip) {
        if (hideWhenNoTip
                && ((Integer) ((PaymentViewModel) getViewState()).getTipPercentage().getValue()).intValue() == 0) {
            return SpannableString.valueOf("");
        }
        return buildAmountText();
    }

    public Double getSurchargeAmount() {
        return viewState.getSurcharge().doubleValue();
    }

    public boolean isKioskDevice() {
        return DeviceModel.INSTANCE.isKioskDevice();
    }

    /**
     * The failure and the guard's dismissal are posted to the main thread together, so the failure
     * is recorded before the PIN screen goes away.
     */
    public void onPinLeakRisk() {
        MainThread.post(() -> {
            TransactionController.getInstance().markFailed(getController(),
                    new PaymentError(ErrorCode.ERROR_ACCESSIBILITY_PIN_LEAK_RISK));
            PinScreenGuard guard = pinScreenGuard;
            if (guard != null) {
                guard.dismiss();
            }
        });
    }

    public void showOverlay() {
        loadingState.update(Boolean.TRUE);
    }

    /**
     * An empty selection does nothing. Otherwise the type of whichever element findAny returns
     * chooses the route for the whole set, and the ids are stored on the session so the paid
     * updates can use them later.
     */
    public void processSelectedTransactions() {
        SelectedTransaction first = (SelectedTransaction) selectedTransactions.stream().findAny().orElse(null);
        if (first == null) {
            return;
        }
        receiptsInProgress = true;
        List ids = selectedTransactions.stream().map(SelectedTransaction::getId).collect(Collectors.toList());
        getController().getSession().setSelectedIds(ids);
        switch (first.getType()) {
            case CLASSIC_AADE_SALE:
                runClassicAadeSale(ids);
                return;
            case INTEGRATED_WITH_AADE_COMPLETION:
                completeAadeTransactions(ids);
                return;
            default:
                registerAadeReceipts(ids);
                return;
        }
    }

    /**
     * The request is stored and its full-amount flag copied to the session before the controller
     * cancels, using the shared cancel callback.
     */
    public void cancelTransaction(TransactionRequest request) {
        controller.setTransactionRequest(request);
        controller.getSession().getData().setFullAmount(Boolean.TRUE.equals(request.isFullAmount()));
        ((PosTransactionController) controller).cancelTransaction(request, false, createCancelCallback());
    }

    public AmountInputFormatter createAmountFormatter() {
        return new AmountInputFormatter(controller.getPreferences().getLocale(),
                controller.getPreferences().getCurrency(), new RoundingPolicy());
    }

    public TransactionRequest getCurrentTransaction() {
        return paymentStoreModel.get().getCurrentTransaction();
    }

    public boolean isKatemediaV03() {
        return DeviceModel.INSTANCE.isKioskDevice() && KatemediaVersion.INSTANCE.isV03();
    }

    /**
     * The index must be within the applications' list. The application id is set only when that
     * entry has one, and the session index is kept only outside preloaded mode.
     */
    public void selectApplication(int index) {
        List<CardApplication> applications = (List) ((PaymentViewModel) getViewState()).getApplications()
                .getValue();
        if (applications != null && applications.get(index).getAid() != null) {
            getController().setApplicationId(applications.get(index).getAid());
        }
        if (!preloadedMode) {
            getController().getSession().setApplicationIndex(index);
        }
    }

    public void loadAutoPrintSetting(ValueConsumer<Boolean> consumer) {
        launchSuspend(continuation -> printSettings.get().isAutoPrintEnabled(continuation), result -> {
            consumer.accept(Boolean.TRUE.equals(result));
            return Unit.INSTANCE;
        }).start();
    }

    /**
     * A null protocol stops the manager; any other protocol is put to use.
     */
    public void setProtocol(IntegrationProtocol protocol) {
        if (protocol != null) {
            protocolManager.get().use(protocol);
            return;
        }
        protocolManager.get().stop();
    }

    public void voidTransaction(TransactionResult result, boolean fullVoid) {
        ((PosTransactionController) controller).voidTransaction(result, fullVoid, createCancelCallback());
    }

    public AmountTextFormatter createCurrencyFormatter() {
        return new AmountTextFormatter(controller.getPreferences().getCurrency(), new RoundingPolicy());
    }

    public void findTransaction(String orderCode, LookupPurpose purpose) {
        lookupTransaction(orderCode, purpose, navigator);
    }

    public boolean isMultibancoEnabled() {
        return controller.isMultibancoEnabled();
    }

    public void setMagstripeEntry() {
        AppState.get().getSession().getData().setEntryMode("07", 7);
        getController().setMagstripe(true);
    }

    public void setFullAmount(boolean fullAmount) {
        AppState.get().getSession().getData().setFullAmount(fullAmount);
    }

    public void sendMbWayTransaction(String phoneNumber) {
        onTransactionState(ScreenState.Initial.INSTANCE, null, phoneNumber);
    }

    /**
     * Also clears the expired flag, so the validation screen does not stay expired after the timer
     * is cancelled.
     */
    public void cancelValidationTimer() {
        getViewState().setValidationExpired(false);
        Logger2.debug("PaymentsViewModel cancelValidationTimer");
        if (validationScreenTimer != null) {
            Logger2.debug("PaymentsViewModel cancelValidationTimer validationScreenTimer != null");
            validationScreenTimer.cancel();
            validationScreenTimer = null;
        }
    }

    public String getEnteredAmount() {
        return viewState.getAmountText();
    }

    /**
     * Reports every outcome to the given navigator rather than the stored one; a connection error
     * and a failure both count as a failed load.
     */
    public void lookupTransaction(String orderCode, LookupPurpose purpose, PaymentsNavigator target) {
        ((PosTransactionController) controller).findTransaction(orderCode, null, null, null,
                new ResultCallback<CardEvent.TransactionLookupEvent>() {
                    @Override
                    public void onConnectionError() {
                        target.onTransactionLoadFailed();
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent.TransactionLookupEvent> failure) {
                        target.onTransactionLoadFailed();
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent.TransactionLookupEvent> success) {
                        target.onTransactionLoaded(success.result, purpose);
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent.TransactionLookupEvent> loading) {
                        target.onTransactionLoading();
                    }
                });
    }

    public boolean isLimitedMerchant() {
        return accountMode.get().isLimitedMerchant();
    }

    /**
     * The whole store is cleared only when the acknowledgement is accepted.
     */
    public void acknowledgeMessage(String messageId, int type) {
        if (pendingMessageStore.get().acknowledge(messageId, type)) {
            pendingMessageStore.get().clear();
        }
    }

    public void setEmail(String email) {
        viewState.setEmail(email);
        controller.setEmail(email);
    }

    /**
     * Refreshes and marks processing before the charge runs inside an AsyncCall. A success
     * completes the transaction with its order and status codes, when present. A failed result
     * reports the failure, noting whether it was a connection error, and records it when the
     * report returns. A thrown error becomes UNEXPECTED with its message.
     */
    public final void charge(ChargeOption option, String token) {
        Callback<Throwable> onError = error -> TransactionController.getInstance().markFailed(getController(),
                new PaymentError(ErrorCode.UNEXPECTED, error != null ? error.getMessage() : "unexpected error"));
        navigator.refresh();
        TransactionController.getInstance().markProcessing();
        AsyncCall.of(() -> executeCharge(option, token)).onSuccess(result -> {
            if (result instanceof OperationResult.Success) {
                OperationResult.Success success = (OperationResult.Success) result;
                completeTransaction(
                        success.getValue() != null ? ((TransactionResult) success.getValue()).getOrderCode() : null,
                        success.getValue() != null ? ((TransactionResult) success.getValue()).getStatusCode() : null,
                        null, null, createResultListener());
                return;
            }
            OperationResult.Failure failure = result.asFailure();
            boolean connectionError = failure.getValue().code == ErrorCode.CONNECTION_ERROR;
            reportFailure(connectionError, unit -> onOperationFailed(failure));
        }).onError(onError::call).run();
    }

    public void captureTransaction(TransactionRequest request) {
        controller.setTransactionRequest(request);
        ((PosTransactionController) controller).captureTransaction(request, createCaptureCallback());
    }

    public double getAmountValue() {
        return getViewState().getAmountValue();
    }

    /** Makes an operation of work for the screen owner; nothing runs until it is started. */
    public <T> Operation<T> runOperation(ScreenOwner owner, Supplier<OperationResult<T>> work) {
        return new Operation<>(owner, work);
    }

    public final Operation<TransactionDetailsQuery.Result> fetchTransactionDetails(ScreenOwner owner,
            String transactionId, String orderCode, String reference, String clientReference) {
        return runOperation(owner, () -> ((PosTransactionController) controller)
                .fetchTransactionDetails(transactionId, orderCode, reference, clientReference));
    }

    /**
     * An unsupported action type is cleared from the controller, and an UNSUPPORTED error with the
     * localized message is returned; null means the action can go ahead.
     */
    public PaymentError checkActionSupported(Context context) {
        TransactionRequest request = paymentStoreModel.get().getCurrentTransaction();
        if (request != null && request.getActionType() != null
                && !controller.isActionSupported(request.getActionType())) {
            PaymentError error = new PaymentError();
            error.message = context.getString(com.daltatec.spoc.payapp.R.string.action_not_supported);
            error.code = ErrorCode.UNSUPPORTED;
            controller.clearAction();
            return error;
        }
        return null;
    }

    /**
     * Only the initial state starts a transaction. With a nonzero reference it sends a card
     * transaction once per read, and a second start is logged and dropped. With a phone number it
     * sends a wallet transaction. A surcharge state goes to onSurchargeResult and a failure to
     * onLoyaltyResult; any other state throws IllegalStateException.
     */
    public final void onTransactionState(ScreenState state, Long reference, String phoneNumber) {
        Objects.requireNonNull(navigator);
        boolean defaultFlow = state instanceof ScreenState.Initial;
        if (defaultFlow && reference != null && reference.longValue() != 0L) {
            // Guards against the default flow being started twice for the same card read
            if (!defaultFlowStarted.compareAndSet(false, true)) {
                logOrderFlow("Duplicate DefaultFlow blocked for emvReference=" + reference);
                return;
            }
            logOrderFlow("Transaction state is DefaultFlow");
            sendTransaction(reference, null);
            return;
        }
        if (defaultFlow && phoneNumber != null) {
            logOrderFlow("Transaction state is MBWay");
            sendTransaction(null, phoneNumber);
            return;
        }
        if (state instanceof ScreenState.Surcharge) {
            logOrderFlow("Transaction state is SurchargeFlow");
            onSurchargeResult((ScreenState.Surcharge) state);
            return;
        }
        if (!(state instanceof ScreenState.Failure)) {
            throw new IllegalStateException("emvReference is 0");
        }
        logOrderFlow("Transaction state is LoyaltyFlow");
        onLoyaltyResult((ScreenState.Failure) state);
    }

    /**
     * The timed-out flag is set at once, while the failure is posted to the main thread and
     * recorded afterwards.
     */
    public void onPinTimeout() {
        MainThread.post(() -> TransactionController.getInstance().markFailed(getController(),
                new PaymentError(ErrorCode.NOPIN_OR_PIN_TIMEOUT)));
        AppState.get().getSession().setPinTimedOut(true);
    }

    public void logFlowError(FlowType flowType, FlowResult result) {
        flowLogger.get().logError(flowType, result, TransactionController.getInstance().getTraceData());
        diagnosticsReporter.get().report(new DiagnosticsEvent(result.getId(), result.getMessage(), null,
                flowLogger.get().getFlowId(flowType)));
    }

    public void capturePreauth(TransactionResult result, int captureCount) {
        ((PosTransactionController) controller).capturePreauth(result, captureCount, createCaptureCallback());
    }

    public SpannableString getAmountValueText() {
        return formatAmountValueText(true);
    }

    /**
     * The order code is passed in the reference slot of the lookup. A null result reports
     * GET_TRANSACTIONS_ERROR when onFailure is given. A result whose order code matches goes to
     * onLoaded, and one with a parent loads the parent; anything else ends without a callback.
     */
    public void loadTransactionsByReference(ScreenOwner owner, String orderCode, String clientReference,
            Callback<OperationResult.Failure<TransactionDetailsQuery.Result>> onFailure,
            Callback<OperationResult.Success<ReceiptPrint.TransactionPrint>> onPrinted,
            Callback<OperationResult.Success<TransactionDetailsQuery.Result>> onLoaded) {
        fetchTransactionDetails(owner, null, null, orderCode, clientReference).onStart(started -> {
            showProgress("", getContext().getString(com.daltatec.spoc.payapp.R.string.fetching_transactions));
            setLoading(Boolean.TRUE);
        }).onSuccess(success -> {
            TransactionDetailsQuery.Result result = (TransactionDetailsQuery.Result) success.getValue();
            if (result == null) {
                if (onFailure != null) {
                    onFailure.call(new OperationResult.Failure<>(
                            new PaymentError(ErrorCode.GET_TRANSACTIONS_ERROR, "Transaction data is null")));
                    return;
                }
            } else {
                if (orderCode != null && orderCode.equals(
                        ((TransactionDetailsQuery.Result) success.asSuccess().getValue()).item.getOrderCode())) {
                    onLoaded.call(success);
                    return;
                }
                if (result.item.getParentId() != null) {
                    loadParentTransaction(owner, result.item, onPrinted, onLoaded);
                }
            }
        }).onFailure(onFailure).onRetry(() -> loadTransactionsByReference(owner, orderCode, clientReference,
                onFailure, onPrinted, onLoaded)).start();
    }

    public boolean isEligible(TransactionRequest request) {
        return eligibilityChecker.get().isEligible(request);
    }

    /**
     * Clears the guard, shows the error, ends loading, resets the update schedule, stores the
     * failure flag and shows a FAILURE status; getParametersStatus then keeps answering FAILURE
     * until a later success clears the flag.
     */
    public final void onUpdateParametersFailed() {
        updatingParameters = false;
        showMessage(getContext().getString(com.daltatec.spoc.payapp.R.string.update_parameters_error));
        setLoading(Boolean.FALSE);
        UpdateSchedule.reset();
        new TerminalPreferences().setParametersUpdateFailed(true);
        getViewState().setParametersStatus(PaymentViewModel.ParametersStatus.FAILURE);
    }

    public void setSkipReceipt(boolean skip) {
        getTransactionSession().setSkipReceipt(skip);
    }

    /**
     * The session starts a preauth or a sale depending on the transaction type before the send is
     * tracked. A connection error is reported before the transaction is failed, and a failure is
     * reported before onTransactionFailed decides what to do.
     */
    public void sendTransaction(Long reference, String phoneNumber) {
        if (ConfigUtils.isPreauthType(AppState.get().getSession().getData().getTransactionType())) {
            AppState.get().getSession().startPreauth();
        } else {
            AppState.get().getSession().startSale();
        }
        trackEvent(AnalyticsEvent.EV_TRANSACTION_SEND.getValue());
        ((PosTransactionController) controller).sendTransaction(reference, phoneNumber,
                new ResultCallback<CardEvent.TransactionEvent>() {
                    @Override
                    public void onConnectionError() {
                        PaymentsViewModel.this.reportFailure(true, unit -> {
                            PaymentsViewModel.this.completeSession(false);
                            TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                                    new PaymentError(ErrorCode.CONNECTION_ERROR));
                            navigator.refresh();
                        });
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent.TransactionEvent> failure) {
                        PaymentsViewModel.this.reportFailure(false, unit -> onTransactionFailed(failure));
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent.TransactionEvent> success) {
                        PaymentsViewModel.this.trackEvent(AnalyticsEvent.EV_TRANSACTION_SUCCEEDED.getValue());
                        PaymentsViewModel.this.getViewState().setParametersStatus(
                                new TerminalPreferences().isParametersUpdateFailed()
                                        ? PaymentViewModel.ParametersStatus.FAILURE
                                        : PaymentViewModel.ParametersStatus.SUCCESS);
                        PaymentsViewModel.this.completeSession(true);
                        String orderCode = success.result.details.getOrderCode();
                        // The session's order code is a fallback only when the event gave none and
                        // the session's is nonzero; for example, no event code with a session code
                        // of 4521 passes "4521".
                        long sessionOrderCode = AppState.get().getSession().getData().getOrderCode();
                        PaymentsViewModel.this.completeTransaction(orderCode, success.result.details.getStatusCode(),
                                orderCode == null && sessionOrderCode != 0L ? String.valueOf(sessionOrderCode)
                                        : null,
                                success.result.details.getEmvReference(),
                                PaymentsViewModel.this.createCompletionListener(orderCode));
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent.TransactionEvent> loading) {
                        TransactionController.getInstance().markProcessing();
                        navigator.refresh();
                    }

                    // Recomputes the parameters status first. The two SCA error codes leave the
                    // sale waiting for an inserted card and only close the session. A failed
                    // loyalty redemption resets the loyalty reader and shows the redemption
                    // message 750 ms later. Any other error is tracked and recorded as the
                    // transaction's failure.
                    private void onTransactionFailed(UpdateEvent.Failure<CardEvent.TransactionEvent> failure) {
                        PaymentsViewModel.this.getViewState().setParametersStatus(
                                !new TerminalPreferences().isParametersUpdateFailed()
                                        ? PaymentViewModel.ParametersStatus.SUCCESS
                                        : PaymentViewModel.ParametersStatus.FAILURE);
                        Object result = failure.result;
                        if (((CardEvent.TransactionEvent) result).error.code != ErrorCode.SCA_DOUBLE_TAP
                                && ((CardEvent.TransactionEvent) result).error.code != ErrorCode.SCA_INSERT) {
                            if (((CardEvent.TransactionEvent) result).error.code
                                    == ErrorCode.LOYALTY_PAYMENTS_REDEMPTION_FAILED) {
                                AppComponent.get().executor().execute(() -> {
                                    paymentFeatures.get().getReaderFeatures().getLoyaltyReader().reset();
                                    backgroundExecutor.executeDelayed(() -> navigator.showRedemptionFailure(
                                            paymentFeatures.get().getRedemptionInfo().getMessage()), 750L);
                                });
                                return;
                            }
                            PaymentsViewModel.this.trackEvent(AnalyticsEvent.EV_TRANSACTION_ERROR.getValue());
                            PaymentsViewModel.this.completeSession(false);
                            TransactionController.getInstance().markFailed(PaymentsViewModel.this.getController(),
                                    ((CardEvent.TransactionEvent) failure.result).error);
                            navigator.refresh();
                            return;
                        }
                        awaitingInsertCard = true;
                        PaymentsViewModel.this.completeSession(false);
                    }
                });
    }

    public boolean isCancelFlowEnabled() {
        return ConfigUtils.isFeatureFlagEnabled();
    }

    public SpannableString buildAmountValueText() {
        return CurrencyText.totalSpan(getViewState().getAmountValue(), controller.getPreferences());
    }

    public TransactionResult getTransactionResult() {
        return getController().getTransactionResult();
    }

    /**
     * Valid with at least four characters, or when empty or null and the session allows an empty
     * PIN; "123" is never valid.
     */
    public boolean isPinValid(String pin) {
        return pin != null && pin.length() >= 4
                || (pin == null || pin.length() == 0) && getController().getSession().getData().allowsEmptyPin();
    }

    public final void onUpdateApiError(ApiResult.Error<?> error) {
        onUpdateParametersFailed();
    }

    public void setTerminalSelectionEnabled(boolean enabled) {
        terminalSelectionEnabled = enabled;
    }

    /**
     * Each intermediate loyalty state is turned into a progress runnable on the background
     * executor. The final state goes to onTransactionState with the card's reference, an error
     * becomes UNEXPECTED through errorHandler, and progress is hidden at the end. Without EMV data
     * for the reference, null raw data is passed.
     */
    public void processLoyalty(long reference) {
        LoyaltyProcessor processor = paymentFeatures.get().getLoyaltyProcessor();
        ValueConsumer<ScreenState> onState = state -> backgroundExecutor.execute(createStateRunnable(state));
        EmvData data = controller.getSession().getEmvData(reference);
        String rawData = data != null ? data.getRawData() : null;
        AsyncCall.of(() -> processor.process(rawData, onState))
                .onSuccess(state -> onTransactionState(state, reference, null))
                .onError(error -> errorHandler.call(new PaymentError(ErrorCode.UNEXPECTED, error.getMessage())))
                .onComplete(this::hideProgress).run();
    }

    /**
     * The three scheme failures show their warning once, until onParametersUpdated allows it
     * again; any other failure shows its message every time.
     */
    public final void showConfigWarning(int messageId, ConfigFailure failure) {
        switch (failure) {
            case CB_FAIL:
            case CONECS_FAIL:
            case ALL_CONFIGS_FAILED:
                if (!ParametersState.getInstance().isWarningShown()) {
                    showMessage(getContext().getString(messageId));
                    ParametersState.getInstance().setWarningShown(true);
                }
                return;
            default:
                showMessage(getContext().getString(messageId));
                return;
        }
    }

    public SpannableString formatAmountValueText(boolean hideWhenNoTip) {
        if (hideWhenNoTip
                && ((Integer) ((PaymentViewModel) getViewState()).getTipPercentage().getValue()).intValue() == 0) {
            return SpannableString.valueOf("");
        }
        return buildAmountValueText();
    }

    /**
     * Returns null for a state that carries no message; a named message shows the loyalty title
     * for that bank, and a plain message shows the default progress.
     */
    public final Runnable createStateRunnable(ScreenState state) {
        if (state instanceof ScreenState.Message.WithMessage) {
            return () -> {
                showProgress(getLoyaltyTitle(((ScreenState.Message.WithMessage) state).getName()),
                        getContext().getString(com.daltatec.spoc.payapp.R.string.transaction_loyalty_loading_desc));
                setLoading(Boolean.TRUE);
            };
        }
        if (state instanceof ScreenState.Message) {
            return this::showDefaultProgress;
        }
        return null;
    }

    public boolean isCashRegisterOrMobile() {
        return controller.isCashRegister() || controller.isMobileRegister();
    }

    /**
     * The scheme failures still leave a SUCCESS status, with a message naming the inactive scheme
     * or schemes; any other failure type gives FAILURE and the generic update error.
     */
    public final void onConfigurationError(ApiResult.Error<?> error) {
        updatingParameters = false;
        setLoading(Boolean.FALSE);
        PaymentViewModel.ParametersStatus status;
        int messageId;
        if (error.getResponse().getData().failureType == ConfigFailure.CB_FAIL) {
            status = PaymentViewModel.ParametersStatus.SUCCESS;
            messageId = com.daltatec.spoc.payapp.R.string.cb_inactive;
        } else if (error.getResponse().getData().failureType == ConfigFailure.CONECS_FAIL) {
            status = PaymentViewModel.ParametersStatus.SUCCESS;
            messageId = com.daltatec.spoc.payapp.R.string.conecs_inactive;
        } else if (error.getResponse().getData().failureType == ConfigFailure.ALL_CONFIGS_FAILED) {
            status = PaymentViewModel.ParametersStatus.SUCCESS;
            messageId = com.daltatec.spoc.payapp.R.string.cb_and_conecs_inactive;
        } else {
            status = PaymentViewModel.ParametersStatus.FAILURE;
            messageId = com.daltatec.spoc.payapp.R.string.update_parameters_error;
        }
        showConfigWarning(messageId, error.getResponse().getData().failureType);
        getViewState().setParametersStatus(status);
    }

    public void setPendingAction(boolean pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * Any earlier timer is cancelled first. When the timer fires, the EMV data is refreshed on the
     * timer's thread and the expired flag is posted to the main thread.
     */
    public void startValidationScreenTimer() {
        Logger2.debug("PaymentsViewModel startValidationScreenTimer");
        cancelValidationTimer();
        long timeout = PaymentsViewModel.validationTimeoutMillis;
        if (timeout > 0L) {
            Logger2.debug("startValidationScreenTimer() timer started");
            (validationScreenTimer = new Timer()).schedule(new TimerTask() {
                @Override
                public void run() {
                    Logger2.debug("startValidationScreenTimer() timer fired");
                    if (validationScreenTimer == null) {
                        Logger2.debug("startValidationScreenTimer() validationScreenTimer == null");
                        return;
                    }
                    PaymentsViewModel.this.refreshEmvData();
                    MainThread.post(() -> PaymentsViewModel.this.getViewState().setValidationExpired(true));
                }
            }, timeout);
        }
    }

    public boolean isDankortResponse(String responseCode) {
        return Objects.equals(responseCode, "NET_DNKRT");
    }

    /**
     * A null value text gets the larger sizes, picked by the compact flag; otherwise one size fits
     * both layouts.
     */
    public int getAmountTextSize(boolean compact) {
        if (buildAmountValueText() == null) {
            if (compact) {
                return com.daltatec.spoc.payapp.R.dimen.text_xx_super_huge;
            }
            return com.daltatec.spoc.payapp.R.dimen.text_xxx_super_huge;
        }
        return com.daltatec.spoc.payapp.R.dimen.text_x_super_huge;
    }

    /**
     * The same instance is returned on later calls, which lets cancelScheduledUpdate remove what
     * was posted.
     */
    public final Runnable getScheduledUpdateRunnable() {
        if (scheduledUpdateRunnable == null) {
            scheduledUpdateRunnable = this::refreshConfiguration;
        }
        return scheduledUpdateRunnable;
    }

    public boolean isReceiptsInProgress() {
        return receiptsInProgress;
    }

    /**
     * Only a 400 status together with error code 6000 becomes INVALID_CARD; any other error fails
     * the transaction with the request id and the body's message.
     */
    public final void onTokenError(ApiResult.Error<?> error) {
        if (error.getErrorBody().status.intValue() == HttpResponseStatus.BAD_REQUEST.code()
                && error.getErrorBody().errorCode == 6000) {
            failTransaction(new PaymentError(ErrorCode.INVALID_CARD));
            return;
        }
        failTransaction(new PaymentError(error.getRequestId(), ErrorCode.API_ERROR, error.getErrorBody().message));
    }

    public void setProtocolEnabled(boolean enabled) {
        protocolManager.get().setEnabled(enabled);
    }

    /**
     * Built on first use by the synchronized getter, so concurrent first calls create a single
     * instance.
     */
    private ProtocolSettings protocolSettings;

    /**
     * The external protocols the integrations settings switch, one on at a time: FROB and OPI, each
     * kept in its SettingsPreferences flag. Built on first use.
     */
    public synchronized ProtocolSettings getProtocolSettings() {
        if (protocolSettings == null) {
            SettingsPreferences preferences = SettingsPreferences.getInstance();
            protocolSettings = new ProtocolSettings(new java.util.LinkedHashSet<>(List.of(
                new PreferenceProtocol(ProtocolType.FROB, preferences.getFrobEnabled(), true,
                    com.daltatec.spoc.payapp.R.string.protocol_frob),
                new PreferenceProtocol(ProtocolType.OPI, preferences.getOpiEnabled(), true,
                    com.daltatec.spoc.payapp.R.string.protocol_opi))));
        }
        return protocolSettings;
    }

    /**
     * Resets the PIN flag, the insert-card wait and the default-flow guard, records whether this
     * is an info request, tracks and starts card presentment, and dispatches each card event the
     * reader reports.
     */
    public void startWaitingForCard(CardReadMode mode, boolean infoOnly) {
        loadTerminalInfo();
        getViewState().setPinEntered(null);
        awaitingInsertCard = false;
        defaultFlowStarted.set(false);
        getController().getSession().setInfoRequest(infoOnly);
        trackEvent(AnalyticsEvent.EV_CARDPRESENTMENT_STARTED.getValue());
        getController().getSession().startCardPresentment();
        ((PosTransactionController) controller).startWaitingForCard(getViewState().getAmount(),
                getViewState().getTransactionType(), mode, new ResultCallback<CardEvent>() {
                    @Override
                    public void onConnectionError() {
                        navigator.onConnectionError();
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent> failure) {
                        // The SCA errors are only logged here; sendTransaction's failure path has
                        // already set the insert-card wait for them.
                        Object result = failure.result;
                        if (((CardEvent) result).error != null
                                && ((CardEvent) result).error.code == ErrorCode.SCA_DOUBLE_TAP) {
                            Logger2.info("Double Sca Event");
                            return;
                        }
                        if (((CardEvent) result).error != null
                                && ((CardEvent) result).error.code == ErrorCode.SCA_INSERT) {
                            Logger2.info("Insert Sca Event");
                            return;
                        }
                        if (PaymentsViewModel.this.asksForChip((CardEvent) result)) {
                            Logger2.info("startWaitingForCard onError ErrorEvent.USE_CHIP");
                            PaymentsViewModel.this.onUseChipRequested();
                            return;
                        }
                        Logger2.info("startWaitingForCard onError else");
                        navigator.showError(failure.result.error);
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent> success) {
                        Logger2.debug("onSuccess() called with: result = [" + String.valueOf(success.result) + "]");
                        Object result = success.result;
                        if (result instanceof CardEvent.PreparedDataEvent) {
                            CardEvent.PreparedDataEvent prepared = (CardEvent.PreparedDataEvent) result;
                            Logger2.info("Transaction PrepareData : %s", prepared.reference);
                            PaymentsViewModel.this.trackEvent(AnalyticsEvent.EV_CARDREAD_SUCCEEDED.getValue());
                            // A card read that arrives after the transaction was cancelled is
                            // logged and dropped before anything is marked.
                            if (!TransactionController.getInstance().isActive()) {
                                ((FlowLogger) flowLogger.get()).log(FlowType.ORDER_FLOW,
                                        PaymentSession.CANCELLED_EVENT_CODE, "Transaction already cancelled",
                                        "Card read succeeded after the transaction was cancelled, ignore it");
                                return;
                            }
                            TransactionController.getInstance().markCardRead();
                            // Demo mode is checked before the info flags, so a demo read never
                            // requests tokens or loyalty.
                            if (PaymentsViewModel.this.isDemoMode()) {
                                PaymentsViewModel.this.runDemoTransaction();
                                return;
                            }
                            if (infoOnly) {
                                PaymentsViewModel.this.completeInfoTransaction(prepared.reference);
                                return;
                            }
                            if (TransactionController.getInstance().isInfoRequest()) {
                                PaymentsViewModel.this.requestInfoTokenForCard(prepared.reference);
                                return;
                            }
                            TransactionRequest request = PaymentsViewModel.this.getCurrentTransaction();
                            if (request != null && request.getOptions().requiresToken()
                                    && request.getToken() == null) {
                                PaymentsViewModel.this.requestToken(prepared.reference, false);
                                return;
                            }
                            PaymentsViewModel.this.processLoyalty(prepared.reference);
                            return;
                        }
                        if (result instanceof CardEvent.ContactlessEvent) {
                            PaymentsViewModel.this.getViewState().setContactless(success.result.state);
                            return;
                        }
                        if (result instanceof CardEvent.OfflineEvent) {
                            // An offline event with its state set declines the transaction;
                            // without it, the transaction is marked processing.
                            if (((CardEvent) result).state) {
                                TransactionController.getInstance().markFailed(
                                        PaymentsViewModel.this.getController(),
                                        new PaymentError(ErrorCode.OFFLINE_DECLINE_RESPONSE));
                                return;
                            }
                            TransactionController.getInstance().markProcessing();
                            return;
                        }
                        if (result instanceof CardEvent.ApplicationDataEvent) {
                            CardEvent.ApplicationDataEvent applicationData = (CardEvent.ApplicationDataEvent) result;
                            PaymentsViewModel.this.onApplicationData(applicationData);
                            return;
                        }
                        if (result instanceof CardEvent.CardCheckRequestEvent) {
                            CardEvent.CardCheckRequestEvent request = (CardEvent.CardCheckRequestEvent) result;
                            TransactionController.getInstance().markCardRead();
                            PaymentsViewModel.this.checkCard(request.cardNumber, request.reference);
                            return;
                        }
                        if (result instanceof CardEvent.StatusEvent) {
                            CardEvent.StatusEvent statusEvent = (CardEvent.StatusEvent) result;
                            Logger2.info("data.status: %s", statusEvent.status);
                            // ENTER_PIN statuses are not forwarded here; every status, including
                            // ENTER_PIN, still updates the reader-busy flag.
                            if (statusEvent.status == PaymentProcessor.TransactionState.CONFIGURE_DEVICE) {
                                PaymentsViewModel.this.setDeviceConfigurationRequired(true);
                            }
                            if (statusEvent.status != PaymentProcessor.TransactionState.ENTER_PIN) {
                                TransactionController.getInstance().setStatus(statusEvent.status);
                                navigator.showPinStatus(TransactionController.getInstance().getPinStatus());
                                if (((PosTransactionController) controller).isPinConfirmationEnabled()
                                        && statusEvent.status == PaymentProcessor.TransactionState.PIN_SUCCESS) {
                                    PaymentsViewModel.this.getViewState().setPinEntered(Boolean.TRUE);
                                }
                            }
                            PaymentsViewModel.this.getViewState()
                                    .setReaderBusy(statusEvent.status == PaymentProcessor.TransactionState.DATECS_BUSY);
                            return;
                        }
                        if (result instanceof CardEvent.LedEvent) {
                            CardEvent.LedEvent leds = (CardEvent.LedEvent) result;
                            boolean[] states = {leds.first, leds.second, leds.third, leds.fourth};
                            Logger2.info("Transaction LedData : %s %s %s %s", states[0], states[1], states[2],
                                    states[3]);
                            PaymentsViewModel.this.getViewState().setLeds(states);
                            return;
                        }
                        if (result instanceof CardEvent.StartReadingEvent) {
                            Logger2.info("Transaction StartReading");
                            navigator.onStartReading();
                            return;
                        }
                        if (result instanceof CardEvent.PinTriesEvent) {
                            // Only the last-try and two-or-more-tries values change the PIN state;
                            // any other value does nothing.
                            PaymentSession.PinTries tries = ((CardEvent.PinTriesEvent) result).tries;
                            if (tries == PaymentSession.PinTries.LAST_TRY) {
                                PaymentsViewModel.this.getViewState().setPinState(2);
                                return;
                            }
                            if (tries == PaymentSession.PinTries.TWO_OR_MORE_TRIES) {
                                PaymentsViewModel.this.getViewState().setPinState(1);
                                return;
                            }
                        } else {
                            // Handled only while the sale is waiting for an inserted card, and the
                            // wait is cleared at once. A cancelled transaction or an ABORTED last
                            // error stops here. Otherwise the flow type is reset if a restart was
                            // requested, the display message is cleared and the read restarts.
                            if (result instanceof CardEvent.UseChipEvent && awaitingInsertCard) {
                                awaitingInsertCard = false;
                                if (TransactionController.getInstance().isCancelled()) {
                                    ((FlowLogger) flowLogger.get()).log(FlowType.ORDER_FLOW,
                                            PaymentSession.CANCELLED_EVENT_CODE, "Transaction already cancelled",
                                            "USE_CHIP after the transaction was cancelled, ignore it, hasToRestartWaitingForInsertCard: "
                                                    + restartWaitingForInsertCard);
                                    restartWaitingForInsertCard = false;
                                    return;
                                }
                                if (TransactionController.getInstance().getLastError() != null) {
                                    ErrorCode lastCode = TransactionController.getInstance().getLastError().code;
                                    ErrorCode aborted = ErrorCode.ABORTED;
                                    if (lastCode == aborted) {
                                        restartWaitingForInsertCard = false;
                                        PaymentsViewModel.this.getViewState().setCardError(new PaymentError(aborted));
                                        return;
                                    }
                                }
                                if (restartWaitingForInsertCard) {
                                    restartWaitingForInsertCard = false;
                                    TransactionController.getInstance().setFlowType(
                                            PaymentsViewModel.this.getController().isSecondaryReader() ? 2 : 0);
                                    PaymentsViewModel.this.getViewState()
                                            .setCardError(new PaymentError(ErrorCode.USE_CHIP));
                                }
                                PaymentsViewModel.this.getViewState().setDisplayMessage(null);
                                navigator.restartCardReading();
                                return;
                            }
                            Object event = success.result;
                            if (event instanceof CardEvent.CardRemovedEvent) {
                                navigator.onCardRemoved();
                                return;
                            }
                            if (event instanceof CardEvent.DisplayEvent) {
                                CardEvent.DisplayEvent display = (CardEvent.DisplayEvent) event;
                                PaymentsViewModel.this.getViewState().setDisplayMessage(display.message);
                                return;
                            }
                            if (event instanceof CardEvent.DccEvent) {
                                CardEvent.DccEvent dcc = (CardEvent.DccEvent) event;
                                PaymentsViewModel.this.onDccOffer(dcc);
                                return;
                            }
                            if (event instanceof CardEvent.SurchargeEvent) {
                                CardEvent.SurchargeEvent surcharge = (CardEvent.SurchargeEvent) event;
                                PaymentsViewModel.this.onSurcharge(surcharge);
                            }
                        }
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent> loading) {}
                });
    }

    /**
     * Compares exactly, with case, against three response codes; null matches none.
     */
    public boolean isCancellableResponse(String responseCode) {
        return Objects.equals(responseCode, "NET_CNCS") || Objects.equals(responseCode, "NET_CBNC")
                || Objects.equals(responseCode, "NET_CBAE");
    }

    /**
     * Any exception while formatting is logged and reported with code 120000, and null is returned
     * in that case.
     */
    public String getAmountWithSymbol(Double amount, boolean symbolPrefix) {
        Locale locale = null;
        Currency currency = null;
        try {
            locale = controller.getPreferences().getLocale();
            currency = controller.getPreferences().getCurrency();
            if (!symbolPrefix) {
                return formatWithSymbolSuffix(amount, locale, currency);
            }
            return formatWithSymbolPrefix(amount, locale, currency);
        } catch (Exception e) {
            String details = "Unable to get amount with symbol. Amount: " + amount + ", locale: " + locale
                    + ", currency: " + currency + ", isSymbolPrefix: " + symbolPrefix;
            Logger2.error(e, details);
            errorReporter.get().report(120000, e.getMessage(), details);
            return null;
        }
    }

    /**
     * The same instance is posted and later removed by cancelAutoUpdate.
     */
    public final Runnable getAutoUpdateRunnable() {
        if (autoUpdateRunnable == null) {
            autoUpdateRunnable = this::updateParameters;
        }
        return autoUpdateRunnable;
    }

    public boolean isPendingAction() {
        return pendingAction;
    }

    /**
     * A null response fails the transaction; otherwise the token is merged into the session before
     * the navigator starts the refund.
     */
    public final void onGetTokenForRefundSuccess(TokenResponse response, String maskedPan, String token,
            int refundType) {
        if (response == null) {
            Logger2.warn("onGetTokenForRefundSuccess: response is null while it can't");
            failTransaction(new PaymentError(ErrorCode.UNEXPECTED_NO_MSG));
            return;
        }
        Logger2.debug("onGetTokenForRefundSuccess");
        SessionTransactionData data = PaymentSession.getInstance().getData();
        data.setToken(TokenMapper.map(response, data.getToken()));
        navigator.startRefund(maskedPan, token, refundType);
    }

    /**
     * Stores the set and publishes its size; a null set would fail on size().
     */
    public void setSelectedTransactions(Set<SelectedTransaction> selectedTransactions) {
        this.selectedTransactions = selectedTransactions;
        selectionCount.update(selectedTransactions.size());
    }

    /** Voids the sale for its whole amount: a new transaction of flow type 1 (a cancel, whose result reads "Cancel completed"). */
    public void startVoid(TransactionsResponse.Item item) {
        // Math.round on the amount times 100 gives cents, for example 12.5 gives 1250; this is
        // taken before reset clears the screen.
        long cents = Math.round(item.getAmount() * 100);
        reset();
        TransactionController.getInstance().startSaleWithMode(1);
        TransactionController.getInstance().setMode(1);
        getViewState().setAmount((double) cents);
        loadCancelTransaction(item, new TransactionRequest(item.getId(), item.getOrderCode(), null, null, null,
            TransactionAction.CANCEL, cents, 0, false, Boolean.TRUE, null, null, new TransactionRequest.Options(false, false, false)),
            TransactionAction.CANCEL);
    }

    /**
     * Ends offline mode once the back end answers again (CheckIfSafExitPossibleUseCase, for the
     * reason given): the kept sales are sent and onEnded told how they went; null where it does not answer.
     */
    public void endOfflineMode(SafExitType reason, Callback<SafTransactionRepository.Forwarded> onEnded) {
        SafTransactionRepository saf = AppContainer.getInstance().getSafRepository();
        this.<Boolean>launchSuspend(continuation -> new CheckIfSafExitPossibleUseCase(saf, new DispatcherProvider())
            .invoke(new CheckIfSafExitPossibleUseCase.CheckIfSafExitPossibleParams(java.util.UUID.randomUUID().toString(),
                reason), continuation), reachable -> {
                    // An unreachable back end reports null right away; a reachable one forwards
                    // all kept sales and passes the result to onEnded.
                    if (!reachable) {
                        onEnded.call(null);
                        return kotlin.Unit.INSTANCE;
                    }
                    AsyncCall.of(saf::forwardAll).onSuccess(onEnded).run();
                    return kotlin.Unit.INSTANCE;
                }).start();
    }

    /** Captures the pre-authorisation for the amount (minor units): flow type 3, whose result reads "Pre-authorisation captured". */
    public void startCapture(TransactionsResponse.Item item, long cents) {
        // The request is built before reset, which does not touch it, and is stored on the
        // controller before the capture lookup runs.
        TransactionRequest request = new TransactionRequest(item.getId(), item.getOrderCode(), null, null, null,
            TransactionAction.CAPTURE_PREAUTH, cents, 0, true, Boolean.FALSE, null, null, new TransactionRequest.Options(false, false, false));
        reset();
        TransactionController.getInstance().startSaleWithMode(3);
        getViewState().setAmount((double) cents);
        setTransactionRequest(request);
        loadCaptureTransaction(item, request, TransactionAction.CAPTURE_PREAUTH);
    }

    /**
     * Refunds the amount (minor units) of the sale to the card presented, whose read starts: a cancel of
     * flow type 1 in the refund mode (2), "Refund completed", or "Partial refund completed" under the sale's amount.
     * The read voids the sale instead only for the void of a sale on a domestic network (onRefundWithoutCancel),
     * whose result it is given; a refund (null) refunds its amount.
     */
    public void startRefund(TransactionsResponse.Item item, long cents, TransactionResult voided) {
        // The full-amount flag holds when the cents equal the sale's rounded amount; for a 20.00
        // sale, 2000 is full and 1500 is partial.
        TransactionRequest request = new TransactionRequest(item.getId(), item.getOrderCode(), null, null, null,
            TransactionAction.CANCEL, cents, 0, true, cents == Math.round(item.getAmount() * 100), null, null,
            new TransactionRequest.Options(false, false, false));
        reset();
        TransactionController.getInstance().startSaleWithMode(1);
        TransactionController.getInstance().setMode(2);
        getViewState().setAmount((double) cents);
        setTransactionRequest(request);
        getController().setSelectedTransaction(item);
        setTransactionResult(voided);
        // The read starts contactless with refund set and no card action, so a successful read
        // takes startCardRead's refund branch.
        startCardRead(CardReadMode.CONTACTLESS, true, false, 0, null, 0, 0, null);
    }

    /** Whether the read's failure asks for the card inserted: USE_CHIP on a device with a chip reader whose chip fallback is on. */
    private boolean asksForChip(CardEvent event) {
        return event.error != null && event.error.code == ErrorCode.USE_CHIP
                && AppState.get().getDevice().supportsChip() && !ConfigUtils.isChipFallbackDisabled();
    }

    /**
     * Derives the cancel mode from the selected transaction before reading. For a cancellable
     * response code it is 1 when the sale is voidable, null when it is neither voidable nor
     * refundable, and stays 0 when it is refundable only. Other codes give null unless the code is
     * NET_DNKRT, and without a result or selection the mode is null. The refund, deposit and
     * unreferenced-refund options also set the flow type.
     */
    public void startCardRead(CardReadMode mode, boolean refund, boolean cardAction, int refundType,
            TerminalRce selectedRce, int accountType, int operationType, String description) {
        Integer cancelMode = 0;
        TransactionsResponse.Item selected = getSelectedTransaction();
        String responseCode;
        if (getTransactionResult() != null && selected != null) {
            // Converts the selected amount to cents by multiplying by 100 and rounding to the
            // nearest cent. For example, 12.5 becomes 1250.
            getViewState().setOriginalAmount((int) Math.round(selected.getAmount() * 100.0));
            // Only a transaction with a stored result and a selection gets a cancel mode and
            // passes its response code.
            if (isCancellableResponse(selected.getResponseCode())) {
                if (selected.isVoidable()) {
                    cancelMode = 1;
                } else if (!selected.isRefundable()) {
                    cancelMode = null;
                }
            } else if (!isDankortResponse(selected.getResponseCode())) {
                cancelMode = null;
            }
            responseCode = selected.getResponseCode();
        } else {
            cancelMode = null;
            responseCode = null;
        }
        if (getChargeOptions().isCardRefund()) {
            TransactionController.getInstance().setFlowType(5);
        } else if (getChargeOptions().isCardDeposit()) {
            TransactionController.getInstance().setFlowType(6);
        } else if (getChargeOptions().isUnreferencedRefund()) {
            TransactionController.getInstance().setFlowType(7);
        }
        Amount amount = getViewState().getAmount();
        // A missing or non-positive amount leaves the session's amount as it was.
        if (amount != null && amount.getValue() > 0.0) {
            getTransactionSession().setAmount(amount);
        }
        getTransactionSession().setType(refundType);
        trackEvent(AnalyticsEvent.EV_CARDPRESENTMENT_STARTED.getValue());
        getController().getSession().startCardPresentment();
        Integer finalCancelMode;
        ((PosTransactionController) controller).startCardRead(amount, mode, refundType,
                finalCancelMode = cancelMode, responseCode, new ResultCallback<CardEvent>() {
                    @Override
                    public void onConnectionError() {
                        navigator.onConnectionError();
                    }

                    @Override
                    public void onSuccess(UpdateEvent.Success<CardEvent> success) {
                        Object result = success.result;
                        // A successful refund-style read marks the card read and moves the session
                        // to step 1. Send-money flows either request an unreferenced-refund token
                        // or charge with the selected option. Refunds either request a token, void
                        // when a cancel mode was found, or start the refund screen. Card actions
                        // open their screen. The session is closed as successful after any of
                        // these.
                        if (result instanceof CardEvent.RefundCardReadEvent) {
                            CardEvent.RefundCardReadEvent cardRead = (CardEvent.RefundCardReadEvent) result;
                            PaymentsViewModel.this.trackEvent(AnalyticsEvent.EV_CARDREAD_SUCCEEDED.getValue());
                            TransactionController.getInstance().markCardRead();
                            PaymentsViewModel.this.getTransactionSession().setStep(1);
                            if (PaymentsViewModel.this.getChargeOptions().isSendMoneyFlow()) {
                                TransactionRequest request = ((TransactionStoreModel) paymentStoreModel.get())
                                        .getCurrentTransaction();
                                if (request != null) {
                                    PaymentSession.getInstance().setMerchantReference(request.getMerchantReference());
                                    PaymentSession.getInstance().setOrderCode(request.getOrderCode());
                                }
                                if (PaymentsViewModel.this.getChargeOptions().isUnreferencedRefund() && request != null
                                        && request.getOptions().requiresToken() && request.getToken() == null) {
                                    PaymentsViewModel.this.requestUnreferencedRefundToken(cardRead.token);
                                } else {
                                    PaymentsViewModel.this.charge((ChargeOption) PaymentsViewModel.this
                                            .getChargeOptions().getChargeOption().getValue(), cardRead.token);
                                }
                            } else if (refund) {
                                TransactionRequest request = ((TransactionStoreModel) paymentStoreModel.get())
                                        .getCurrentTransaction();
                                if (request != null && request.getOptions().requiresToken()
                                        && request.getToken() == null) {
                                    PaymentsViewModel.this.requestRefundToken(cardRead.maskedPan, cardRead.token,
                                            refundType);
                                } else if (finalCancelMode != null) {
                                    TransactionController.getInstance().setFlowType(1);
                                    PaymentsViewModel.this.getController()
                                            .setSelectedTransaction(PaymentsViewModel.this.getSelectedTransaction());
                                    PaymentsViewModel.this.voidTransaction(
                                            PaymentsViewModel.this.getTransactionResult(), false);
                                } else {
                                    navigator.startRefund(cardRead.maskedPan, cardRead.token, refundType);
                                }
                            } else if (cardAction) {
                                navigator.startCardAction(cardRead.maskedPan, cardRead.token, selectedRce,
                                        accountType, operationType, description);
                            }
                            PaymentsViewModel.this.completeSession(true);
                            return;
                        }
                        if (result instanceof CardEvent.ApplicationDataEvent) {
                            CardEvent.ApplicationDataEvent applicationData = (CardEvent.ApplicationDataEvent) result;
                            PaymentsViewModel.this.onApplicationData(applicationData);
                            return;
                        }
                        if (result instanceof CardEvent.StatusEvent) {
                            CardEvent.StatusEvent statusEvent = (CardEvent.StatusEvent) result;
                            TransactionController.getInstance().setStatus(statusEvent.status);
                            navigator.showPinStatus(TransactionController.getInstance().getPinStatus());
                            return;
                        }
                        if (result instanceof CardEvent.CardRemovedEvent) {
                            navigator.onCardRemoved();
                            return;
                        }
                        if (result instanceof CardEvent.LedEvent) {
                            CardEvent.LedEvent leds = (CardEvent.LedEvent) result;
                            boolean[] states = {leds.first, leds.second, leds.third, leds.fourth};
                            PaymentsViewModel.this.getViewState().setLeds(states);
                            return;
                        }
                        if (result instanceof CardEvent.PinTriesEvent) {
                            PaymentSession.PinTries tries = ((CardEvent.PinTriesEvent) result).tries;
                            if (tries == PaymentSession.PinTries.LAST_TRY) {
                                PaymentsViewModel.this.getViewState().setPinState(2);
                                return;
                            }
                            if (tries == PaymentSession.PinTries.TWO_OR_MORE_TRIES) {
                                PaymentsViewModel.this.getViewState().setPinState(1);
                                return;
                            }
                        } else {
                            if (result instanceof CardEvent.DccEvent) {
                                CardEvent.DccEvent dcc = (CardEvent.DccEvent) result;
                                PaymentsViewModel.this.onDccOffer(dcc);
                                return;
                            }
                            if (result instanceof CardEvent.SurchargeEvent) {
                                CardEvent.SurchargeEvent surcharge = (CardEvent.SurchargeEvent) result;
                                PaymentsViewModel.this.onSurcharge(surcharge);
                            }
                        }
                    }

                    @Override
                    public void onFailure(UpdateEvent.Failure<CardEvent> failure) {
                        // The card is to be inserted, as the sale's read asks: the reader waits on for the chip.
                        if (PaymentsViewModel.this.asksForChip(failure.result)) {
                            PaymentsViewModel.this.getViewState().setDisplayMessage(
                                    PaymentsViewModel.this.getContext().getString(com.daltatec.spoc.payapp.R.string.capture_card_insert_text));
                            return;
                        }
                        PaymentsViewModel.this.getViewState().setCardActionFailed(cardAction);
                        navigator.showError(failure.result.error);
                    }

                    @Override
                    public void onLoading(UpdateEvent.Loading<CardEvent> loading) {}
                });
    }

    /**
     * Adds NET_DNKRT to the three cancellable codes; loadTransaction uses the set to send a cancel
     * to refund-without-cancel.
     */
    public boolean isNoCancelResponse(String responseCode) {
        return isCancellableResponse(responseCode) || Objects.equals(responseCode, "NET_DNKRT");
    }

    public final TerminalSettingsRepository getTerminalSettings() {
        return terminalSettings.get();
    }

    /**
     * A recorded update failure gives FAILURE. With neither scheme required the status is SUCCESS;
     * otherwise readiness decides, with both ready giving SUCCESS, both not ready giving
     * CB_AND_CONECS_INACTIVE, and one not ready naming that scheme.
     */
    public PaymentViewModel.ParametersStatus getSchemeStatus() {
        if (!new TerminalPreferences().isParametersUpdateFailed()) {
            if (!SchemeUtils.isCbRequired() && !SchemeUtils.isConecsRequired()) {
                return PaymentViewModel.ParametersStatus.SUCCESS;
            }
            if (SchemeUtils.isCbReady() && SchemeUtils.isConecsReady(new SchemeDataReader().read())) {
                return PaymentViewModel.ParametersStatus.SUCCESS;
            }
            if (!SchemeUtils.isCbReady() && !SchemeUtils.isConecsReady(new SchemeDataReader().read())) {
                return PaymentViewModel.ParametersStatus.CB_AND_CONECS_INACTIVE;
            }
            if (!SchemeUtils.isCbReady()) {
                return PaymentViewModel.ParametersStatus.CB_INACTIVE;
            }
            if (!SchemeUtils.isConecsReady(new SchemeDataReader().read())) {
                return PaymentViewModel.ParametersStatus.CONECS_INACTIVE;
            }
            return PaymentViewModel.ParametersStatus.FAILURE;
        }
        return PaymentViewModel.ParametersStatus.FAILURE;
    }

    public boolean isLandscape() {
        return controller.isLandscape();
    }

    public final void onGetTokenForUnreferencedRefundSuccess(TokenResponse response, String token) {
        if (response == null) {
            Logger2.warn("onGetTokenForUnreferencedRefundSuccess: response is null while it can't");
            failTransaction(new PaymentError(ErrorCode.UNEXPECTED_NO_MSG));
            return;
        }
        Logger2.debug("onGetTokenForUnreferencedRefundSuccess");
        SessionTransactionData data = PaymentSession.getInstance().getData();
        data.setToken(TokenMapper.map(response, data.getToken()));
        charge(ChargeOption.SEND_MONEY_REFUND_UNREFERENCED, token);
    }

    public void setPrintMerchantCopy(boolean enabled) {
        getController().setPrintMerchantCopy(enabled);
    }

    public void stopCloudProtocol() {
        cloudProtocolClient.get().stop();
    }

    public void resetControllerState() {
        controller.resetState();
    }

    public MutableStateLiveData<Unit> getRefreshEvent() {
        return refreshEvent;
    }

    /**
     * Builds the RCE from the current request and the session's terminal index; without a current
     * request the result is null.
     */
    public TerminalRce getTerminalRceForTransaction() {
        TransactionRequest request = paymentStoreModel.get().getCurrentTransaction();
        if (request != null) {
            return TerminalRceFactory.create(request, getTransactionSession().getTerminalIndex());
        }
        return null;
    }

    /**
     * Only reader state 5 consults the controller's initialisation; every other state, or no
     * state, counts as ready.
     */
    public boolean isReaderReady() {
        Integer state = (Integer) ReaderManager.getInstance().getStateLiveData().getValue();
        if (state != null && state.intValue() == 5) {
            return getController().isReaderInitialized();
        }
        return true;
    }

    /**
     * A null response fails the transaction without running onReady; otherwise the token is merged
     * before onReady runs and the screen refreshes.
     */
    public final void onGetTokenSuccessInfo(TokenResponse response, Runnable onReady) {
        if (response == null) {
            Logger2.warn("onGetTokenSuccessInfo: response is null while it can't");
            failTransaction(new PaymentError(ErrorCode.UNEXPECTED_NO_MSG));
            return;
        }
        Logger2.debug("onGetTokenSuccessInfo");
        SessionTransactionData data = PaymentSession.getInstance().getData();
        data.setToken(TokenMapper.map(response, data.getToken()));
        onReady.run();
        navigator.refresh();
    }

    /**
     * A pending resume on the session takes precedence over sending a new transaction.
     */
    public void sendOrResume(Long reference) {
        PaymentSession session = controller.getSession();
        if (session.hasPendingResume()) {
            session.resume();
            return;
        }
        sendTransaction(reference, null);
    }

    /**
     * Removes the scheduled runnable from the handler when there is one; the auto-update runnable
     * is removed separately by cancelAutoUpdate.
     */
    public void cancelScheduledUpdate() {
        Handler updateHandler = handler;
        if (updateHandler != null) {
            updateHandler.removeCallbacks(scheduledUpdateRunnable);
        }
    }

    /**
     * getBannerState picks these in the order PRINTER_LID_OPEN, OFFLINE_ACTIVE, SHOULD_UPDATE,
     * with STANDARD when none applies.
     */
    public enum BannerState {
        STANDARD,
        SHOULD_UPDATE,
        OFFLINE_ACTIVE,
        PRINTER_LID_OPEN
    }

    /** A state of the payments screen's UI that the screen renders. */
    public static class UiState {
    }
}
