/*
 * Base activity for the app's navigation-host screens. It inflates the shared layout, builds the
 * view model, NavController and screen navigator, and chooses the graph's start destination from
 * the intent that launched it: a deep link, an inter-app payment request or a plain launch.
 * Requests go to the transaction broker. Responses go back to the calling app through ACTION_VIEW
 * intents, and the task is then moved to the background or finished. Logout, switch-account and
 * reset flows first ask the session for pending reversals. The listener hops to the UI thread,
 * then either runs the flow or shows a warning sheet. State is shared with other screens through
 * the lazily resolved broker, router and stores, plus the singletons reached through AppContainer.
 * The activity keeps one replaceable dialog slot of its own.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import dagger.Lazy;
import kotlin.Unit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.application.BaseApp;
import com.daltatec.spoc.payapp.mvp.view.views.TouchLayout;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import com.daltatec.spoc.payapp.transactionBroker.model.BrokerResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses pick the layout graph through getScreenId and fill in the onSessionReset and
 * onTerminalReady hooks. VM is created in onCreate from the class that ViewModelFactory resolves
 * for this activity, so nothing that reads viewModel may run before onCreate.
 */
public abstract class BaseNavigationActivity<LD extends BaseViewModel2, Repo extends BasePaymentPresenter, VM extends BaseViewModel<LD, Repo>> extends BaseActivity
  implements NavigationCallbacks, TouchLayout.OnTouchCallback {
  /**
   * Store listing address; getPlayStoreIntent wraps it in an ACTION_VIEW intent.
   */
  public static final String PLAYSTORE_APP_URL = "https://play.google.com/store/apps/details?id=com.daltatec.spoc.payapp";
  /**
   * Preference key holding the wall-clock millis at which sendLogsPeriodically last triggered an
   * upload.
   */
  private static final String LAST_TIME_LOGS_SENT = "LAST_TIME_LOGS_SENT";
  /**
   * Milliseconds in one hour; logs are uploaded only when strictly more than this has passed since
   * the stored time.
   */
  private static final int NETWORK_LOG_INTERVAL = 3600000;
  /**
   * Single slot for the AlertDialog2 shown by the show* dialog methods. Each of them dismisses a
   * showing dialog before replacing the reference, so the slot always points at the latest one.
   */
  public AlertDialog2 currentDialog;
  public NavController navController;
  public AppNavigator screenNavigator;
  public DeviceStateStore deviceState;
  public ModeManager modeManager;
  public Lazy<TransactionBroker> transactionBrokerHolder;
  public Lazy<ConnectionStatus> connectionStatusHolder;
  public AppContainer appComponent;
  public ConfigProvider configProvider;
  public SettingsStore sessionStore;
  public BrightnessProvider brightnessProvider;
  public ActivityLayoutBinding binding;
  public NfcController nfcController;
  /**
   * Set by enableNfcForeground even when no adapter exists. disableNfcForeground clears it, and
   * only calls the adapter while it is set.
   */
  public boolean foregroundDispatchEnabled;
  public VM viewModel;
  public static String appPackageName = "com.daltatec.business.dev";
  /**
   * Built in setupNfcForeground, then handed to enableForegroundDispatch on every resume.
   */
  public PendingIntent nfcPendingIntent;
  public IntentFilter[] nfcIntentFilters;
  public String[][] nfcTechLists;
  public NfcAdapter nfcAdapter;
  public SessionViewModel sessionViewModel;
  public Lazy<SettingsData> qaHolder;
  public Lazy<PendingTransactionStore> pendingTransactionHolder;
  public Lazy<EventLogger> analyticsLoggerHolder;
  public Lazy<DeepLinkRouter> deepLinkRouterHolder;
  public Lazy<InterAppRouter> interAppRouterHolder;
  /**
   * Dialog produced by SecurityCheck. onResume and onTouchDetected consult it through
   * isDialogShowing so that only one is shown, and onStop dismisses it.
   */
  public AlertDialog pendingAlertDialog;
  public ScreenLockManager screenLockManager;
  public ScopeProvider timerFactory;
  /**
   * A method reference implementing Lazy, so every get() calls createReport again and builds a
   * fresh report; nothing is cached.
   */
  public final Lazy<JSONObject> sessionData = DiagnosticsReporter::createReport;
  /**
   * Likewise, every get() asks generateCorrelationId for a new id, so two logs in one callback get
   * different ids.
   */
  public final Lazy<String> sessionId = DiagnosticsReporter::generateCorrelationId;
  public a44 authHelper;
  public ResetHelper resetHelper;

  /**
   * Returns the intent together with whether any installed activity resolves it; resolveActivity
   * gives null when none does, which yields false.
   */
  public static Pair<Boolean, Intent> getPlayStoreIntent(Context contex) {
    Intent playStoreIntent =
      new Intent(Intent.ACTION_VIEW).setData(Uri.parse(PLAYSTORE_APP_URL));
    boolean isPlayStoreInstalled = (playStoreIntent.resolveActivity(contex.getPackageManager()) != null);
    return Pair.create(isPlayStoreInstalled, playStoreIntent);
  }

  public abstract int getScreenId();

  /**
   * Opens the store listing only if something can handle it. The start and finishAffinity are
   * wrapped in a UiRunnable added as a lifecycle observer instead of running inline.
   */
  public void checkDeepLinkSupport() {
    Pair<Boolean, Intent> playStoreIntentResult = getPlayStoreIntent(getApplicationContext());
    if (Boolean.TRUE.equals(playStoreIntentResult.first)) {
      getLifecycle().addObserver(new UiRunnable(() -> {
          startActivity(playStoreIntentResult.second);
          finishAffinity();
        }
      ));
    }
  }

  /**
   * Sends back whatever error PaymentSdk currently holds for this activity, built into a response
   * string.
   */
  public void sendCurrentResponse() {
    sendDeepLinkResponse(PaymentSdk.buildResponse(PaymentSdk.getInstance().getError(this)));
  }

  /**
   * In inter-app mode, copies the terminal's reader config and mode into the TerminalStatus
   * singleton first, so that checkPreconditions and later screens read the values supplied by the
   * caller.
   */
  public boolean prepareTerminalAndCheck() {
    if (viewModel.getTerminal().isInterAppMode()) {
      TerminalStatus.getInstance().setReaderConfig(viewModel.getTerminal().getReaderConfig());
      TerminalStatus.getInstance().setReaderMode(viewModel.getTerminal().getReaderMode());
    }
    boolean valid = checkPreconditions();
    return valid;
  }

  /**
   * Does nothing unless the broker holds a request. Otherwise it reports USER_CANCEL and then
   * returns the navigator to its root.
   */
  public void cancelTransaction() {
    if (transactionBrokerHolder.get().getRequest() != null) {
      sendErrorCode(ErrorType.USER_CANCEL);
      getFragmentNavigator().popToRoot();
    }
  }

  /**
   * Two paths. With a broker request, an error response is stored unless one is already awaited,
   * and sendDeepLinkResponse(null) follows. That call branches into handleTransactionResult when
   * the broker awaits a response. With no broker request, the error is built into an SDK response
   * string and sent to the caller directly.
   */
  public void sendErrorCode(ErrorType errorType) {
    if (transactionBrokerHolder.get().getRequest() != null) {
      if (!transactionBrokerHolder.get().awaitsResponse()) {
        sendErrorResponse(new PaymentError(errorType));
      }
      sendDeepLinkResponse(null);
    }
    else {
      sendDeepLinkResponse(
        PaymentSdk.buildResponse(new PaymentError(errorType)));
    }
  }

  /**
   * Builds the third-party response from the error, the broker's current request, the session
   * merchant id and the terminal id, and stores it on the broker for later delivery.
   */
  public void sendErrorResponse(PaymentError error) {
    ThirdPartyResponse response = ResponseFactory.create(
      error,
      transactionBrokerHolder.get().getRequest(),
      AppContainer.getInstance().getSession().getMerchantId(),
      AppContainer.getInstance().getTerminalId()
    );
    transactionBrokerHolder.get().setResponse(response);
  }

  /**
   * shouldRunDefaultAction is true in the base class, so this returns false and the caller
   * performs its default back handling. Subclasses that return false there take over through
   * handleBackPress.
   */
  @Override
  public boolean onBackPressHandled(boolean controllerHandledBackPress) {
    if (!shouldRunDefaultAction()) {
      handleBackPress(controllerHandledBackPress);
      return true;
    }
    return false;
  }

  /**
   * Clears the intent data first, so that a later recreate cannot replay the same deep link.
   */
  public void finishDeepLinkFlow() {
    if (getIntent() != null) {
      getIntent().setData(null);
    }
    // PaymentsActivity stays in the foreground and pops back to its root only when the mode
    // manager wants a checkout.
    if (modeManager.shouldAddCheckout() && this instanceof PaymentsActivity) {
      getFragmentNavigator().popToRoot();
    }
    else {
      // On the other path the stored intent is dropped. A one-shot ON_STOP observer rebuilds the
      // graph once the task is in the background and removes itself, so it fires only once.
      // moveTaskToBack then triggers that stop.
      storeIntent(null);

      getLifecycle().addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
          if (event == Lifecycle.Event.ON_STOP) {
            navigateToNextScreen();
            getLifecycle().removeObserver(this);
          }
        }
      });

      moveTaskToBack(true);
    }
  }

  public final void sendEmptyResponse() {
    sendDeepLinkResponse(PaymentSdk.buildResponse(null));
  }

  /**
   * When the broker is already awaiting a response, the broker-result path takes over and nothing
   * below runs. Otherwise the order matters: NFC dispatch is turned off and activation is logged
   * before PaymentSdk is cleared, because both read terminal state and the SDK's reset flag.
   */
  public void sendDeepLinkResponse(String deepLinkResponseUri) {
    if (transactionBrokerHolder.get().awaitsResponse()) {
      handleTransactionResult();
      return;
    }
    AnalyticsLogger.logMessage(450205,
                               null,
                               "Sending InterApp response",
                               DiagnosticsReporter.generateCorrelationId(),
                               DiagnosticsReporter.createReport()
    );
    Logger2.debug("deepLinkResponseUri: %s", deepLinkResponseUri);
    disableNfcForeground();
    logActivationResult();
    // The reset flag is read before clear(), which would otherwise drop it.
    boolean isReset = PaymentSdk.hasFlag("reset");
    PaymentSdk.getInstance().clear();

    try {
      Intent responseIntent =
        createViewIntent(deepLinkResponseUri);

      // Delivers the response to the calling app through createViewIntent. A failure to start it,
      // for example when no activity handles the URI, lands in the catch below.
      startActivity(responseIntent);
      // The app stays alive through finishDeepLinkFlow only when the request was not a reset, the
      // session is standalone, the terminal is activated and the reader is connected. The reader
      // must also be idle, or isAadeActivated must be false. For example, a connected reader that
      // is reconnecting while the mode is activated fails this test, and the task is removed.
      if (!isReset && sessionViewModel.isStandalone() && viewModel.getTerminal().isActivated() && viewModel.readerState.isConnected() &&
        (((!viewModel.readerState.isUpdating() && !viewModel.readerState.isReconnecting()) || !modeManager.isAadeActivated()))) {
        finishDeepLinkFlow();

      }
      else {
        finishAndRemoveTask();
      }
    }
    catch (Exception ex) {
      // the response could not be delivered; it is recorded and the no-activity dialog is shown
      Logger2.recordError(ex);
      showNoActivityDialog(false);
    }

    Logger2.info("Deep link response: " + deepLinkResponseUri);
  }

  /**
   * Runs only in inter-app mode. The report is tagged "Via Intent". A JSONException is recorded,
   * and the event is still logged without that field. Success requires both a completed activation
   * and MPOS pairing; anything else is logged as the failure event.
   */
  public final void logActivationResult() {
    if (viewModel.getTerminal().isInterAppMode()) {
      final String correlationId =
        DiagnosticsReporter.generateCorrelationId();
      final JSONObject report = DiagnosticsReporter.createReport();
      try {
        report.put("Activation way", "Via Intent");
      }
      catch (JSONException e) {
        Logger2.recordError(e);
      }
      if (viewModel.getTerminal().getActivation().isCompleted() && viewModel.getTerminal().isPairedWithMpos()) {
        AnalyticsLogger.logEvent(
          800620,
          null,
          "Deep Link Pos Activation Success",
          correlationId, report);
      }
      else {
        AnalyticsLogger.logEvent(
          800625,
          "Activation Failed",
          "Deep Link Pos Activation Failed",
          correlationId, report);
      }
    }
  }

  /**
   * Adapter errors are recorded instead of thrown. The flag is cleared even when the adapter is
   * null or the call fails.
   */
  public final void disableNfcForeground() {
    if (nfcAdapter != null && foregroundDispatchEnabled) {
      try {
        nfcAdapter.disableForegroundDispatch(this);
      }
      catch (Exception ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
      }
    }
    foregroundDispatchEnabled = false;
  }

  /**
   * The intent kept by the inter-app router. storeIntent sets it, and the auth and payments
   * launches read it to forward deep-link data.
   */
  public Intent getDeepLinkIntent() {
    return interAppRouterHolder.get().getIntent();
  }

  public NavController getNavigationController() {
    return navController;
  }

  public AppNavigator getFragmentNavigator() {
    return screenNavigator;
  }


  /**
   * Only changes which destination is the start of the current graph. The visible screen changes
   * when the graph is set again or popped to the root.
   */
  public void navigateToCheckout() {
    navController.getGraph().setStartDestination(R.id.checkoutFragment);
  }


  /**
   * setGraph rebuilds the back stack from the new start destination, so deepLinkFragment becomes
   * the only entry.
   */
  public final void navigateToDeepLink(NavGraph graph) {
    graph.setStartDestination(R.id.deepLinkFragment);
    navController
      .setGraph(graph);
  }

  /**
   * Inflates the subclass's graph and keeps its XML start destination when isLoggedIn and
   * isAadeActivated are both false. In that case pending SDK data and the stored intent are also
   * discarded. Otherwise PaymentsActivity starts at deepLinkFragment, where the stored request is
   * processed.
   */
  public final NavGraph buildNavigationGraph() {
    NavGraph navigationGraph =
      navController.getNavInflater()
        .inflate(getScreenId());

    if (!isLoggedIn() &&
      !modeManager.isAadeActivated()
    ) {
      PaymentSdk.getInstance().clear();
      storeIntent(null);
    }
    else {
      if (this instanceof PaymentsActivity) {
        navigationGraph.setStartDestination(R.id.deepLinkFragment);
      }
    }
    return navigationGraph;
  }

  /**
   * Observer for the primary loading LiveData. A null value leaves the bar unchanged.
   */
  public final void toggleProgressH(Boolean value) {
    if (value != null) {
      if (value) {
        binding.primaryProgress.show();
      }
      else {
        binding.primaryProgress.hide();
      }
    }
  }

  /**
   * Observer for the overlay loading LiveData. As with the primary bar, null is ignored.
   */
  public final void toggleProgressJ(Boolean value) {
    if (value != null) {
      if (value) {
        binding.overlayProgress.start();
      }
      else {
        binding.overlayProgress.stop();
      }
    }
  }

  /**
   * The pending intent targets this same activity class with SINGLE_TOP, so tag intents arrive
   * through onNewIntent instead of a new instance. The EXTRA_KEY_IS_NFC extra lets onNewIntent
   * tell them apart.
   */
  public final void setupNfcForeground() {
    Intent launchIntent = new Intent(this, this.getClass());
    launchIntent.putExtra("EXTRA_KEY_IS_NFC", true);
    nfcPendingIntent =
      PendingIntent.getActivity(this, 1394, launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                                PendingIntent.FLAG_IMMUTABLE
      );

    final IntentFilter ndefIntent =
      new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
    final IntentFilter techIntent =
      new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
    try {
      ndefIntent.addDataType("*/*");
    }
    catch (IntentFilter.MalformedMimeTypeException e) {
      throw new RuntimeException("fail", e);
    }
    nfcIntentFilters = new IntentFilter[] { ndefIntent, techIntent };
    // Following the platform's tech-list rules, each inner array must be fully matched, and any
    // one of the outer entries is enough. A tag therefore matches with IsoDep alone, with NfcA
    // plus Ndef, or with NfcB plus Ndef.
    nfcTechLists = new String[][] {
      new String[] { IsoDep.class.getName() },
      new String[] { NfcA.class.getName(), Ndef.class.getName() },
      new String[] { NfcB.class.getName(), Ndef.class.getName() }
    };
    // null on devices without NFC hardware. Enable and disable both check for that.
    nfcAdapter = NfcAdapter.getDefaultAdapter(this);
  }

  public final void observeLockState() {
    // The view model's orientation LiveData drives the requested orientation for as long as this
    // activity is started.
    viewModel.getOrientation().observe(this, this::setOrientation);
  }

  public final void setOrientation(int requestedOrientation) {
    // Skips the call when the orientation is already the requested one.
    if (getRequestedOrientation() != requestedOrientation) {
      setRequestedOrientation(requestedOrientation);
    }
  }

  public final void enableNfcForeground() {
    // The flag is set before the null check, so a later disable is harmless whether or not
    // dispatch really started.
    foregroundDispatchEnabled = true;
    if (nfcAdapter != null) {
      try {
        nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, nfcIntentFilters, nfcTechLists);
      }
      catch (Exception ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
      }
    }
  }

  /**
   * Tears down the session in a fixed order. The subclass hook and the LOGOUT event come first,
   * then the session and cache, then the key store, connection and scheme state. Failures in those
   * last steps are recorded without stopping the logout. Analytics, config flags, the database,
   * device state and the auth sign-out follow.
   */
  public final void performLogout() {
    onTerminalReady();
    AppContainer.getInstance().getEventBus().publish(ResetEvent.LOGOUT);
    SessionUtils.clearSession(getApplicationContext());
    SessionUtils.clearCache();

    try {
      KeyStoreCleaner.clear();
      AppContainer.getInstance().getConnection().close();
    }
    catch (Exception ex) {
      Logger2.recordException(ex);
    }

    try {
      SchemeAidUtils.resetSchemeState();
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }
    Analytics.track(EventType.logout);
    final JSONObject report =
      DiagnosticsReporter.createReport();
    AnalyticsLogger.logEvent(
      1000600, "Clear session data",
      "BaseNavigationActivity/clearLocalData/user logout",
      DiagnosticsReporter.generateCorrelationId(),
      report
    );
    ConfigStore.getInstance().resetProtectionFlags();
    DatabaseManager.getInstance().clear();

    // A fresh SettingsStore, separate from the field. The connection type is read before
    // clearSessionData and written back afterwards, so it is the only setting here that survives
    // logout.
    SettingsStore sessionStore = new SettingsStore();
    int connectionType = sessionStore.getConnectionType();
    sessionStore.clearSessionData();
    sessionStore.setConnectionType(connectionType);
    DeviceStateStore.getInstance().reset();
    FirebaseAuth.getInstance(
      ProviderUtils.getFirebaseApp(
        AuthProvider.DEFAULT
      )
    ).signOut();

    // An inter-app caller receives an UNEXPECTED error response, so it is not left waiting.
    // Otherwise the user is sent to the auth screen.
    if (viewModel.getTerminal().isInterAppMode()) {
      sendDeepLinkResponse(
        PaymentSdk.buildResponse(new PaymentError(ErrorType.UNEXPECTED))
      );
    }
    else {
      navigateToAuth();
    }
  }

  /**
   * The callback is registered before fullReset is invoked, so the result of this reset reaches
   * it. Both outcomes clear the loading indicator.
   */
  public void performFullReset() {
    viewModel.setLoadingText("", getString(R.string.Resetting));
    viewModel.setLoading(Boolean.TRUE);
    AppContainer.getInstance().getEventBus().publish(ResetEvent.RESET_TERMINAL);
    resetHelper.prepare();
    AppContainer.getInstance().getTerminalManager()
      .setResetCallback(new Callbacks.ResultCallback() {
        @Override
        public void onError(PaymentError error) {
          viewModel.setLoading(Boolean.FALSE);
          showToast("An error occurred during full reset");
          // isLoggedIn is true whenever an SDK request or pending transaction exists. That caller
          // gets the error as a response; without one, the app goes to auth.
          if (isLoggedIn()) {
            sendDeepLinkResponse(
              PaymentSdk.buildResponse(error));
            Logger2.verbose("DeviceInitPresenter on ResetTerminal");
          }
          else {
            navigateToAuth();
            Logger2.verbose("DeviceInitPresenter on ResetTerminal");
          }
        }

        @Override
        public void onSuccess(String message) {
          Analytics.track(EventType.logout);
          final JSONObject report =
            DiagnosticsReporter.createReport();
          AnalyticsLogger.logEvent(
            1000600,
            "Clear session data",
            "BaseNavigationActivity/clearLocalData/user logout",
            DiagnosticsReporter.generateCorrelationId(),
            report
          );

          // On success nearly every local store is wiped, the session data with it. Key-store,
          // connection and scheme failures are only recorded.
          viewModel.setLoading(Boolean.FALSE);
          DatabaseManager.getInstance().clear();
          ConfigStore.getInstance().resetAll();
          new SettingsStore().clearSessionData();
          new DeviceInfoProvider().clear();
          new CacheCleaner().clear();
          new LogCleaner().clear();
          new PreferenceCleaner().clear();

          try {
            KeyStoreCleaner.clear();
            AppContainer.getInstance().getConnection().close();
          }
          catch (Exception ex) {
            Logger2.recordException(ex);
          }

          try {
            SchemeAidUtils.resetSchemeState();
          }
          catch (Exception ex) {
            Logger2.recordError(ex);
          }
          // An empty response (null error) tells a waiting caller that the reset succeeded.
          if (isLoggedIn()) {
            sendDeepLinkResponse(
              PaymentSdk.buildResponse(null));
          }
          else {
            navigateToAuth();
          }
        }
      });
    AppContainer.getInstance().getTerminalManager().fullReset();
  }

  /**
   * The soft path hands off to softResetTerminal and skips everything below. The hard path marks
   * MPOS disconnected and clears time, key-store, receipt and connection state, then runs
   * performFullReset, which clears again after the terminal reports back.
   */
  public final void performReset(boolean isSoftReset) {
    Analytics.trackWithDetails(EventType.reset, "isSoftReset: " + isSoftReset);
    onSessionReset();
    if (isSoftReset) {
      softResetTerminal();
      return;
    }
    SessionUtils.setMposConnected(AppContainer.getInstance().getContext(), false);

    try {
      TimeUtils.reset();
      KeyStoreCleaner.clear();
      ReceiptHelper.clear();
      AppContainer.getInstance().getConnection().close();
    }
    catch (Exception ex) {
      Logger2.recordException(ex);
    }

    try {
      SchemeAidUtils.resetSchemeState();
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }

    performFullReset();
  }

  /**
   * Mirrors performFullReset with the SOFT_RESET_TERMINAL event and softReset(). The callback is
   * registered before the reset starts. Unlike the full path, its success branch does not clear
   * SettingsStore session data.
   */
  public void softResetTerminal() {
    viewModel.setLoadingText("", getString(
      R.string.Resetting));
    viewModel.setLoading(Boolean.TRUE);
    SessionUtils.setMposConnected(AppContainer.getInstance().getContext(), false);

    try {
      ReceiptHelper.clear();
      KeyStoreCleaner.clear();
    }
    catch (Exception ex) {
      Logger2.recordException(ex);
    }

    try {
      SchemeAidUtils.resetSchemeState();
    }
    catch (Exception ex) {
      Logger2.recordException(ex);
    }

    try {
      AppContainer.getInstance().getConnection().close();
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }
    AppContainer.getInstance().getEventBus().publish(
      ResetEvent.SOFT_RESET_TERMINAL);
    resetHelper.prepare();
    AppContainer.getInstance().getTerminalManager()
      .setResetCallback(new Callbacks.ResultCallback() {

        @Override
        public void onError(PaymentError error) {
          viewModel.setLoading(Boolean.FALSE);
          showToast("An error occurred during soft reset");
          if (isLoggedIn()) {
            sendDeepLinkResponse(
              PaymentSdk.buildResponse(error));
            Logger2.verbose("DeviceInitPresenter on ResetTerminal");
            Logger2.verbose("DeviceInitPresenter on ResetTerminal");
          }
          else {
            navigateToAuth();
            Logger2.verbose("DeviceInitPresenter on ResetTerminal");
            Logger2.verbose("DeviceInitPresenter on ResetTerminal");
          }
        }

        @Override
        public void onSuccess(String message) {
          viewModel.setLoading(Boolean.FALSE);
          DatabaseManager.getInstance().clear();
          ConfigStore.getInstance().resetAll();
          new DeviceInfoProvider().clear();
          new CacheCleaner().clear();
          new LogCleaner().clear();
          new PreferenceCleaner().clear();
          try {
            KeyStoreCleaner.clear();
          }
          catch (Exception ex) {
            Logger2.recordException(ex);
          }

          try {
            SchemeAidUtils.resetSchemeState();
          }
          catch (Exception ex) {
            Logger2.recordException(ex);
          }

          try {
            AppContainer.getInstance().getConnection().close();
          }
          catch (Exception ex) {
            Logger2.recordError(ex);
          }
          if (isLoggedIn()) {
            sendDeepLinkResponse(
              PaymentSdk.buildResponse(null));
          }
          else {
            navigateToAuth();
          }
        }
      });
    AppContainer.getInstance().getTerminalManager().softReset();
  }

  /**
   * Used as the per-event handler of the sync in runWithConditionAndFallback. The home variant
   * depends only on isAadeActivated.
   */
  public final void navigateAfterLogin(NavAccountEvent event) {
    if (modeManager.isAadeActivated()) {
      getFragmentNavigator().openModeHome();
    }
    else {
      getFragmentNavigator().openHome();
    }
  }

  /**
   * removedIntent true adds the "DPL:" marker, matching the deep-link branch in onCreate. Logging
   * failures are recorded and never propagate.
   */
  public final void logRestoredState(boolean removedIntent) {
    try {
      AnalyticsLogger.logEvent(
        100005,
        null,
        "Activity: " + getClass().getSimpleName() +
          (removedIntent ? ", DPL: " : ", ") + "onRestoredState ignores previous intent.",
        sessionId.get(),
        sessionData.get()
      );
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }
  }

  /**
   * Clears key-store, connection and scheme state, then starts AuthActivity in a new cleared task
   * with SWITCH_ACCOUNT_ACTION. Any stored deep-link URI is carried along so auth can resume it.
   * finishAffinity then closes this activity's task stack.
   */
  public final void startAuthActivity() {
    try {
      KeyStoreCleaner.clear();
      AppContainer.getInstance().getConnection().close();
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }

    try {
      SchemeAidUtils.resetSchemeState();
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }

    final Intent intent =
      new Intent(this, AuthActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.setAction("SWITCH_ACCOUNT_ACTION");

    if (getDeepLinkIntent() != null) {
      intent.setData(getDeepLinkIntent().getData());
    }
    startActivity(intent);
    finishAffinity();
  }

  /**
   * Lock-task mode is left first, because leaving the task is otherwise restricted.
   */
  public final void startPaymentsActivity() {
    if (DisplayUtils.isLockTaskActive(this, configProvider.getLockTaskMode(), AppConfig.INSTANCE.isMiniPos())) {
      stopLockTask();
    }
    // A launch without intent data is not a deep link, so stale stored intents and SDK state are
    // dropped before moving on.
    if (getIntent() == null || getIntent().getData() == null) {
      storeIntent(null);
      PaymentSdk.getInstance().clear();

    }

    final Intent intent =
      new Intent(this, PaymentsActivity.class);

    if (getDeepLinkIntent() != null) {
      intent.setData(getDeepLinkIntent().getData());
    }
    // Forwards the notification URL extras, so that PaymentsActivity can open the notification's
    // target.
    if (getIntent().getBooleanExtra("HAS_ONESIGNAL_URL_EXTRA", false)) {
      intent.putExtra("HAS_ONESIGNAL_URL_EXTRA", getIntent().getBooleanExtra("HAS_ONESIGNAL_URL_EXTRA", false));
      intent.putExtra("ONESIGNAL_URL_EXTRA", getIntent().getStringExtra("ONESIGNAL_URL_EXTRA"));
    }

    // Inter-app launches run in a new task that stays out of recents and history. Otherwise
    // setFlags replaces any previous flags with CLEAR_TOP, reusing an existing PaymentsActivity.
    if (viewModel.getTerminal().isInterAppMode()) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    }
    else {
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    startActivity(intent);
    finishAffinity();
  }

  public void dismissDialog() {
    if (currentDialog != null) {
      currentDialog.dismiss();
    }
  }

  @Override
  public boolean isFullScreenFragment() {
    // True when the current destination is any of these ids; false on every other screen.
    return getFragmentNavigator().isAnyCurrent(
      R.id.FragmentTip,
      R.id.FragmentDeeplinkTipFullScreen,
      R.id.FragmentCaptureCard,
      R.id.FragmentCardPin,
      R.id.installmentsNotSupportedFragment,
      R.id.installmentsInputFragment,
      R.id.qrFragment,
      R.id.motoFragment,
      R.id.paymentValidationFragment,
      R.id.refundReviewTransactionFragment
    );
  }

  public final void dismissAlertDialog() {
    if (pendingAlertDialog != null) {
      pendingAlertDialog.dismiss();
    }
  }

  /**
   * Like startAuthActivity but takes the caller's action, keeps the auth screen out of recents and
   * history, and leaves key-store and connection state untouched.
   */
  public void switchAccountWithAction(String action) {

    final Intent intent =
      new Intent(this, AuthActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    intent.setAction(action);

    if (getDeepLinkIntent() != null) {
      intent.setData(getDeepLinkIntent().getData());
    }
    startActivity(intent);
    finishAffinity();
  }

  /**
   * Marks the terminal activated. In inter-app mode it sets activation step 4, and marks the SDK
   * activated only when MPOS is paired, which logActivationResult later reports. It then opens
   * payments.
   */
  public void onActivationCompleted() {
    TerminalStatus.getInstance().setActivated(true);
    if (viewModel.getTerminal().isInterAppMode()) {
      viewModel.getTerminal().getActivation().setStep(4);
      if (viewModel.getTerminal().isPairedWithMpos()) {
        PaymentSdk.getInstance().setActivated(true);
      }
    }
    navigateToPayments();
  }

  public final void switchAccount() {
    navigateToSwitchAccount();
  }

  /**
   * Starts the logout chain. The session reports pending reversals to onStatusChanged, which moves
   * to the UI thread and calls onResetResult. There, true logs out and false shows the warning
   * sheet.
   */
  public void requestLogout() {
    viewModel.setLoadingText("", getString(R.string.PleaseWait));
    viewModel.setLoading(Boolean.TRUE);
    AppContainer.getInstance().getSession().setReversalListener(this::onStatusChanged);
    AppContainer.getInstance().getSession().checkPendingReversals();
  }

  public void requestSwitchAccount() {
    viewModel.setLoadingText("", getString(R.string.PleaseWait));
    viewModel.setLoading(Boolean.TRUE);
    // Same chain for switching accounts: onSwitchResult, then onRestartResult, then switchAccount
    // or the switch-merchant warning.
    AppContainer.getInstance().getSession().setReversalListener(this::onSwitchResult);
    AppContainer.getInstance().getSession().checkPendingReversals();
  }

  public void requestSoftReset(boolean isSoftReset) {
    viewModel.setLoadingText("", getString(R.string.PleaseWait));
    viewModel.setLoading(Boolean.TRUE);
    // The lambda captures isSoftReset so that onSoftResetResult can pick the soft or hard reset
    // once the reversal check answers.
    AppContainer.getInstance().getSession().setReversalListener(result -> onResetResultOnUi(isSoftReset, result));
    AppContainer.getInstance().getSession().checkPendingReversals();
  }

  /**
   * Runs on the UI thread. True resets right away; false shows the warning sheet with the same
   * mode, so a retry or confirm keeps that mode.
   */
  public final void onSoftResetResult(boolean result, boolean isSoftReset) {
    if (result) {
      viewModel.setLoading(Boolean.FALSE);
      performReset(isSoftReset);
    }
    else {
      viewModel.setLoading(Boolean.FALSE);
      showLogoutDialogWithMode(isSoftReset);
    }
  }

  /**
   * The reversal listener may be called off the main thread, so the result is posted before any UI
   * work.
   */
  public final void onSwitchResult(boolean result) {
    runOnUiThread(() -> onRestartResult(result));
  }

  public final void onRestartResult(boolean result) {
    if (result) {
      viewModel.setLoading(Boolean.FALSE);
      switchAccount();
    }
    else {
      viewModel.setLoading(Boolean.FALSE);
      showSwitchMerchantDialog();
    }
  }

  public final void onResetResult(boolean result) {
    if (result) {
      viewModel.setLoading(Boolean.FALSE);
      performLogout();
    }
    else {
      viewModel.setLoading(Boolean.FALSE);
      showLogoutDialog();
    }
  }

  public final void onResetResultOnUi(boolean isSoftReset, boolean result) {
    runOnUiThread(() -> onSoftResetResult(result, isSoftReset));
  }

  public final void onStatusChanged(boolean result) {
    runOnUiThread(() -> onResetResult(result));
  }

  /**
   * Three-button warning about losing pending reversals, with button 1 as default. Id 2 checks
   * reversals again, id 1 logs out anyway and id 3 dismisses. The sheet is skipped when the
   * activity is already finishing.
   */
  public final void showLogoutDialog() {
    final DialogConfig dialogConfig =
      new DialogConfig(
        R.string.Logout,
        R.string.warn_for_loosing_pending_reversal,
        R.string.continu_e, R.string.retry);
    dialogConfig.setNeutralText(R.string.cancel);
    dialogConfig.setButtonCount(3);
    dialogConfig.setDefaultButton(1);

    final SheetDialog dialog =
      new SheetDialog(
        this, dialogConfig);

    dialog.setListener(new SheetDialog.MessageDialogListener() {
      @Override
      public void onButtonClicked(SheetDialog sheetDialog, int buttonClicked) {
        if (buttonClicked == 2) {
          requestLogout();
        }
        else if (buttonClicked == 1) {
          performLogout();
        }
        else if (buttonClicked == 3) {
          dialog.dismiss();
        }
      }
    });

    if (!isFinishing()) {
      getFragmentNavigator().showSheet(dialog);
    }
  }

  /**
   * Same warning for resets. Id 2 re-runs the reversal check for the same mode and id 1 resets
   * without waiting.
   */
  public final void showLogoutDialogWithMode(boolean isSoftReset) {
    final DialogConfig dialogConfig =
      new DialogConfig(R.string.Logout,
                       R.string.warn_for_loosing_pending_reversal,
                       R.string.continu_e,
                       R.string.retry);

    dialogConfig.setNeutralText(R.string.cancel);
    dialogConfig.setButtonCount(3);
    dialogConfig.setDefaultButton(1);
    final SheetDialog dialog = new SheetDialog(this, dialogConfig);
    dialog.setListener((dialog1, buttonClicked) -> {
      if (buttonClicked == 2) {
        requestSoftReset(isSoftReset);
      }
      else if (buttonClicked == 1) {
        performReset(isSoftReset);
      }
      else if (buttonClicked == 3) {
        dialog.dismiss();
      }
    });

    if (!isFinishing()) {
      getFragmentNavigator().showSheet(dialog);
    }
  }

  /**
   * Switch-merchant variant. Id 2 checks again and id 1 switches accounts regardless.
   */
  public final void showSwitchMerchantDialog() {
    final DialogConfig dialogConfig =
      new DialogConfig(
        R.string.switch_merchant,
        R.string.warn_for_loosing_pending_reversal,
        R.string.continu_e, R.string.retry);
    dialogConfig.setNeutralText(R.string.cancel);
    dialogConfig.setButtonCount(3);
    dialogConfig.setDefaultButton(1);

    final SheetDialog dialog =
      new SheetDialog(
        this, dialogConfig);

    dialog.setListener(new SheetDialog.MessageDialogListener() {
      @Override
      public void onButtonClicked(SheetDialog sheetDialog, int buttonClicked) {
        if (buttonClicked == 2) {
          requestSwitchAccount();
        }
        else if (buttonClicked == 1) {
          switchAccount();
        }
        else if (buttonClicked == 3) {
          dialog.dismiss();
        }
      }
    });

    if (!isFinishing()) {
      getFragmentNavigator().showSheet(dialog);
    }
  }

  /**
   * Empty hook for subclasses that return false from shouldRunDefaultAction.
   */
  public void handleBackPress(boolean controllerHandledBackPress) {
  }

  public void navigateToSwitchAccount() {
    // Deferred through a UiRunnable lifecycle observer instead of starting the auth screen inline.
    getLifecycle().addObserver(new UiRunnable(this::startAuthActivity));
  }

  public void navigateToAuth() {
    getLifecycle().addObserver(new UiRunnable(this::switchAccountAfterBatch));
  }

  /**
   * The ended-batch flag is cleared before the toast, so the notice appears once. The auth launch
   * forwards any stored deep-link data and finishes this task's activities.
   */
  public final void switchAccountAfterBatch() {
    if (TimeUtils.hasEndedBatch()) {
      TimeUtils.clearEndedBatch();
      showToast(getString(R.string.batch_ended));
    }

    final Intent intent =
      new Intent(this, AuthActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TASK);
    if (getDeepLinkIntent() != null) {
      intent.setData(getDeepLinkIntent().getData());
    }
    startActivity(intent);
    finishAffinity();
  }

  /**
   * Callback from NfcController.whenReady; it calls onNfcError(2) only if NFC turned out to be
   * enabled.
   */
  public final void onNfcStatusChanged() {
    if (TerminalStatus.getInstance().isNfcEnabled()) {
      onNfcError(2);
    }
  }

  /**
   * An unsupported terminal gets a toast and stops here. With NFC hardware present, an enabled
   * adapter calls onNfcError(2) at once, while a disabled one defers to the controller's readiness
   * callback. Without hardware, onNfcError(2) is called only if the configured capability reports
   * it as available; otherwise a not-available toast is shown.
   */
  public void checkNfcAvailable() {
    if (!viewModel.getTerminal().isNfcSupported()) {
      Toast.makeText(getApplicationContext(),
                     getString(R.string.Not_supported),
                     Toast.LENGTH_LONG).show();
      return;
    }
    final NfcCapability nfcCapability =
      AppConfig.INSTANCE.getNfcCapability();

    if (TerminalStatus.getInstance().hasNfc()) {
      if (!TerminalStatus.getInstance().isNfcEnabled()) {
        getNfcController().whenReady(this::onNfcStatusChanged);
      }
      else {
        onNfcError(2);
      }
    }
    else if (nfcCapability.isAvailable()) {
      onNfcError(2);
    }
    else {
      showToast(getString(R.string.NFC_not_Available));
    }
  }

  /**
   * Empty hook; each code path above passes 2.
   */
  public void onNfcError(int errorCode) {
  }

  /**
   * The dialog cannot be cancelled, so the only way out is a button, routed through
   * onParamsDialogResult.
   */
  public void showParametersFailedDialog(Runnable SOFT_RESET, Runnable HARD_RESET) {
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
    }
    currentDialog = new AlertDialog2(this,
                                     getString(R.string.parameters_failed),
                                     getString(R.string.parameters_failed_msg),
                                     0,
                                     getString(R.string.retry),
                                     getString(R.string.Reset),
                                     true, (dialogId, dialogIndex) -> onParamsDialogResult(SOFT_RESET, HARD_RESET,
                                                                                           dialogId, dialogIndex
      ),
                                     true
    );
    currentDialog.setIconMode(0);
    currentDialog.setCancelable(false);
    currentDialog.show();
  }

  public final void onParamsDialogResult(Runnable SOFT_RESET, Runnable HARD_RESET, int dialogId,
                                         int dialogIndex) {
    // Id 2 runs the soft-reset runnable and leaves the dialog open. Id 3 starts a soft reset
    // through the reversal check, and id 1 runs the hard-reset runnable; both close it. Null
    // runnables are skipped.
    if (dialogId == 2) {
      if (SOFT_RESET != null) {
        SOFT_RESET.run();
      }
    }
    else if (dialogId == 3) {
      requestSoftReset(true);
      currentDialog.dismiss();
    }
    else if (dialogId == 1) {
      if (HARD_RESET != null) {
        HARD_RESET.run();
      }
      currentDialog.dismiss();
    }
  }

  /**
   * Same deferral as the other UiRunnable navigations, here for replacing the graph with the
   * deep-link start.
   */
  public final void navigateToDeepLinkAsync(NavGraph graph) {
    getLifecycle().addObserver(new UiRunnable(() -> navigateToDeepLink(graph)));
  }

  /**
   * Centered sheet without icon or close control; its result goes to onLocationDialogResult.
   */
  public SheetDialog createLocationDialog() {
    final DialogConfig dialogConfig =
      new DialogConfig();
    dialogConfig.setCentered(true);
    dialogConfig.setShowIcon(false);
    dialogConfig.setShowClose(false);
    dialogConfig.setAccentColor(R.color.color_accent);
    dialogConfig.setTitle(R.string.location_not_available_message);
    dialogConfig.setMessage(R.string.location_not_available_open_settings_message);
    dialogConfig.setDefaultButton(2);
    dialogConfig.setPositiveText(R.string.OK);

    return new SheetDialog(this, dialogConfig)
      .setListener(this::onLocationDialogResult);

  }

  public final void onLocationDialogResult(SheetDialog dialog, int buttonClicked) {
    if (buttonClicked == 1) {
      final Intent gpsOptionsIntent =
        new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      // Starting an activity from the application context requires NEW_TASK.
      gpsOptionsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      getApplication().startActivity(gpsOptionsIntent);
    }
  }

  /**
   * Id 2 reports TRUE to the callback and leaves the dialog open. Ids 1 and 3 only dismiss it.
   */
  public void showNetworkErrorDialog(BooleanCallback<Boolean> callback) {
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
    }
    currentDialog =
      new AlertDialog2(this,
                       getString(R.string.NETWORKERROR),
                       getString(R.string.PleaseCheckYourInternetConnection), R.drawable.icon_no_network,
                       getString(R.string.retry),
                       getString(R.string.cancel),
                       false,
                       (dialogId, dialogIndex) -> {
                         if (dialogId == 2) {
                           if (callback != null) {
                             callback.onResult(Boolean.TRUE);
                           }
                         }
                         else if (dialogId == 3) {
                           currentDialog.dismiss();
                         }
                         else if (dialogId == 1) {
                           currentDialog.dismiss();
                         }
                       },
                       NetworkUtils.isOnline(this));
    currentDialog.setIconMode(0);
    currentDialog.setCancelable(false);

    getFragmentNavigator().showDialog(currentDialog);
  }

  /**
   * Without a retry runnable the retry label is null. Id 1 dismisses this dialog and opens the
   * exit sheet with the same runnable, so its continue branch retries.
   */
  public void showNetworkErrorDialog(Runnable retry) {
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
    }
    currentDialog =
      new AlertDialog2(this,
                       getString(R.string.NETWORKERROR),
                       getString(R.string.PleaseCheckYourInternetConnection), R.drawable.icon_no_network,
                       retry != null ? getString(R.string.retry) : null,
                       getString(R.string.cancel),
                       false,
                       (dialogId, dialogIndex) -> {
                         if (dialogId == 2) {
                           if (retry != null) {
                             retry.run();
                           }
                         }
                         else if (dialogId == 3) {
                           currentDialog.dismiss();
                         }
                         else if (dialogId == 1) {
                           currentDialog.dismiss();
                           showExitDialog(retry);
                         }
                       },
                       NetworkUtils.isOnline(this));
    currentDialog.setIconMode(0);
    currentDialog.setCancelable(false);

    getFragmentNavigator().showDialog(currentDialog);
  }

  /**
   * Results go to onRetryDialogResult, where id 3 finishes the whole activity instead of only
   * dismissing.
   */
  public void showErrorWithRetry(BooleanCallback<Boolean> callback, String desc) {
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
    }
    currentDialog
      = new AlertDialog2(
      this,
      getString(R.string.Error),
      desc,
      R.drawable.ic_error,
      getString(R.string.retry),
      getString(R.string.cancel),
      false,
      (dialogId, dialogIndex) ->
        onRetryDialogResult(callback, dialogId, dialogIndex),
      true
    );

    currentDialog.setIconMode(0);
    currentDialog.setCancelable(false);
    getFragmentNavigator().showDialog(currentDialog);
  }

  public final void onRetryDialogResult(BooleanCallback<Boolean> callback, int dialogId, int dialogIndex) {
    if (dialogId == 2) {
      if (callback != null) {
        callback.onResult(Boolean.TRUE);
      }
    }
    else if (dialogId == 3) {
      finish();
    }
  }

  /**
   * A blank title or message falls back to generic strings, and icon 0 falls back to the error
   * icon. The retry label appears only when a retry action exists.
   */
  public void showErrorDialog(ErrorInfo info) {
    String title = TextUtils.isEmpty(info.getTitle()) ? getString(R.string.Error) : info.getTitle();
    String desc = TextUtils.isEmpty(info.getMessage()) ? getString(R.string.auth_error_occurred_try_later) : info.getMessage();
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
    }

    final int icon = info.getIcon() == 0 ? R.drawable.ic_error : info.getIcon();
    currentDialog = new AlertDialog2(
      this,
      title,
      desc,
      icon,
      info.getRetryAction() != null ? getString(R.string.retry) : null,
      info.getCancelText() != null ? info.getCancelText() : getString(R.string.cancel),
      false,
      (dialogId, dialogIndex) -> {
        // With a retry action, id 2 runs it and returns before the cancel check. Id 3 runs the
        // cancel action only when one is set.
        if (dialogId == 2 && info.getRetryAction() != null) {
          info.getRetryAction().run();
          return;
        }
        if (dialogId == 3 && info.getCancelAction() != null) {
          info.getCancelAction().run();
        }
      },
      true
    );

    currentDialog.setIconMode(0);
    currentDialog.setCancelable(false);
    getFragmentNavigator().showDialog(currentDialog);
  }

  /**
   * Null or empty text falls back to generic strings. Only the cancel label is set, and id 3
   * dismisses.
   */
  public void showSimpleErrorDialog(String title, String desc) {
    title = title == null || title.isEmpty() ? getString(R.string.Error) : title;
    desc = desc == null || desc.isEmpty() ? getString(R.string.auth_error_occurred_try_later) : desc;
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
    }

    final int icon = R.drawable.ic_error;
    currentDialog = new AlertDialog2(
      this,
      title,
      desc,
      icon,
      null,
      getString(R.string.cancel),
      false,
      (dialogId, dialogIndex) -> {
        if (dialogId == 3) {
          currentDialog.dismiss();
        }
      },
      false);

    currentDialog.setIconMode(0);
    currentDialog.setCancelable(false);
    getFragmentNavigator().showDialog(currentDialog);
  }

  /**
   * The two label arguments are null when not supplied. The flag passed next is true only when
   * both are absent. Both branches dismiss before running the optional action.
   */
  public void showSuccessDialog(ErrorInfo info) {
    String title = TextUtils.isEmpty(info.getTitle()) ? getString(R.string.Success) : info.getTitle();
    String desc = TextUtils.isEmpty(info.getMessage()) ? "" : info.getMessage();
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
    }

    final int icon = R.drawable.ic_success;
    currentDialog =  new AlertDialog2(
      this,
      title,
      desc,
      icon,
      info.getConfirmText() != null ? info.getConfirmText() : null,
      info.getCancelText() != null ? info.getCancelText() : null,
      info.getCancelText() == null && info.getConfirmText() == null,
      (dialogId, dialogIndex) -> {
        if (dialogId == 2) {
          currentDialog.dismiss();
          if (info.getRetryAction() != null) {
            info.getRetryAction().run();
          }
        }
        else if (dialogId == 3) {
          currentDialog.dismiss();
          if (info.getCancelAction() != null) {
            info.getCancelAction().run();
          }
        }
      },
      true
    );

    currentDialog.setIconMode(0);
    currentDialog.setCancelable(false);
    getFragmentNavigator().showDialog(currentDialog);
  }

  public void showSnackbar(View view, String msg) {
    Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
      .show();
  }

  public void showWindowSnackbar(Window window, String msg) {
    Snackbar snackbar = Snackbar.make(window.getDecorView(), msg, Snackbar.LENGTH_SHORT);
    // Lifts the snackbar by the navigation bar height, so the bar does not hide it when drawn over
    // the decor view.
    snackbar.getView().setTranslationY(-getNavigationBarHeight());
    snackbar.show();
  }

  public int getNavigationBarHeight() {
    Resources resources = getResources();
    // Looks up the platform dimension by name. A result of 0 means it does not exist, and the
    // method then returns 0 so no offset is applied.
    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    if (resourceId > 0) {
      return resources.getDimensionPixelSize(resourceId);
    }
    return 0;
  }

  /**
   * Warning sheet shown when a response or callback intent found no activity. isCloudAND decides
   * what the OK action does.
   */
  public void showNoActivityDialog(final boolean isCloudAND) {
    final DialogConfig dialogConfig =
      new DialogConfig();
    dialogConfig.setTitle(com.daltatec.spoc.payapp.R.string.WARNING);
    dialogConfig.setShowIcon(false);
    dialogConfig.setMessage(getString(R.string.no_activity_found));
    dialogConfig.setShowClose(false);

    dialogConfig.setPositiveText(com.daltatec.spoc.payapp.R.string.OK);
    if (!isFinishing()) {
      new SheetDialog(this, dialogConfig)
        .setListener((dialog, buttonClicked) -> onNoActivityDialogResult(isCloudAND, dialog, buttonClicked))
        .show();
    }
  }

  public void navigateToPayments() {
    getLifecycle().addObserver(new UiRunnable(this::startPaymentsActivity));
  }

  public final void onNoActivityDialogResult(boolean isCloudAND, SheetDialog dialog1, int buttonClicked) {
    // The deep-link path runs finishDeepLinkFlow and then finishAffinity. Other callers only move
    // the task to the background.
    if (isCloudAND) {
      finishDeepLinkFlow();
      finishAffinity();
    }
    else {
      moveTaskToBack(true);
    }
  }

  public void copyToClipboard(String label, String data) {
    // Null or empty data is ignored. The toast still appears when no clipboard service is
    // returned.
    if (data != null && !data.isEmpty()) {
      final ClipboardManager clipboard =
        (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
      final ClipData clip =
        ClipData.newPlainText(label, data);
      if (clipboard != null) {
        clipboard.setPrimaryClip(clip);
      }

      showToast("copied to clipboard");
    }
  }

  public void showToast(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
  }

  /**
   * Id 2 finishes the activity. Id 1 dismisses the sheet and runs the optional follow-up, such as
   * the network retry.
   */
  public final void onExitDialogResult(SheetDialog exitDialog,
                                       Runnable afterDialogRunnable,
                                       SheetDialog clickedDialog,
                                       int buttonClicked) {
    if (buttonClicked == 2) {
      finish();
    }
    else if (buttonClicked == 1) {
      exitDialog.dismiss();
      if (afterDialogRunnable != null) {
        afterDialogRunnable.run();
      }
    }
  }

  /**
   * Id 2 reports TRUE and keeps the dialog; ids 1 and 3 dismiss.
   */
  public void showRetryDialog(BooleanCallback<Boolean> callback) {
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
    }
    currentDialog = new AlertDialog2(this,

                                     getString(R.string.Error),
                                     getString(R.string.error_occurred_try_again), R.drawable.ic_error,
                                     getString(R.string.retry),
                                     getString(R.string.cancel),
                                     false, (dialogId, dialogIndex) -> {
      if (dialogId == 2) {
        if (callback != null) {
          callback.onResult(Boolean.TRUE);
        }
      }
      else if (dialogId == 3) {
        currentDialog.dismiss();
      }
      else if (dialogId == 1) {
        currentDialog.dismiss();
      }
    },
                                     false
    );

    currentDialog.setIconMode(0);
    currentDialog.setCancelable(false);
    getFragmentNavigator().showDialog(currentDialog);
  }

  /**
   * Unlike the navigator-based dialogs, this one is shown directly. Id 2 runs the runnable, the
   * others dismiss.
   */
  public void showBatchOpenDialog(Runnable SOFT_RESET) {
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
    }
    currentDialog = new AlertDialog2(this,
                                     getString(R.string.batch_is_open),
                                     getString(R.string.batch_is_open_message),
                                     0,
                                     getString(R.string.Continue),
                                     getString(R.string.cancel),
                                     false, (dialogId, dialogIndex) -> {
      if (dialogId == 2) {
        if (SOFT_RESET != null) {
          SOFT_RESET.run();
        }
      }
      else if (dialogId == 3) {
        currentDialog.dismiss();
      }
      else if (dialogId == 1) {
        currentDialog.dismiss();
      }
    },
                                     true
    );
    currentDialog.setIconMode(0);
    currentDialog.setCancelable(false);
    currentDialog.show();
  }

  public void showPinNotSavedError() {
    // Routes the error through the same broker submission as any deep-link request.
    handleDeepLinkRequest(
      DeepLinkRequest.error(this.getString(R.string.deepLink_pin_not_saved)));
  }

  /**
   * Submits to the broker, then makes checkout the start of the current graph, so the next
   * pop-to-root or graph reset lands there.
   */
  public void handleDeepLinkRequest(DeepLinkRequest deepLinkRequest) {
    transactionBrokerHolder.get().submit(deepLinkRequest);
    navController.getGraph().setStartDestination(R.id.checkoutFragment);
  }

  /**
   * Called at the start of performReset, before the soft or hard branch.
   */
  public abstract void onSessionReset();

  /**
   * Called first in performLogout, before any session data is cleared.
   */
  public abstract void onTerminalReady();

  public void setScreenLock(boolean lock) {
    Application app = getApplication();
    if (app instanceof BaseApp) {
      // Uses the activity tracker's current activity, which may differ from this one. A null
      // reference skips the lock call.
      Activity activity =
        (Activity) ((BaseApp) app).getActivityTracker().getCurrentActivity().get();
      if (activity != null) {
        if (lock) {
          screenLockManager.lock(activity);
        }
        else {
          screenLockManager.unlock(activity);
        }
      }
    }
  }

  public void setRequestFlag(boolean disabled) {
    // Writes the primary loading flag, whose observer toggles the primary progress bar.
    viewModel.getProgressState().setPrimaryLoading(disabled);
  }

  public void setPortraitLock(boolean locked) {
    // Writes the overlay loading flag, whose observer starts or stops the overlay progress.
    viewModel.getProgressState().setOverlayLoading(locked);
  }

  public void setStatusBarColor(int colorId) {
    final Window window = getWindow();
    // The system bar background flag is needed before setStatusBarColor takes effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(getColor(colorId));
  }

  public final void setScreenBrightness(float screenBrightness) {
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // Window-level brightness for this activity only, taken from BrightnessProvider.
    attributes.screenBrightness = screenBrightness;
    window.setAttributes(attributes);
  }

  public final void onNavigationChanged(NavController controller, NavDestination destination, Bundle arguments) {
    // Registered in onCreate, so brightness is reapplied on every destination change.
    setScreenBrightness(brightnessProvider.getBrightness());
  }

  public final void updateDebugLabel() {
    // Only QA and debug builds show the label, with the view model's environment text.
    if (!SecurityConfig.isQaBuild() && !SecurityConfig.isDebugBuild()) {
      binding.debugLabel.setVisibility(View.GONE);
      return;
    }
    binding.debugLabel.setVisibility(View.VISIBLE);
    binding.debugLabel.setText(viewModel.getEnvironmentLabel());
  }

  public final boolean isDialogShowing() {
    return pendingAlertDialog != null && pendingAlertDialog.isShowing();
  }

  public void showSplashLoading() {
    // Does nothing while the splash destination is current. Otherwise it shows the view model's
    // stored title and message with the splash layer.
    if (!getFragmentNavigator().isCurrent(R.id.splashFragment)) {
      showLoadingWithTitle(viewModel.loadingTitle, viewModel.loadingMessage);
      binding.setSplashVisible(true);
    }
  }

  public void showLoading() {
    binding.setSplashVisible(false);
    showLoadingWithTitle("", getString(R.string.loading));

  }

  public void showLoadingWithTitle(String title, String message) {
    // An empty message falls back to the generic loading string in both the view model and the
    // view.
    viewModel.setLoadingText(title, TextUtils.isEmpty(message) ? getString(R.string.loading) : message);
    binding.loadingView.setTitleTextView(title);
    binding.loadingView.setSubtitleTextView(TextUtils.isEmpty(message) ? getString(R.string.loading) : message);
  }

  public final void handleErrorDialogState(Boolean value) {
    // The stored title and message are cleared after showing, so a later TRUE without new text
    // gets the generic fallbacks. Any non-true value dismisses the current dialog.
    if (Boolean.TRUE.equals(value)) {
      showSimpleErrorDialog(viewModel.errorTitle, viewModel.errorMessage);
      viewModel.errorTitle = "";
      viewModel.errorMessage = "";
    }
    else {
      dismissDialog();
    }
  }

  public final void handleRetryVisibility(Boolean value) {
    if (Boolean.TRUE.equals(value)) {
      showErrorWithRetry(viewModel.errorRetry, viewModel.errorMessage);
    }
  }

  public final void onRetryNetwork(Boolean value) {
    if (Boolean.TRUE.equals(value)) {
      showNetworkErrorDialog(viewModel.networkRetry);
    }
  }

  public final void onRetryError(Boolean value) {
    if (Boolean.TRUE.equals(value)) {
      showRetryDialog(viewModel.errorRetry);
    }
  }

  public final void toggleSplashLoading(Boolean value) {
    if (value != null) {
      if (value) {
        showSplashLoading();
      }
      else {
        showLoading();
      }
    }
  }

  /**
   * Runs the view model's pending action once and clears it, so a repeated emission cannot run it
   * twice. A distinct LiveData observer calls each copy of this method.
   */
  public final void runPendingCallback(Boolean aBoolean) {
    if (viewModel.pendingAction != null) {
      viewModel.pendingAction.run();
      viewModel.pendingAction = null;
    }
  }

  public final void runPendingCallbackAlt(Boolean aBoolean) {
    if (viewModel.pendingAction != null) {
      viewModel.pendingAction.run();
      viewModel.pendingAction = null;
    }
  }

  public void showExitDialog(Runnable afterDialogRunnable) {
    // Under lock task the exit prompt is suppressed entirely.
    if (DisplayUtils.isLockTaskActive(this, configProvider.getLockTaskMode(), AppConfig.INSTANCE.isMiniPos())) {
      return;
    }
    final DialogConfig dialogConfig = new DialogConfig();
    dialogConfig.setMessage(R.string.Do_you_really_want_to_exit);

    dialogConfig.setPositiveText(R.string.NO);
    dialogConfig.setNegativeText(R.string.YES);

    final SheetDialog sheet =
      new SheetDialog(this, dialogConfig);
    sheet.setListener((dialog, i) -> onExitDialogResult(sheet, afterDialogRunnable, dialog, i));

    if (!isFinishing()) {
      getFragmentNavigator().showSheet(sheet);
    }
  }

  public void runWithCondition(Condition<Boolean> onDataCallback, Runnable onData) {
    runWithConditionAndFallback(onDataCallback, onData, null);
  }

  public void runWithConditionDefault(Runnable onData) {
    runWithConditionAndCallbacks(onData, null);
  }

  public void runWithConditionAndCallbacks(Runnable onData, Runnable onError) {
    // The default condition is RxManager's pending-sync check.
    runWithConditionAndFallback(RxManager.getInstance()::hasPendingSync, onData, onError);
  }

  /**
   * When the condition is false, onData runs synchronously. Otherwise a sync runs: each event goes
   * to navigateAfterLogin, completion runs onData and an error runs the optional onError. Results
   * arrive on the main looper, and the sync is bound to this activity.
   */
  public void runWithConditionAndFallback(Condition<Boolean> onDataCallback, Runnable onData, Runnable onError) {
    if (!onDataCallback.call()) {
      onData.run();
    }
    else {
      RxManager.getInstance().sync()
        .onEvent(this::navigateAfterLogin)
        .onComplete(complete -> onData.run())
        .onError(error -> {
          if (onError != null) {
            onError.run();
          }
        })
        .observeOn(LooperScheduler.from(Looper.getMainLooper()))
        .bindTo(this)
        .start();
    }
  }

  public boolean shouldRunDefaultAction() {
    return true;
  }

  /**
   * A missing key reads as 0, so the first call always uploads. For example, with the last upload
   * 59 minutes ago the gap is 3540000 ms, which is not above 3600000, so nothing is sent.
   */
  public void sendLogsPeriodically() {
    final long curTime =
      System.currentTimeMillis();
    final long lastTime =
      PreferenceSource.getLong(LAST_TIME_LOGS_SENT, 0L);
    final long diffMs =
      curTime - lastTime;

    if (diffMs > NETWORK_LOG_INTERVAL) {
      AppContainer.getInstance().getLogService().sendLogs();
      Analytics.track(EventType.send_logs);
      PreferenceSource.putLong(LAST_TIME_LOGS_SENT, System.currentTimeMillis());
    }
  }

  public void storeIntent(Intent intent) {
    interAppRouterHolder.get().setIntent(intent);
  }

  public final void showPendingDialog(AlertDialog dialog) {
    // A dialog arriving after the activity is finishing or destroyed is dropped rather than
    // stored.
    if (isFinishing() || isDestroyed()) {
      return;
    }
    pendingAlertDialog = dialog;
    showStoredDialog();
  }


  /**
   * From API 33 the flags-object overload is used. An uninstalled package counts as not enabled.
   */
  public boolean isPackageEnabled(String packageName, PackageManager pm) {
    try {
      ApplicationInfo info;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        info = pm.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0L));
      }
      else {
        info = pm.getApplicationInfo(packageName, 0);
      }
      return info.enabled;
    }
    catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public boolean isPlayStoreEnabled() {
    return isPackageEnabled("com.android.vending", getPackageManager());
  }

  public void shareText(String text) {
    // Null or empty text opens nothing. Otherwise a chooser with no title offers the plain-text
    // share targets.
    if (text != null && !text.isEmpty()) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_TEXT, text);
      intent.setType("text/plain");
      startActivity(Intent.createChooser(intent, null));
    }
  }

  public void openSettings(String action) {
    Intent intent = new Intent();
    intent.setAction(action);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    // A "package:" URI scopes the settings screen to this app.
    intent.setData(Uri.parse("package:" + getPackageName()));
    startActivity(intent);
  }

  /**
   * Returns true only in the blocked branch, after showing the blocked screen. The other two
   * branches navigate, to payments for enabled inter-app requests or up otherwise, and return
   * false.
   */
  public final boolean checkPreconditions() {
    boolean preconditionsGood = false;
    if (SecurityUtils.isBlocked(this)) {
      SecurityUtils.showBlockedScreen(this);
      preconditionsGood = true;
    }
    else if (viewModel.getTerminal().isInterAppMode() && ConfigFlags.getInstance().isEnabled()) {
      getFragmentNavigator().openPayments();
    }
    else {
      navigateToParentPage();
    }
    return preconditionsGood;
  }

  public final void navigateToParentPage() {
    // At deepLinkFragment there is nothing to go up to, so the auth flow opens instead.
    if (getFragmentNavigator().isCurrent(R.id.deepLinkFragment)) {
      navigateToAuth();
      return;
    }
    getFragmentNavigator().navigateUp();
  }

  public boolean isLoggedIn() {
    // True whenever an SDK request or a broker transaction is pending, regardless of any login
    // session.
    return PaymentSdk.hasRequest() ||
      transactionBrokerHolder.get().hasPendingTransaction();
  }

  public boolean isDeepLinkFragment() {
    // Compares the graph's start destination, not the visible screen.
    return getNavigationController().getGraph().getStartDestinationId() == R.id.deepLinkFragment;
  }

  public void handleBackState() {
    // On the two auth screens back is replayed through onBackPressed; on splash the navigator
    // finishes the splash. Other destinations are left alone.
    if (navController.getCurrentDestination() != null && (navController.getCurrentDestination().getId() == R.id.authAccountsFragment ||
      navController.getCurrentDestination().getId() == R.id.authActivationCodeFragment2)) {
      onBackPressed();
      return;
    }
    if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.splashFragment) {
      screenNavigator.finishSplash();
    }
  }

  public ConfigProvider getConfigProvider() {
    return configProvider;
  }

  public BaseFragment<?, ?> getCurrentFragment() {
    final NavHostFragment navHostFragment = (NavHostFragment)
      getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);

    if (navHostFragment != null) {
      final Fragment fragment =
        (Fragment) navHostFragment.getChildFragmentManager()
          .getFragments().get(0);

      if (fragment instanceof BaseFragment) {
        return (BaseFragment<?, ?>) fragment;
      }
    }
    return null;
  }

  @Override
  public void attachBaseContext(Context context) {
    // On the mini POS build the configuration is overridden to 200 dpi with 0.85 font scale, both
    // on this activity and in the base context passed up.
    if (AppConfig.INSTANCE.isMiniPos()) {
      final Configuration overrideConfiguration = new Configuration(context.getResources().getConfiguration());
      overrideConfiguration.densityDpi = 200;
      overrideConfiguration.fontScale = 0.85f;
      applyOverrideConfiguration(overrideConfiguration);
      context = context.createConfigurationContext(overrideConfiguration);
    }
    super.attachBaseContext(context);
  }

  public void setupTerminalFromConfig() {
    // The startup mode arrives as a string in the SDK request. A non-numeric value throws
    // NumberFormatException here.
    final int startupMode =
      Integer.parseInt(
        PaymentSdk.getInstance().getRequest().getStartupMode());

    setupMerchantMode(startupMode, this::sendEmptyResponse);
  }

  public final void setupMerchantMode(int startupMode,
                                      Runnable onComplete) {
    modeManager.setMode(startupMode);
    // Standalone mode is stored as the inverse of isAadeActivated for the mode just set.
    SessionUtils.setStandaloneMode(this, !modeManager.isAadeActivated());

    // Modes 1 and 2 clear any existing pairing.
    if (startupMode == 1 || startupMode == 2) {
      viewModel.getTerminal().clearPairing();
    }
    // When a config sync is active, completion waits for its LiveData to emit FALSE. The observer
    // then removes itself and runs the callback once. It is registered before reload, so that
    // reload's result is not missed.
    if (Boolean.TRUE.equals(ConfigStore.getInstance().getSyncState().isActive())) {
      final LiveData<Boolean> syncLiveData = ConfigStore.getInstance().getSyncState().asLiveData();
      syncLiveData.observe(this, new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean complete) {
            if (Boolean.FALSE.equals(complete)) {
              syncLiveData.removeObserver(this);
              onComplete.run();
            }
          }
        }
      );
      viewModel.getTerminal().reload();
    }
    else {
      onComplete.run();
    }
  }

  public void setModeAndNavigate(int startupMode) {
    // Once the mode is applied, navigateByCode submits a mode request to the broker.
    setupMerchantMode(startupMode, () -> navigateByCode(startupMode));
  }

  public final void navigateByCode(int startupMode) {
    handleDeepLinkRequest(
      DeepLinkRequest.forMode(startupMode));
  }

  public final void redirectToAuthIfNotLoggedIn() {
    // && binds tighter than ||, so this returns unless the activity is PaymentsActivity with no
    // intent data and lacking either a session or an access token.
    if (!(this instanceof PaymentsActivity) || getIntent().getData() != null
      || sessionStore.hasSession() && sessionStore.getAccessToken() != null) {
      return;
    }
    AnalyticsLogger.logEvent(
      120100,
      null,
      "Not logged in while primarily PaymentsActivity is started, launch AuthActivity",
      sessionId.get(),
      sessionData.get()
    );
    Intent intent = new Intent(getApplicationContext(), AuthActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Edge-to-edge must be enabled before super.onCreate sets up the window.
    applyEdgeToEdgeWorkaround();
    super.onCreate(savedInstanceState);
    // May start AuthActivity and finish; the rest of onCreate still runs.
    redirectToAuthIfNotLoggedIn();

    try {

      AnalyticsLogger.logEvent(
        100001,
        null,
        "Activity: " + getClass().getSimpleName() +
          ", onCreate",
        sessionId.get(),
        sessionData.get()
      );
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }

    // Stays -1 for a fresh start. A restored instance reads the intent hash saved in
    // onSaveInstanceState, which marks the intent as already handled.
    int intentHash = -1;

    final Intent callingIntent = getIntent();
    boolean dplIntent = false;

    if (savedInstanceState != null && callingIntent != null) {
      intentHash = savedInstanceState.getInt("persistedIntent", -1);
      Logger2.tag("Deep Link Intent").debug("onCreate persistedIntentHashCode: %s", intentHash);

      try {
        AnalyticsLogger.logEvent(
          100005,
          null,
          "Activity: " + getClass().getSimpleName() + ", onRestoredState",
          sessionId.get(),
          sessionData.get()
        );
      }
      catch (Exception ex) {
        Logger2.recordError(ex);
      }
    }
    else {
      // Only a fresh start opens a new SDK session; restoring keeps the existing one.
      PaymentSdk.getInstance().startSession();
    }

    try {
      Logger2.warn(getClass().getSimpleName());
      FirebaseCrashlytics.getInstance().setCustomKey("Activity",
                                                     getClass()
                                                       .getSimpleName());

      if (callingIntent != null) {
        final Uri uri =
          callingIntent.getData();

        // Asks the router whether this URI is a deep link it handles; this choice decides the
        // branch further down.
        dplIntent = deepLinkRouterHolder.get().canHandle(uri);

        if (uri != null) {
          Logger2.tag("Deep Link Intent").debug("onCreate uri: %s", uri.toString());
        }
        else {
          Logger2.tag("Deep Link Intent").debug("onCreate uri: null");
        }
      }
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }

    setSecureWindowFlag();
    setupNfcForeground();

    // The binding inflates the nav host, so the NavController lookup below works only after
    // setContentView.
    binding = ActivityLayoutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.setLifecycleOwner(this);

    viewModel = createViewModel(ViewModelFactory.getViewModelClass(this));
    appComponent = ((BaseApp) getApplication()).getAppContainer();

    sessionViewModel =
      new ViewModelProvider(this)
        .get(SessionViewModel.class);
    // The NFC controller follows this activity's lifecycle through bind.
    nfcController = new NfcController(getApplicationContext(), viewModel.getTerminal());
    nfcController.bind(getLifecycle());
    observeLockState();

    // Only PaymentsActivity attaches itself to the broker; onDestroy detaches it.
    if (this instanceof PaymentsActivity) {
      Logger2.debug("creating transactionBroker");
      transactionBrokerHolder.get().attach(this);
    }

    navController = Navigation.findNavController(
      this,
      R.id.nav_host_fragment
    );

    // On a fresh start the non-deep-link path parses the intent into PaymentSdk. It keeps the
    // intent only if isLoggedIn or isAadeActivated holds, and the deep-link path handles the URI
    // at once. On restore, both paths only log, so the same intent is not processed twice.
    if (!dplIntent) {
      if (intentHash == -1) {
        PaymentSdk.parse(callingIntent);

        if (!isLoggedIn() &&
          !modeManager.isAadeActivated()
        ) {
          storeIntent(null);
        }
        else {
          storeIntent(callingIntent);
        }
      }
      else {
        logRestoredState(false);
      }
    }
    else {
      if (intentHash == -1) {
        handleDeepLink(getIntent().getData());
      }
      else {
        logRestoredState(true);
      }
    }

    // Sets the graph built from the state above. screenNavigator is created only afterwards.
    navigateToNextScreen();
    observeViewModel(this);
    screenNavigator = new AppNavigator(this,
                                       getLifecycle(),
                                       navController
    );
    navController.addOnDestinationChangedListener((controller, destination, arguments) -> onNavigationChanged(controller, destination, arguments));

    viewModel.getProgressState()
      .getPrimaryLoading()
      .observe(this,
         this::toggleProgressH);
    viewModel.getProgressState()
      .getOverlayLoading()
      .observe(this,
         this::toggleProgressJ);

    // Device capability setup runs once per process, on supported platforms only.
    if (PlatformInfo.isSupported() && !DeviceCapabilities.isInitialized()) {
      DeviceCapabilities.initialize();
    }
    updateDebugLabel();
  }

  /**
   * distinctUntilChanged means repeated equal values do not reopen the same dialog or rerun
   * callbacks.
   */
  public void observeViewModel(LifecycleOwner owner) {
    Transformations.distinctUntilChanged(viewModel.getLoadingVisible()).observe(owner, value -> toggleSplashLoading(value));
    Transformations.distinctUntilChanged(viewModel.showNetworkError).observe(owner, value -> onRetryNetwork(value));
    Transformations.distinctUntilChanged(viewModel.showRetryError).observe(owner, value -> onRetryError(value));
    Transformations.distinctUntilChanged(viewModel.showErrorWithMessage).observe(owner, value -> handleRetryVisibility(value));
    Transformations.distinctUntilChanged(viewModel.showSimpleError).observe(owner, value -> handleErrorDialogState(value));
    Transformations.distinctUntilChanged(viewModel.networkRetry).observe(owner, value -> runPendingCallback(value));
    Transformations.distinctUntilChanged(viewModel.errorRetry).observe(owner, value -> runPendingCallbackAlt(value));
  }

  @Override
  public void onStart() {
    // The insets listener is attached before super.onStart.
    setupTouchLayout();
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    enableNfcForeground();
    // The security check runs only when its previous dialog is not already showing; a resulting
    // dialog arrives through showPendingDialog.
    if (!isDialogShowing()) {
      SecurityCheck.check(this, false, this::showPendingDialog);
    }

    // Log uploads are attempted only while online, and are still limited to one per hour.
    if (!connectionStatusHolder.get().isOffline()) {
      sendLogsPeriodically();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    final boolean pairedWithMPOS =
      viewModel.getTerminal().isPairedWithMpos();

    if (pairedWithMPOS) {
      // Re-stores the current MPOS connection state, only while paired.
      SessionUtils
        .setMposConnected(this, SessionUtils.isMposConnected(this));
    }

    final Bundle onesignalExtra =
      intent.getExtras();

    if (onesignalExtra != null) {
      // Notification URL extras are copied onto the current intent, so startPaymentsActivity
      // forwards them later.
      if (intent.getBooleanExtra("HAS_ONESIGNAL_URL_EXTRA", false)) {
        String extra = intent.getStringExtra("ONESIGNAL_URL_EXTRA");
        getIntent().putExtra("HAS_ONESIGNAL_URL_EXTRA", true);
        getIntent().putExtra("ONESIGNAL_URL_EXTRA", extra);
      }
      else if (intent.hasExtra("android.nfc.extra.TAG") || intent.getData() == null) {
        // a card was presented while the app is in the foreground
        if (getFragmentNavigator().isCurrent(R.id.FragmentCaptureCard)) {
          final String posName =
            getString((viewModel.getTerminal().getDevice().getType() == 265) ?
                        R.string.mini_reader :
                        R.string.mini_pos);
          if (viewModel.getTerminal().isMposActive()) {
            final String notifyMessage =
              getString(R.string.INSERTTAP_ON_DEVICE)
                .replace("_DEVICE_", posName);
            Toast.makeText(AppContainer.getInstance().getContext(), notifyMessage, Toast.LENGTH_SHORT).show();
          }
          else {
            if (!SecurityConfig.isDebugBuild()) {
              Toast.makeText(AppContainer.getInstance().getContext(),
                             R.string.remove_card,
                             Toast.LENGTH_SHORT)
                .show();
            }
          }
          return;
        }
        // Off that screen, an MPOS terminal shows the not-in-NFC toast. The remove-card toast
        // appears only for intents from this activity's own NFC pending intent. Either way the
        // intent is consumed here.
        if (viewModel.getTerminal().isMposActive()) {
          Toast.makeText(AppContainer.getInstance().getContext(),
                         R.string.not_in_nfc,
                         Toast.LENGTH_SHORT)
            .show();
        }
        else if (intent.getBooleanExtra("EXTRA_KEY_IS_NFC", false) && !SecurityConfig.isDebugBuild()) {
          Toast.makeText(AppContainer.getInstance().getContext(),
                         R.string.remove_card,
                         Toast.LENGTH_SHORT)
            .show();
        }
        return;
      }
    }

    // Deep links go to the router and skip the inter-app processing below.
    if (deepLinkRouterHolder.get().canHandle(intent.getData())) {
      handleDeepLink(intent.getData());
      return;
    }

    if (transactionBrokerHolder.get().hasPendingTransaction()) {
      Logger2.debug("Pending transaction");
    }

    try {
      AnalyticsLogger.logEvent(100003, null,
                               "Activity: " + getClass().getSimpleName() + ", onNewIntent",
                               sessionId.get(),
                               sessionData.get()
      );
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }

    final Uri uri = intent.getData();
    if (uri != null) {
      Logger2.tag("Deep Link Intent").debug("onNewIntent uri: %s", uri.toString());
    }
    else {
      Logger2.tag("Deep Link Intent").debug("onNewIntent uri: null");
    }

    storeIntent(intent);
    boolean pairingProcess = viewModel.getTerminal().isPairingInProgress();
    boolean isPairedToMpos = viewModel.getTerminal().isPairedWithMpos();
    boolean isActivated = viewModel.getTerminal().isActivated();
    // The flag is true only when the terminal is paired and activated, no pairing is in progress
    // and the session is not standalone. For example, a paired, activated standalone terminal gets
    // false.
    final boolean gcEnabled =
      (!pairingProcess && isPairedToMpos && isActivated && !sessionViewModel.isStandalone());
    PaymentSdk.getInstance().setGcEnabled(gcEnabled);
    PaymentSdk.parse(intent);

    // A new request arriving outside the deep-link screen answers the caller with ABORTED when the
    // terminal aborts on new requests. Otherwise the graph is rebuilt. At the deep-link screen,
    // subclasses that skip the default action pop to the root.
    if (isLoggedIn() && !isDeepLinkFragment() &&
      PaymentSdk.hasRequest() &&
      viewModel.getTerminal().abortsOnNewRequest()) {

      sendDeepLinkResponse(PaymentSdk.buildResponse(new PaymentError(ErrorType.ABORTED)));
    }
    else if (isLoggedIn() && !isDeepLinkFragment()) {
      navigateToNextScreen();
    }
    else if (isLoggedIn() && isDeepLinkFragment() && !shouldRunDefaultAction()) {
      screenNavigator.popToRoot();
    }
  }

  public final void setupTouchLayout() {
    final TouchLayout layout =
      binding.touchLayout;
    DisplayInsets displayInsets = new DisplayInsets(getApplicationContext());

    ViewCompat.setOnApplyWindowInsetsListener(layout, (v, insets) -> applyWindowInsets(displayInsets, v, insets));
  }

  /**
   * Only the top margin always follows the system bars and display cutout. Left or right margins
   * are added on tablets, or in landscape with a cutout, and depend on the rotation: 90 degrees
   * adds the left inset, 270 the right. Returning CONSUMED stops the insets from reaching child
   * views.
   */
  public final WindowInsetsCompat applyWindowInsets(DisplayInsets displayInsets, View v, WindowInsetsCompat insets) {
    Insets systemBars =
      insets.getInsets(
        WindowInsetsCompat.Type.systemBars()
          | WindowInsetsCompat.Type.displayCutout()
      );

    ViewGroup.MarginLayoutParams mlp =
      (ViewGroup.MarginLayoutParams) v.getLayoutParams();

    if (DisplayUtils.isTablet(this) || (DisplayUtils.isLandscape(this) && displayInsets.hasCutout())) {
      Display display;
      // the side margin depends on the display rotation
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Activity.getDisplay needs API 30; older versions use the window manager's default
        // display.
        display = getDisplay();
      }
      else {
        display =
          ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      }
      if (display != null) {
        switch (display.getRotation()) {
          case Surface.ROTATION_90:
            mlp.leftMargin = displayInsets.getLeftInset();
            break;
          case Surface.ROTATION_270:
            mlp.rightMargin = displayInsets.getRightInset();
            break;
        }
      }
    }

    mlp.topMargin = systemBars.top;
    v.setLayoutParams(mlp);
    return WindowInsetsCompat.CONSUMED;
  }

  public final void applyEdgeToEdgeWorkaround() {
    // Enabled manually only below API 35.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      androidx.activity.EdgeToEdge.enable(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Foreground dispatch is valid only while resumed, so it is turned off on every pause.
    disableNfcForeground();
  }

  public final void showStoredDialog() {
    if (pendingAlertDialog != null) {
      pendingAlertDialog.show();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Logger2.tag("Deep Link Intent").debug("onSaveInstanceState");
    try {
      AnalyticsLogger.logEvent(
        100002,
        null, "Activity: " + getClass().getSimpleName() +
          ", onSaveInstanceState",
        sessionId.get(),
        sessionData.get()
      );
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }
    Intent intent = getIntent();
    if (intent != null) {
      // Only the intent's hash is saved. onCreate treats any saved value other than -1 as a
      // restore and skips reprocessing.
      outState.putInt("persistedIntent", intent.hashCode());
    }
    else {
      Logger2.tag("Deep Link Intent").debug("onSaveInstanceState with null intent");
    }

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Dismissed on stop, so no security dialog is left attached to a hidden window.
    dismissAlertDialog();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaches only if the broker still points at this instance, so a newer PaymentsActivity that
    // attached later keeps its link.
    if (transactionBrokerHolder.get().getAttachedActivity() == this) {
      Logger2.debug("destroying transactionBroker");
      transactionBrokerHolder.get().attach(null);
    }
    try {
      AnalyticsLogger.logEvent(
        100004,
        null,
        "Activity: " + getClass().getSimpleName() + ", onDestroy",
        sessionId.get(),
        sessionData.get()
      );
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }
  }

  @Override
  public void onBackPressed() {
    // While the binding is locked, or with no current destination, back does nothing.
    if (!binding.isLocked() && navController.getCurrentDestination() != null) {
      switch (navController.getCurrentDestination().getId()) {
        // Root screens ask before exiting. The connection and update screens swallow back. Any
        // other screen uses the default behaviour.
        case R.id.checkoutFragment:
        case R.id.deepLinkFragment:
        case R.id.onBoardingStateFragment:
          showExitDialog(null);
          break;
        case R.id.connectionProcess:
        case R.id.firmwareUpdateFragment:
        case R.id.reconnectProcessFragment:
        case R.id.usbInfoFragment:
          // back is ignored on these screens
          break;
        default:
          super.onBackPressed();
          return;
      }
    }
  }

  @Override
  public void onTouchDetected() {
    // At most one security dialog is shown; further touches are ignored while it is visible.
    if (isDialogShowing()) {
      return;
    }
    pendingAlertDialog = SecurityCheck.createDialog(this, true);
    showStoredDialog();
  }

  @Override
  public void onTransactionRequested(TransactionRequest request) {
    // Wakes the tracked foreground activity before navigating to the new request.
    final Activity activity =
      (Activity) ((BaseApp) getApplicationContext()).getActivityTracker().getCurrentActivity().get();
    if (activity != null) {
      screenLockManager.wakeUp(activity);
    }
    Logger2.debug("New transaction requested");
    // If the deep-link screen is already the start, the navigator only pops to the root.
    if (!isDeepLinkFragment()) {
      NavGraph navGraph = navController.getNavInflater().inflate(getScreenId());
      if (this instanceof PaymentsActivity) {
        // With the screen off, a 20-unit countdown is started on the timer scope. Expiry locks the
        // current activity's screen and cancellation unlocks it.
        if (deviceState.getScreenState().equals("screenOff")) {
          final CountdownTimer countdownTimer =
            new CountdownTimer(timerFactory, 20L, deviceState);
          countdownTimer.setCallback(new CountdownTimer.Listener() {
            @Override
            public void onExpired() {
              countdownTimer.cancel();

              setScreenLock(true);
            }

            @Override
            public void onCancelled() {
              countdownTimer.cancel();

              setScreenLock(false);
            }
          });
          countdownTimer.start();
        }

        // PaymentsActivity switches to the deep-link graph through the deferred path; other
        // subclasses set the freshly inflated graph directly.
        runOnUiThread(() -> navigateToDeepLinkAsync(navGraph));
      }
      else {
        navController.setGraph(navGraph);
      }
    }
    else {
      screenNavigator.popToRoot();
    }
  }

  @Override
  public void onActionRequested(ActionRequest2 actionRequest) {
    Logger2.debug("New action requested");
    // Rebuilds the graph and passes the action's arguments to the start destination, which is
    // deepLinkFragment for PaymentsActivity.
    NavGraph navGraph = navController.getNavInflater().inflate(getScreenId());

    if (this instanceof PaymentsActivity) {
      navGraph.setStartDestination(R.id.deepLinkFragment);
    }
    navController.setGraph(
      navGraph, actionRequest.getArgs());
  }

  public void refresh() {
  }

  public VM createViewModel(Class<VM> cls) {
    // The unchecked cast relies on ViewModelFactory returning a class of type VM.
    return (VM) new ViewModelProvider(this).get(cls);
  }

  public void navigateToNextScreen() {
    try {
      // Failures while building or setting the graph are recorded, and the current graph is kept.
      navController.setGraph(buildNavigationGraph());
    }
    catch (Exception ex) {
      Logger2.recordError(ex);
    }
  }

  public void navigateToFragment(int nextFragment) {
    // Changes only the start destination of the current graph, like navigateToCheckout.
    navController.getGraph().setStartDestination(nextFragment);
  }

  public final void handleDeepLink(Uri uri) {
    // A null URI is logged and ignored. While the broker awaits a response, new requests are
    // logged and dropped rather than queued.
    if (uri == null) {
      Logger2.warn("Unable to handle deeplink without uri");
      return;
    }
    if (transactionBrokerHolder.get().awaitsResponse()) {
      analyticsLoggerHolder.get().logEvent(
        LogCategory.ORDER_FLOW,
        450105,
        null,
        "A new request was received unable to handle it because of a pending response",
        DeepLinkFormatter.INSTANCE.toLogData(uri)
      );
      return;
    }

    // The router reports errors to showDeepLinkError and results to handleDeepLinkResult.
    deepLinkRouterHolder
      .get()
      .handle(uri, this::showDeepLinkError,
              this::handleDeepLinkResult
      );
  }

  public final void showDeepLinkError(String message, Runnable retry) {
    // The error sheet's retry button appears only when the router supplies a retry action.
    ErrorInfo errorInfo = new ErrorInfo(getString(R.string.aade_deeplink_error_popup_title), message);
    errorInfo.setRetryAction(retry);
    showErrorDialog(errorInfo);
  }

  public final void handleDeepLinkResult(Uri responseUri,
                                         DeepLinkCallback.Failure callback) {
    // A non-null failure callback means the result could not be delivered, so the no-activity
    // sheet is shown with the deep-link finishing behaviour. A null URI is ignored, and opening a
    // valid one is logged on failure instead of thrown.
    if (callback != null) {
      showNoActivityDialog(true);
      return;
    }
    if (responseUri == null) {
      Logger2.verbose(
        "ResponseUri is null, probably abort, ignore it. Will be handled");
      return;
    }

    Logger2.verbose(
      "Deeplink handled with result: %s", responseUri
    );
    try {
      openDeepLinkUri(responseUri);
    }
    catch (Exception ex) {
      Logger2.recordWarning(ex);
    }
  }

  /**
   * The broker result is taken and the broker response cleared first, so neither is handled twice.
   */
  public final void handleTransactionResult() {
    BrokerResult brokerResult =
      pendingTransactionHolder.get().takeResult();

    transactionBrokerHolder.get().clearResponse();

    // Without a result the method returns early. Checkout becomes the start only when isLoggedIn
    // and isAadeActivated are both false.
    if (brokerResult == null) {
      if (!isLoggedIn() && !modeManager.isAadeActivated()) {
        navController.getGraph().setStartDestination(R.id.checkoutFragment);
      }
      return;
    }

    // With a result, checkout becomes the start unless isAadeActivated is true, and the navigator
    // pops to the root.
    if (!modeManager.isAadeActivated()) {
      navController.getGraph().setStartDestination(R.id.checkoutFragment);
    }

    getFragmentNavigator().popToRoot();

    // An OpenUri result opens the third-party app with secrets masked in the log, and falls back
    // to the no-activity sheet on failure. Any other result type sends the app to the background.
    if (brokerResult instanceof BrokerResult.OpenUri) {
      final BrokerResult.OpenUri openUriResult =
        ((BrokerResult.OpenUri) brokerResult);
      analyticsLoggerHolder.get().logEventWithData(
        LogCategory.ORDER_FLOW,
        450410,
        null,
        "DeepLink callback opens third-party app after the TB transaction",
        (data) -> {
          data.put("3dPartyUri", InterAppUtils.maskSecrets(openUriResult.getUri()));
          return Unit.INSTANCE;
        }
        );
      try {
        startActivity(
          createViewIntent(openUriResult.getUri()));
      }
      catch (Exception ex) {
        analyticsLoggerHolder.get().logFailure(
          LogCategory.ORDER_FLOW,
          450410,
          ex.getMessage(),
          "DeepLink callback failed to open third-party app"
        );
        showNoActivityDialog(false);
      }
    }
    else {
      analyticsLoggerHolder.get().logFailure(
        LogCategory.ORDER_FLOW,
        450411,
        null,
        "DeepLink callback moves the app to background after the TB transaction"
      );
      moveTaskToBack(true);
    }
  }

  /**
   * A new task, kept out of history and recents, so the calling app comes to the front and this
   * app's back stack stays unchanged.
   */
  public final Intent createViewIntent(String uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    return intent;
  }

  public final void openDeepLinkUri(Uri responseUri) {
    // The intent data and the reconnect amount are cleared, so that a recreate does not replay
    // this request.
    if (getIntent() != null) {
      getIntent().setData(null);
      getIntent().removeExtra("RECONNECT_AMOUNT");
    }
    Intent intent =
      new Intent(Intent.ACTION_VIEW,
                 responseUri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

    analyticsLoggerHolder.get()
      .logEvent(
        LogCategory.ORDER_FLOW,
        450205,
        null,
        "Sending InterApp intent (DPL)",
        DeepLinkFormatter.INSTANCE.toLogData(responseUri)
      );
    startActivity(intent);
    // After handing the URI to the caller, the deep-link flow finishes: pop to root, or move to
    // the background with a graph rebuild on stop.
    finishDeepLinkFlow();
  }

  public final void setSecureWindowFlag() {
    // Outside debug builds FLAG_SECURE is set, which blocks screenshots and screen recording of
    // this window.
    if (!SecurityConfig.isDebugBuild()) {
      getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);
    }
  }

  public NfcController getNfcController() {
    return nfcController;
  }
}
