package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The application-wide services that plain classes reach without injection. */
public class AppContainer {
    private static volatile AppContainer instance;

    private final Context context;
    private final DeviceInfo deviceInfo;
    private final TransactionState transactionState = new TransactionState();
    private final TerminalState state = new TerminalState();
    private final EventRepository eventRepository = new EventRepository();
    private final ValueRecorder terminalIdLogger = new ValueRecorder("SourceTerminalId");
    private final ValueRecorder uniqueIdRecorder = new ValueRecorder("UniqueDeviceId");
    private final PaymentProcessor paymentProcessor = new PaymentProcessor();
    private final SessionLogger sessionLogger = new SessionLogger();
    private final TerminalProfile terminalConfig = new TerminalProfile();
    private SettingsStore locationService;
    private final Executor backgroundThread = Executors.newSingleThreadExecutor();
    private final Features features = new Features();
    private final FeatureUtils featureUtils = new FeatureUtils();
    private final PrinterManager printerManager = new PrinterManager();
    private final AccountApiClient accountApiClient = new AccountApiClient();
    private final PendingOperationsStore pendingOperationsStore = new PendingOperationsStore();
    private final PendingReversalStore pendingReversalStore = new PendingReversalStore();
    public final AppModule appModule = new AppModule();
    public final DatadogModule datadogModule = new DatadogModule();

    private AppContainer(Context context) {
        this.context = context.getApplicationContext();
        this.deviceInfo = new DeviceInfo(this.context);
    }

    /** Called once by the application at start. */
    public static AppContainer init(Context context) {
        instance = new AppContainer(context);
        return instance;
    }

    public static AppContainer getInstance() {
        return instance;
    }

    public static AppContainer get() {
        return instance;
    }

    public static AppContainer getContainer() {
        return instance;
    }

    /** Runs work off the main thread, one task at a time. */
    public Executor backgroundThread() {
        return backgroundThread;
    }

    public PendingOperationsStore getPendingOperationsStore() {
        return pendingOperationsStore;
    }

    public PendingReversalStore getPendingReversalStore() {
        return pendingReversalStore;
    }

    public Context getContext() {
        return context;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /** The settings store keeps the last location. */
    public synchronized SettingsStore getLocationService() {
        if (locationService == null) {
            locationService = new SettingsStore(context);
        }
        return locationService;
    }

    /** The terminal's settings: the same settings store as getLocationService(). */
    public SettingsStore getSettings() {
        return getLocationService();
    }

    public TransactionState getTransactionState() {
        return transactionState;
    }

    /** The state of the request being served. */
    public TerminalState getState() {
        return state;
    }

    public PaymentProcessor getPaymentProcessor() {
        return paymentProcessor;
    }

    /** The log of the app's sessions (order flow and the like), with their correlation ids. */
    public SessionLogger getSessionLogger() {
        return sessionLogger;
    }

    public TerminalProfile getTerminalConfig() {
        return terminalConfig;
    }

    public EventRepository eventRepository() {
        return eventRepository;
    }

    public ValueRecorder getTerminalIdLogger() {
        return terminalIdLogger;
    }

    public ValueRecorder getUniqueIdRecorder() {
        return uniqueIdRecorder;
    }

    /** The features that the account allows. */
    public Features getFeatures() {
        return features;
    }

    /** The terminal's feature settings. */
    public FeatureUtils getFeatureUtils() {
        return featureUtils;
    }

    public PrinterManager getPrinterManager() {
        return printerManager;
    }

    public AccountApiClient getAccountApiClient() {
        return accountApiClient;
    }

    public TerminalInfo getTerminalInfo() {
        return new TerminalInfo(context);
    }

    /** The id of the terminal, as the device state keeps it. */
    public String getTerminalId() {
        return DeviceStateStore.getInstance().getTerminalId();
    }

    /** The device's hardware serial number. */
    @SuppressWarnings("deprecation")
    public String getSerialNumber() {
        return Build.SERIAL;
    }

    /** The application's component, which also reaches the terminal's configuration. */
    public AppComponent getComponent() {
        return AppComponent.get();
    }

    /** The app's build-time configuration. */
    public AppConfig getConfig() {
        return AppConfig.INSTANCE;
    }
}
