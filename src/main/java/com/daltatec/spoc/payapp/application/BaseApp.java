/*
 * Sets up the process-wide pieces in a fixed order when the app starts: Firebase, then the
 * injected superclass, then AppContainer, then a receiver for screen on, screen off and user
 * present, and last the activity lifecycle observer. Its public fields are never assigned in this
 * class, yet the two registration steps read receiverProvider and lifecycleObserver, so those must
 * be set by the time they run. As WorkManager's configuration provider it passes on the
 * HiltWorkerFactory held in component. The remaining accessors hand out the held dependencies, the
 * container and the component.
 */
package com.daltatec.spoc.payapp.application;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.daltatec.spoc.payapp.mvvm.receivers.DeviceInteractionStateReceiver;
import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;
import com.google.firebase.FirebaseApp;

import scp.Loader;

import unnamed.AppComponent;
import unnamed.AppContainer;
import unnamed.AuthManager;
import unnamed.BrightnessProvider;
import unnamed.SessionManager;
import unnamed.ScreenLockManager;
import unnamed.SessionLogger;
import unnamed.KeyManager;
import unnamed.LoginManager;
import unnamed.CrashReporter;
import unnamed.ConfigManager;
import unnamed.SettingsStore;
import unnamed.CardDataService;
import unnamed.TerminalAidConfig;
import unnamed.LocaleManager;
import unnamed.PinManager;
import unnamed.CardManager;
import unnamed.TransactionManager;
import unnamed.AppDependencies;
import unnamed.PrinterManager;
import unnamed.ErrorLogger;
import unnamed.TerminalManager;
import unnamed.AppLifecycleObserver;
import unnamed.TransactionBrokerImpl;
import unnamed.ParametersUseCase;
import unnamed.DispatcherProvider;
import unnamed.CryptoManager;
import unnamed.Clock;
import unnamed.NetworkMonitor;
import unnamed.AppNotifier;
import unnamed.TokenManager;
import unnamed.ModeManager;
import unnamed.InjectedApplication;
import unnamed.EventBus;
import dagger.Lazy;

public class BaseApp extends InjectedApplication implements Configuration.Provider {

    public VivaRoomDatabase database;
    public CrashReporter crashReporter;
    public DispatcherProvider analytics;
    public ModeManager workScheduler;
    public SessionLogger navigationManager;
    /**
     * Each Lazy field builds its service on the first get() and returns that same instance
     * afterwards, so a service that nothing touches at start costs nothing until it is used.
     */
    public Lazy<NetworkMonitor> networkProvider;
    public AppLifecycleObserver lifecycleObserver;
    public TransactionBrokerImpl transactionBroker;
    public Lazy<EventBus> eventBusProvider;
    public Lazy<PinManager> pinProvider;
    public Lazy<AuthManager> authProvider;
    public Lazy<Clock> clockProvider;
    public Lazy<BrightnessProvider> keystoreProvider;
    public Lazy<ParametersUseCase> deviceProvider;
    public Lazy<TokenManager> tokenProvider;
    public Lazy<CryptoManager> cryptoProvider;
    public Lazy<KeyManager> keyProvider;
    public Lazy<LocaleManager> localeProvider;
    public Lazy<ConfigManager> configProvider;
    public Lazy<AppNotifier> notificationProvider;
    public Lazy<LoginManager> loginProvider;
    public Lazy<CardDataService> fileProvider;
    public Lazy<SessionManager> sessionProvider;
    public Lazy<TransactionManager> transactionProvider;
    public Lazy<TerminalManager> terminalProvider;
    public Lazy<PrinterManager> printerProvider;
    public Lazy<DeviceInteractionStateReceiver> receiverProvider;
    public Lazy<ErrorLogger> settingsProvider;
    public Lazy<CardManager> cardProvider;
    public Lazy<ScreenLockManager> logProvider;
    public Lazy<TerminalAidConfig> paymentProvider;
    public Lazy<SettingsStore> themeProvider;
    public AppDependencies dependencies;
    public HiltWorkerFactory component;

    @Override
    public void onCreate() {
        // Firebase from the options in the resources, before anything reports to Crashlytics.
        FirebaseApp.initializeApp(this);
        // Runs before the container set-up and the two registrations below, which read fields this
        // class never assigns itself.
        super.onCreate();
        AppContainer.init(this).initialize(this);
        registerInteractionReceiver();
        e();
    }

    /** Has the device interaction receiver hear the screen going on and off (only a registered receiver hears them). */
    public final void registerInteractionReceiver() {
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_SCREEN_OFF);
        filter.addAction(android.content.Intent.ACTION_SCREEN_ON);
        filter.addAction(android.content.Intent.ACTION_USER_PRESENT);
        // RECEIVER_EXPORTED marks the receiver as exported, so broadcasts with these actions sent
        // by other apps reach it as well, not only the system's own.
        registerReceiver(receiverProvider.get(), filter, android.content.Context.RECEIVER_EXPORTED);
    }

    /** Lets the lifecycle observer track the activities. */
    public final void e() {
        // The observer gets the callbacks of every activity created after this call, so
        // registering it during the application's onCreate means it sees the first activity too.
        registerActivityLifecycleCallbacks(lifecycleObserver);
    }

    public AppDependencies d() {
        return dependencies;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager reads this when it initializes on demand, so its workers are built by the
        // factory in component; a new Configuration is built on each call.
        return new Configuration.Builder().setWorkerFactory(component).build();
    }

    public HiltWorkerFactory c() {
        return component;
    }

    /** The observer that tracks the activity on screen. */
    public AppLifecycleObserver getActivityTracker() {
        return lifecycleObserver;
    }

    /** The application-wide services that plain classes reach without injection. */
    public AppContainer getAppContainer() {
        return AppContainer.getInstance();
    }

    /** The application's component: the services shared by every part of the app. */
    public AppComponent getComponent() {
        return AppComponent.get();
    }

    static {
        Loader.l(520376793);
    }
}
