package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.daltatec.spoc.payapp.application.BaseApp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/** The application-wide services that plain classes reach without injection. */
public class AppContainer {
    /** The terminal vendor's POS service: its interface's name is the action that binds it. */
    public static final String POS_SERVICE_ACTION = "com.ciontek.ciontekposservice.ICiontekPosService";
    public static final String POS_SERVICE_PACKAGE = "com.ciontek.ciontekposservice";

    private static volatile AppContainer instance;
    private volatile IPosService posService;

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
    private final EventBus eventBus = new EventBus();
    private final PendingOperationsStore pendingOperationsStore = new PendingOperationsStore();
    private final PendingReversalStore pendingReversalStore = new PendingReversalStore();
    private final SafTransactionRepository safRepository = new SafTransactionRepository();
    public final AppModule appModule = new AppModule();
    public final DatadogModule datadogModule = new DatadogModule();
    private final AuthProvider authProvider = new AuthProvider();
    private final Network network = new Network();
    private final LogService logService = new LogService();
    private ZeroconfService zeroconfService;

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

    public static AppContainer instance() {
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

    /** The store and forward of the sales taken offline. */
    public SafTransactionRepository getSafRepository() {
        return safRepository;
    }

    /** The app's event bus. */
    public EventBus getEventBus() {
        return eventBus;
    }

    /** The connection to the card reader. */
    public ReaderManager getConnection() {
        return ReaderManager.getInstance();
    }

    /** The card readers the terminal connects to. */
    public ReaderManager getReaderManager() {
        return ReaderManager.getInstance();
    }

    public Context getContext() {
        return context;
    }

    /** The application's context: the same as getContext(). */
    public Context getAppContext() {
        return getContext();
    }

    /** The device's parts that receipts read: its state. */
    public Components getComponents() {
        return new Components();
    }

    /** The merchant's details that receipt headers print, from the account's merchant details (getFeatures()). */
    public MerchantInfo getMerchantInfo() {
        return new MerchantInfo(features);
    }

    /** The capabilities of the device the app runs on. */
    public AppState.Device getDevice() {
        return AppState.get().getDevice();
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

    /** The settings whose switch the settings list follows. */
    public SettingsPreferences getSettingsSource() {
        return SettingsPreferences.getInstance();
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

    /** The terminal's zeroconf announcement and discovery on the local network. */
    public synchronized ZeroconfService getZeroconfService() {
        if (zeroconfService == null) {
            zeroconfService = new ZeroconfService(context);
        }
        return zeroconfService;
    }

    /** The id of the terminal, as the device state keeps it. */
    public String getTerminalId() {
        return DeviceStateStore.getInstance().getTerminalId();
    }

    /** The device's hardware serial number, as the vendor's POS service tells it; null while it is not bound. */
    public String getSerialNumber() {
        IPosService service = posService;
        if (service == null) {
            return null;
        }
        try {
            return service.getSerialNumber();
        } catch (RemoteException e) {
            Logger2.error(e);
            return null;
        }
    }

    /** The vendor's POS service, or null while it is not bound. */
    public IPosService getPosService() {
        return posService;
    }

    /** The intent that binds the vendor's POS service. */
    public static Intent posServiceIntent() {
        return new Intent(POS_SERVICE_ACTION).setPackage(POS_SERVICE_PACKAGE);
    }

    /**
     * Binds the vendor's POS service; the listener hears the service once it is connected, or null
     * where it can't be bound.
     */
    public void bindPosService(Consumer<IPosService> listener) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                posService = IPosService.Stub.asInterface(binder);
                listener.accept(posService);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                posService = null;
            }
        };
        if (!context.bindService(posServiceIntent(), connection, Context.BIND_AUTO_CREATE)) {
            listener.accept(null);
        }
    }

    /** The application's component, which also reaches the terminal's configuration. */
    public AppComponent getComponent() {
        return AppComponent.get();
    }

    /** The app's build-time configuration. */
    public AppConfig getConfig() {
        return AppConfig.INSTANCE;
    }

    /** The app's stored settings and data, which a rejected activation clears. */
    public SettingsStore getStorage() {
        return getSettings();
    }

    /** The backend's hosts and clients, and the merchant's Basic authorization. */
    public AuthProvider getAuthProvider() {
        return authProvider;
    }

    /** The shared services, or null until initialize has made them. */
    public AppComponent getServices() {
        return AppComponent.get();
    }

    /** Makes the shared services if they are not made yet, and binds the vendor's POS service. */
    public synchronized void initialize(Context context) {
        if (AppComponent.get() == null) {
            new AppComponent();
        }
        bindPosService(service -> { });
    }

    /** The signed-in session, as the application's graph provides it. */
    public SessionManager getSession() {
        return ((BaseApp) context).sessionProvider.get();
    }

    /** The terminal manager, as the application's graph provides it. */
    public TerminalManager getTerminalManager() {
        return ((BaseApp) context).terminalProvider.get();
    }

    /** Sends the app's logs to the backend. */
    public LogService getLogService() {
        return logService;
    }

    /** The HTTP clients the API services are built on. */
    public Network getNetwork() {
        return network;
    }

    /** The converter the API services read and write their bodies with. */
    public Converter.Factory getConverterFactory() {
        return GsonConverterFactory.create();
    }

    /** The shared instance of the given type, as the shared services hold it. */
    public <T> T getInstance(Class<T> type) {
        return AppComponent.get().get(type);
    }

    /** The device's parts that receipts read: its state. */
    public static class Components {
        public DeviceState getDeviceState() {
            return new DeviceState();
        }
    }

    /** The state of the device that receipts read: its serial number. */
    public static class DeviceState {
        /** The device's hardware serial number (AppContainer.getSerialNumber); null while the POS service is not bound. */
        public String getDeviceSerial() {
            return AppContainer.getInstance().getSerialNumber();
        }
    }

    /** The HTTP clients: the default one, the one of the shared service and a secondary one. */
    public static class Network {
        private final OkHttpClient httpClient = new OkHttpClient();
        private final OkHttpClient sharedClient = new OkHttpClient();
        private final OkHttpClient secondaryHttpClient = new OkHttpClient();

        public OkHttpClient getHttpClient() {
            return httpClient;
        }

        public OkHttpClient getSharedClient() {
            return sharedClient;
        }

        public OkHttpClient getSecondaryHttpClient() {
            return secondaryHttpClient;
        }
    }

    /** Sends the app's logs to the backend. */
    public static class LogService {
        /**
         * Sends the lines the app's log kept (Logger2) to the back end under the activated terminal,
         * off the main thread; those the back end keeps are dropped. Before the activation, or without
         * an answer or with a refusal, they stay kept for the next time.
         */
        public void sendLogs() {
            AppContainer.getInstance().backgroundThread().execute(() -> {
                String terminalId = AppContainer.getInstance().getTerminalId();
                Logger2.KeptLines logs = Logger2.keptLines();
                if (terminalId == null || logs.lines().isEmpty()) {
                    return;
                }
                try {
                    int kept = new PaymentApiClient().sendLogs(terminalId, new org.json.JSONArray(logs.lines()));
                    Logger2.dropKeptBefore(logs.end() - logs.lines().size() + kept);
                } catch (java.io.IOException | IllegalStateException e) {
                    Logger2.warn("The logs were not sent: %s", e.getMessage());
                }
            });
        }
    }
}
