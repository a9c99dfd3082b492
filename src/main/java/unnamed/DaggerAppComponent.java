/*
 * Builds and holds the application's dependency graph as a tree of nested components: an
 * application component with service, activity-retained, activity, fragment and ViewModel
 * components below it, each created by its own builder that checks its required argument. Most
 * bindings are reached through a SwitchingProvider that stores only an integer id and, on get(),
 * runs the matching switch case, reading other bindings from the component fields at that moment.
 * Wrapping one in DoubleCheck gives one instance per component, SingleCheck caches without
 * locking, and a bare one builds again on each get(). Helper methods such as w8d() build uncached
 * objects on each call. The inject methods push resolved objects or Lazy wrappers into the app,
 * services, receiver, activities, fragments and workers.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.daltatec.spoc.payapp.CloseBatchConfirmationBottomSheet;
import com.daltatec.spoc.payapp.application.BaseApp;
import com.daltatec.spoc.payapp.application.startup.initializer.DependencyGraphInitializer;
import com.daltatec.spoc.payapp.application.startup.initializer.WorkManagerInitializer;
import com.daltatec.spoc.payapp.application.startup.initializer.WorkManagerInitializer_MembersInjector;
import com.daltatec.spoc.payapp.mvvm.io.worker.aade.CheckExpiredPreloadedTransactionsWorker;
import com.daltatec.spoc.payapp.mvvm.io.worker.fiscalisation.ResendingFiscalDataWorker;
import com.daltatec.spoc.payapp.mvvm.receivers.DeviceInteractionStateReceiver;
import com.daltatec.spoc.payapp.mvvm.ui.account.WebVerifyAccountFragment;
import com.daltatec.spoc.payapp.mvvm.ui.apms.fragments.ApmsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.apms.fragments.BlikFragment;
import com.daltatec.spoc.payapp.mvvm.ui.apms.fragments.QrFragment;
import com.daltatec.spoc.payapp.mvvm.ui.apms.fragments.SelectApmOptionFragment;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;
import com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_device_activation.AuthActivationCodeFragment;
import com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_device_init.AuthDeviceInitFragment;
import com.daltatec.spoc.payapp.mvvm.ui.deepLink.DeepLinkFragment;
import com.daltatec.spoc.payapp.mvvm.ui.demo.DemoHistoryTransactionsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.demo.DemoReceiptFragment;
import com.daltatec.spoc.payapp.mvvm.ui.history.HistoryFragment;
import com.daltatec.spoc.payapp.mvvm.ui.history.details.TransactionDetailsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.history.transactions.HistoryTransactionsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.pairing.fragments.ConnectionProcessFragment;
import com.daltatec.spoc.payapp.mvvm.ui.pairing.fragments.ReconnectProcessFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.CreateOrEndBatchBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.InternetConnectionProblemFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.PrintOrShareBatchesDetailsDialogFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.TipOptionsBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;
import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionSelectionFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.CheckoutFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.CtapVoucherSelectionFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.MotoFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.TipOptionsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.capturecard.CaptureCardFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.cardpin.CardPinFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.confirmation.LoyaltyConfirmationFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.fail.LoyaltyRedemptionFailFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.info.LoyaltyInfoFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge.SurchargeFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge.SurchargeSkipBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.PrintDialogFragment;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.PrintReceiptBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.ReceiptFragment;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.SendReceiptBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.ShareReceiptBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs.SettingsLogoutBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs.SettingsRemoveOfflineDataBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.SettingsHomeFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.SettingsIntegrationsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.batches.SettingsBatchesFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.dialogs.PrintLoyaltyParametersBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeConnectingFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeKeysResetFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeReportingIssueFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.SettingsAADEFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.receipt.LastReceiptOptionsBottomSheet;
import com.daltatec.spoc.payapp.p2p.data.local.P2PDatabase;
import com.daltatec.spoc.payapp.proxy.ProxyService;
import com.daltatec.spoc.payapp.service.VivaTerminalService;
import com.daltatec.spoc.payapp.service.worker.AccountTokenStatusWorker;
import com.daltatec.spoc.payapp.service.worker.SyncWorker;
import com.daltatec.spoc.payapp.ui.features.settings.cardpinlayout.SettingsCardPinLayoutFragment;
import com.daltatec.spoc.payapp.ui.features.settings.offlinelimits.SettingsOfflineLimitsFragment;
import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;
import com.daltatec.spoc.payments.core.usecase.transactions.cancellation.worker.DelayedPendingCancellationWorker;
import com.daltatec.spoc.payments.internal.client.notifications.NotificationDatabase;
import com.daltatec.spoc.payments.internal.client.transactions.TransactionsDatabase;
import com.daltatec.spoc.payments.internal.ctap.worker.AdviceRetryWorker;
import com.daltatec.spoc.payments.internal.fiscalisation.db.FiscalisationDatabase;
import com.daltatec.spoc.payments.internal.preloaded.db.PreloadedTransactionsDatabase;
import com.daltatec.spoc.payments.internal.zeroconf.data.db.ZeroconfDatabase;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.security.KeyStore;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Entry point to the graph. builder() is the only static factory here; the component classes
 * nested below are reached through the builder and through the child builders each component hands
 * out.
 */
public final class DaggerAppComponent {
  /**
   * Passes null as the marker, so callers need no d14 instance; the one-argument constructor
   * discards it and delegates to the no-argument one.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Collects the module instances the application component is built from. Only the
   * ApplicationContextModule must be given, through appModule(). build() fills each other module
   * field that is still null with a fresh default instance, and because these fields are public, a
   * value set on one before build() is used instead of the default.
   */
  public static final class Builder {
    public g2 g2Module;
    public ApplicationContextModule appModule;
    public gx5 gx5Module;
    public e26 e26Module;
    public e27 e27Module;
    public r48 r48Module;
    public vd9 vd9Module;
    public kob kobModule;
    public q8d q8dModule;
    public w0e w0eModule;
    public wth wthModule;

    // The marker argument is ignored.
    public Builder(d14 marker) {
      this();
    }

    public Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a missing context module fails
     * at the setter rather than deep in the graph. A second call replaces the first value. It
     * returns this so calls chain, for example builder().appModule(m).build().
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Creates the application component. The ten optional modules get defaults if unset, but the
     * context module is checked with checkBuilderRequirement, which throws IllegalStateException
     * naming ApplicationContextModule when appModule() was never called. Calling build() twice on
     * one builder reuses the same module objects yet returns two independent components, each with
     * its own singleton caches.
     */
    public hp0 build() {
      if (g2Module == null) {
        this.g2Module = new g2();
      }
      // The check sits between the defaulting steps, but its position does not change the outcome,
      // because no step above it reads appModule.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (gx5Module == null) {
        this.gx5Module = new gx5();
      }
      if (e26Module == null) {
        this.e26Module = new e26();
      }
      if (e27Module == null) {
        this.e27Module = new e27();
      }
      if (r48Module == null) {
        this.r48Module = new r48();
      }
      if (vd9Module == null) {
        this.vd9Module = new vd9();
      }
      if (kobModule == null) {
        this.kobModule = new kob();
      }
      if (q8dModule == null) {
        this.q8dModule = new q8d();
      }
      if (w0eModule == null) {
        this.w0eModule = new w0e();
      }
      if (wthModule == null) {
        this.wthModule = new wth();
      }
      // The arguments are positional and follow the constructor's parameter order, which differs
      // from the field order below. Every module has a distinct type, so swapping two of them
      // fails to compile instead of silently exchanging modules.
      return new AppComponentImpl(g2Module, appModule, gx5Module, e26Module, e27Module, r48Module, vd9Module, kobModule, q8dModule, w0eModule, wthModule);
    }
  }

  /**
   * Application-scoped component. It keeps one Provider field for each binding that other bindings
   * or child components read directly. DoubleCheck-wrapped fields yield a single instance for the
   * life of this component, while the methods named after their result type (w8d(), ei4(),
   * newTerminalStore() and the like) build a fresh object on every call. Child components keep a
   * reference to this object and read its fields when they need them; they do not copy the fields.
   */
  public static final class AppComponentImpl extends hp0 {
    public Provider<td9> td9Provider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<or1> or1Provider;
    public Provider<rr3> rr3Provider;
    public Provider<a0c> a0cProvider;
    public Provider<g48> g48Provider;
    public Provider<qd9> qd9Provider;
    public Provider<byi> byiProvider;
    public Provider<ws3> ws3Provider;
    public Provider<pjd> pjdProvider;
    public Provider<lx> lxProvider;
    public Provider<a04> a04Provider;
    public Provider<yxi> yxiProvider;
    public Provider<ys3> ys3Provider;
    public Provider<tt4> tt4Provider;
    public Provider<c04> c04Provider;
    public Provider<ua> uaProvider;
    public Provider<P2PDatabase> p2PDatabaseProvider;
    public Provider<ut4> ut4Provider;
    public Provider<e04> e04Provider;
    public Provider<qa> qaProvider;
    public Provider<c5c> c5cProvider;
    /**
     * Cached provider for id 2. The first read also resolves the event logger, the scope and ut4
     * with its own chain; group0 case 2 traces that chain.
     */
    public Provider<wp5> statusRepository;
    public Provider<eu6> eu6Provider;
    public Provider<x74> x74Provider;
    public Provider<n5c> n5cProvider;
    public Provider<reh> timeSource;
    public Provider<m65> m65Provider;
    public Provider<pd5> pd5Provider;
    public Provider<ofj> ofjProvider;
    /**
     * Cached provider for id 23, built from the wth module and the application context. o8e()
     * reads it each time it runs, so every o8e shares this one instance.
     */
    public Provider<TransactionsDatabase> transactionsDatabase;
    public Provider<ww1> ww1Provider;
    public Provider<r01> r01Provider;
    public Provider<gdi> gdiProvider;
    public Provider<nc9> nc9Provider;
    public Provider<hm7> hm7Provider;
    public Provider<pa4> pa4Provider;
    public Provider<yh4> yh4Provider;
    public Provider<mc9> mc9Provider;
    public Provider<nac> nacProvider;
    public Provider<na4> na4Provider;
    public Provider<my> myProvider;
    public Provider<bih> timestampUtils;
    public Provider<bk7> bk7Provider;
    public Provider<ia> iaProvider;
    public Provider<uzb> uzbProvider;
    public Provider<f9e> f9eProvider;
    public Provider<kl7> kl7Provider;
    public Provider<ji4> ji4Provider;
    public Provider<szb> szbProvider;
    public Provider<azf> azfProvider;
    public Provider<zvg> zvgProvider;
    public Provider<tfc> tfcProvider;
    public Provider<x08> x08Provider;
    public Provider<j74> j74Provider;
    public Provider<jwg> jwgProvider;
    public Provider<mz> mzProvider;
    public Provider<z08> z08Provider;
    public Provider<cx> cxProvider;
    public Provider<lq5> lq5Provider;
    public Provider<Executor> executorProvider;
    public Provider<l1i> l1iProvider;
    public Provider<zw> zwProvider;
    public Provider<hdi> hdiProvider;
    public Provider<hx> hxProvider;
    public Provider<g1i> g1iProvider;
    public Provider<wn5> wn5Provider;
    public Provider<h2g> h2gProvider;
    public Provider<m41> m41Provider;
    public Provider<l22> l22Provider;
    public Provider<t> tProvider;
    public Provider<z1g> z1gProvider;
    public Provider<l41> l41Provider;
    public Provider<w38> w38Provider;
    public Provider<s> sProvider;
    public Provider<rq5> rq5Provider;
    public Provider<uh4> uh4Provider;
    public Provider<yr3> yr3Provider;
    public Provider<evc> evcProvider;
    public Provider<au6> au6Provider;
    /**
     * Cached provider for id 129, which calls mk3.a() with no dependencies. z10 (id 128) is built
     * from it, and k48 and l1e read z10 in turn.
     */
    public Provider<AppContainer> v10Provider;
    public Provider<dc2> dc2Provider;
    public Provider<nm7> nm7Provider;
    public Provider<DeviceInteractionStateReceiver> deviceInteractionStateReceiverProvider;
    public Provider<z10> z10Provider;
    public Provider<unf> unfProvider;
    public Provider<qs4> qs4Provider;
    public Provider<cm0> screenLockManagerProvider;
    public Provider<k48> k48Provider;
    public Provider<zu6> zu6Provider;
    public Provider<VivaRoomDatabase> vivaRoomDatabaseProvider;
    public Provider<v0e> v0eProvider;
    public Provider<h48> h48Provider;
    public Provider<av6> av6Provider;
    public Provider<ao0> ao0Provider;
    public Provider<bb1> brightnessProvider;
    public Provider<qs3> qs3Provider;
    public Provider<yu6> yu6Provider;
    public Provider<gf> gfProvider;
    public Provider<mi0> mi0Provider;
    public Provider<cp9> cp9Provider;
    public Provider<xu6> xu6Provider;
    public Provider<she> sheProvider;
    public Provider<hf5> hf5Provider;
    public Provider<bp9> bp9Provider;
    public Provider<s38> s38Provider;
    public Provider<kx> kxProvider;
    public Provider<aai> aaiProvider;
    public Provider<ep9> ep9Provider;
    public Provider<r38> r38Provider;
    public Provider<g5j> g5jProvider;
    public Provider<y9i> modeManagerProvider;
    public Provider<dp9> dp9Provider;
    /**
     * The fields from here to okHttpClientProvider, together with keyStoreProvider and the key and
     * trust manager factories, form the HTTP stack that group1 assembles in cases 183 to 188. All
     * of them are DoubleCheck-wrapped, so each piece is built once.
     */
    public Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    public Provider<lu3> lu3Provider;
    public Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;
    public Provider<kp9> kp9Provider;
    public Provider<KeyStore> keyStoreProvider;
    public Provider<ag> agProvider;
    public Provider<sb4> sb4Provider;
    public Provider<jp9> jp9Provider;
    public Provider<KeyManagerFactory> keyManagerFactoryProvider;
    public Provider<zu3> zu3Provider;
    public Provider<Gson> i07Provider;
    public Provider<mp9> mp9Provider;
    public Provider<TrustManagerFactory> trustManagerFactoryProvider;
    public Provider<pac> pacProvider;
    public Provider<SessionRepository> sessionRepositoryProvider;
    public Provider<lp9> lp9Provider;
    public Provider<SSLContext> sslContextProvider;
    public Provider<pv5> pv5Provider;
    /**
     * Each of the six worker-factory providers is SingleCheck-wrapped, so one factory object per
     * worker type is reused for every worker that type creates. workerFactoryMap() puts these
     * providers, not their values, into the map.
     */
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> accountTokenStatusWorkerFactoryProvider;
    public Provider<vt6> vt6Provider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<yy5> yy5Provider;
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> adviceRetryWorkerFactoryProvider;
    public Provider<u7f> u7fProvider;
    public Provider<bje> bjeProvider;
    public Provider<a62> a62Provider;
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> checkExpiredPreloadedTransactionsWorkerFactoryProvider;
    public Provider<mq5> mq5Provider;
    public Provider<a6c> a6cProvider;
    public Provider<wff> wffProvider;
    /**
     * Cached provider for id 96. It is shared by nr3(), yr3 (case 172) and each
     * DelayedPendingCancellationWorker the case 95 factory creates.
     */
    public Provider<ax1> checkPendingCancellationsProvider;
    public Provider<d8a> d8aProvider;
    public Provider<xw4> xw4Provider;
    public Provider<PreloadedTransactionsDatabase> preloadedTransactionsDatabaseProvider;
    public Provider<z38> z38Provider;
    public Provider<f8a> f8aProvider;
    public Provider<ZeroconfDatabase> zeroconfDatabaseProvider;
    public Provider<wy> wyProvider;
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> delayedPendingCancellationWorkerFactoryProvider;
    public Provider<fq5> fq5Provider;
    public Provider<jfj> jfjProvider;
    /**
     * Cached provider for id 0. Most bindings in every component take this value, so it is usually
     * the first object built.
     */
    public Provider<rx4> scopeProvider;
    public Provider<g65> g65Provider;
    public Provider<FiscalisationDatabase> fiscalisationDatabaseProvider;
    public Provider<up5> up5Provider;
    public Provider<hfj> hfjProvider;
    /**
     * Cached provider for id 3, built from the application context alone. It has no other graph
     * dependencies, so resolving it never starts a longer chain.
     */
    public Provider<cmf> eventLogger;
    public Provider<f75> f75Provider;
    public Provider<tx> txProvider;
    public Provider<jq5> jq5Provider;
    public Provider<at9> at9Provider;
    /**
     * Cached provider for id 7, built from the application context. It is the binding read most
     * often across the components.
     */
    public Provider<gmf> merchantConfig;
    public Provider<n1> n1Provider;
    public Provider<jye> jyeProvider;
    public Provider<i90> i90Provider;
    public Provider<zej> zejProvider;
    public Provider<qe9> deviceInfoProvider;
    public Provider<n26> n26Provider;
    public Provider<p26> p26Provider;
    public Provider<j90> j90Provider;
    public Provider<c2> c2Provider;
    public Provider<d2a> preferenceCleaner;
    public Provider<rph> rphProvider;
    /**
     * Cached provider for id 103. i6f(), k6f(), byi, ua and the terminal-service injection all
     * receive this one instance.
     */
    public Provider<d5j> keyValueStoreFactoryProvider;
    public Provider<q90> q90Provider;
    public Provider<bp6> bp6Provider;
    public Provider<us4> usProvider;
    public Provider<NotificationDatabase> notificationDatabaseProvider;
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> resendingFiscalDataWorkerFactoryProvider;
    public Provider<dq5> dq5Provider;
    public Provider<e1i> e1iProvider;
    public Provider<yx> yxProvider;
    public Provider<unb> unbProvider;
    public Provider<TelemetryKit> telemetryKitProvider;
    public Provider<udi> udiProvider;
    public Provider<wgj> wgjProvider;
    public Provider<i9c> logCleaner;
    public Provider<i8a> i8aProvider;
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> syncWorkerFactoryProvider;
    public Provider<zgb> zgbProvider;
    public Provider<fv8> fv8Provider;
    /**
     * Cached provider for id 16. One instance reaches the broadcast receiver, the screen-lock
     * binding, the activities, ProxyService and several retained-component bindings.
     */
    public Provider<qsc> deviceStateStore;
    public Provider<h8a> h8aProvider;
    /**
     * Cached provider for id 107 (sk3.a()). Most fragment inject methods pass it through gu0.a or
     * cw0.a.
     */
    public Provider<a44> authHelperProvider;
    public Provider<cjd> cjdProvider;
    public Provider<qgj> qgjProvider;
    public Provider<hwd> hwdProvider;
    public Provider<q3a> q3aProvider;
    public Provider<sa2> sa2Provider;
    public Provider<bjd> bjdProvider;
    public Provider<ngj> ngjProvider;
    public Provider<u9j> u9jProvider;
    public Provider<cq4> cq4Provider;
    public Provider<ex> exProvider;
    public Provider<d17> d17Provider;
    public Provider<bgj> bgjProvider;
    public Provider<cj7> cj7Provider;
    public Provider<qng> qngProvider;
    public Provider<sn9> sn9Provider;
    public Provider<xw1> xw1Provider;
    /**
     * A second binding of the same fv8 type, at id 204 and built from wzb(). fv8Provider (id 201)
     * is built from b5c() instead. Neither is cached: qgj receives fv8Provider itself and o0c
     * receives a Lazy over this one, so each builds its value only on demand.
     */
    public Provider<fv8> fv8Provider2;
    public Provider<in7> in7Provider;
    public Provider<png> pngProvider;
    public Provider<gwh> gwhProvider;
    public Provider<gm5> gm5Provider;
    public Provider<o0c> o0cProvider;
    public Provider<n48> n48Provider;
    public Provider<ong> ongProvider;
    public Provider<ddi> ddiProvider;
    public Provider<kof> kofProvider;
    public Provider<n0c> n0cProvider;
    /**
     * The self-reference is stored in a final field so that the initialize methods can hand it to
     * every SwitchingProvider and child builder. The providers then reach fields that are assigned
     * later in construction.
     */
    public final AppComponentImpl appComponent = this;
    /**
     * The modules are kept after construction because SwitchingProvider cases pass them to module
     * factory methods through the static getters below.
     */
    public final ApplicationContextModule appModule;
    public final r48 r48Module;
    public final wth wthModule;
    public final gx5 gx5Module;
    public final q8d q8dModule;
    public final kob kobModule;
    public final vd9 vd9Module;
    public final w0e w0eModule;
    public final e27 e27Module;
    public final e26 e26Module;
    public final g2 g2Module;

    /**
     * The override has an empty body, so passing an initializer here leaves it unchanged and
     * resolves nothing from the graph.
     */
    @Override
    public void inject(DependencyGraphInitializer initializer) {
    }

    /**
     * Hands the initializer a worker factory built by r67(). Each call assembles a new map, but
     * the map holds the same SingleCheck factory providers every time.
     */
    @Override
    public void inject(WorkManagerInitializer initializer) {
      injectWorkManagerInitializer(initializer);
    }

    /**
     * The modules are stored first, and then the nine initialize steps assign every provider
     * field. Nothing is resolved during construction: each SwitchingProvider only records its id,
     * and DoubleCheck or SingleCheck only wrap it. The first object of any binding is therefore
     * built at its first get(), after the constructor has returned.
     */
    public AppComponentImpl(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      this.appModule = appModuleParam;
      this.r48Module = r48ModuleParam;
      this.wthModule = wthModuleParam;
      this.gx5Module = gx5ModuleParam;
      this.q8dModule = q8dModuleParam;
      this.kobModule = kobModuleParam;
      this.vd9Module = vd9ModuleParam;
      this.w0eModule = w0eModuleParam;
      this.e27Module = e27ModuleParam;
      this.e26Module = e26ModuleParam;
      this.g2Module = g2ModuleParam;
      // The initialize steps run in this order, but in this component none of them calls get() or
      // reads a field assigned in a later step. A case can name a provider assigned after its own,
      // because a case reads fields only when it runs.
      initialize(g2ModuleParam, appModuleParam, gx5ModuleParam, e26ModuleParam, e27ModuleParam, r48ModuleParam, vd9ModuleParam, kobModuleParam, q8dModuleParam, w0eModuleParam, wthModuleParam);
      initialize2(g2ModuleParam, appModuleParam, gx5ModuleParam, e26ModuleParam, e27ModuleParam, r48ModuleParam, vd9ModuleParam, kobModuleParam, q8dModuleParam, w0eModuleParam, wthModuleParam);
      initialize3(g2ModuleParam, appModuleParam, gx5ModuleParam, e26ModuleParam, e27ModuleParam, r48ModuleParam, vd9ModuleParam, kobModuleParam, q8dModuleParam, w0eModuleParam, wthModuleParam);
      initialize4(g2ModuleParam, appModuleParam, gx5ModuleParam, e26ModuleParam, e27ModuleParam, r48ModuleParam, vd9ModuleParam, kobModuleParam, q8dModuleParam, w0eModuleParam, wthModuleParam);
      initialize5(g2ModuleParam, appModuleParam, gx5ModuleParam, e26ModuleParam, e27ModuleParam, r48ModuleParam, vd9ModuleParam, kobModuleParam, q8dModuleParam, w0eModuleParam, wthModuleParam);
      initialize6(g2ModuleParam, appModuleParam, gx5ModuleParam, e26ModuleParam, e27ModuleParam, r48ModuleParam, vd9ModuleParam, kobModuleParam, q8dModuleParam, w0eModuleParam, wthModuleParam);
      initialize7(g2ModuleParam, appModuleParam, gx5ModuleParam, e26ModuleParam, e27ModuleParam, r48ModuleParam, vd9ModuleParam, kobModuleParam, q8dModuleParam, w0eModuleParam, wthModuleParam);
      initialize8(g2ModuleParam, appModuleParam, gx5ModuleParam, e26ModuleParam, e27ModuleParam, r48ModuleParam, vd9ModuleParam, kobModuleParam, q8dModuleParam, w0eModuleParam, wthModuleParam);
      initialize9(g2ModuleParam, appModuleParam, gx5ModuleParam, e26ModuleParam, e27ModuleParam, r48ModuleParam, vd9ModuleParam, kobModuleParam, q8dModuleParam, w0eModuleParam, wthModuleParam);
    }

    /**
     * These static accessors let the static nested SwitchingProvider pass module instances into
     * module factory methods. For example, case 18 passes r48Module to s48.a, and case 85 calls a
     * method on the e27 module instance.
     */
    public static g2 getG2Module(AppComponentImpl component) {
      return component.g2Module;
    }

    public static ApplicationContextModule getAppModule(AppComponentImpl component) {
      return component.appModule;
    }

    public static gx5 getGx5Module(AppComponentImpl component) {
      return component.gx5Module;
    }

    public static e26 getE26Module(AppComponentImpl component) {
      return component.e26Module;
    }

    public static e27 getE27Module(AppComponentImpl component) {
      return component.e27Module;
    }

    public static r48 getR48Module(AppComponentImpl component) {
      return component.r48Module;
    }

    public static vd9 getVd9Module(AppComponentImpl component) {
      return component.vd9Module;
    }

    public static kob getKobModule(AppComponentImpl component) {
      return component.kobModule;
    }

    public static q8d getQ8dModule(AppComponentImpl component) {
      return component.q8dModule;
    }

    public static w0e getW0eModule(AppComponentImpl component) {
      return component.w0eModule;
    }

    public static wth getWthModule(AppComponentImpl component) {
      return component.wthModule;
    }

    /**
     * Uncached: each call builds a new nr3 from a fresh rp5 and a fresh zp5, with the shared
     * pending-cancellations object. Two calls return two objects that share only that scoped part.
     */
    public nr3 nr3() {
      return new nr3(rp5(), checkPendingCancellationsProvider.get(), zp5());
    }

    /**
     * Produces an emi from the cached rph through f0c.a. setOfEmi() calls it on every call.
     */
    public emi emi() {
      return f0c.a(rphProvider.get());
    }

    /**
     * Builds a fresh a9d and combines it with the cached l41, qs3, event logger and merchant
     * config. Case 6 of the ViewModel switch calls it while constructing r41.
     */
    public pr3 pr3() {
      return new pr3(l41Provider.get(), a9d(), qs3Provider.get(), eventLogger.get(), merchantConfig.get());
    }

    /**
     * Produces the second emi contribution from the cached azf through i0c.a. setOfEmi() calls it.
     */
    public emi emi2() {
      return i0c.a(azfProvider.get());
    }

    /**
     * pfi.a combines the cached mz and g48. Case 33 of the ViewModel switch calls it for each opd
     * it creates.
     */
    public bt3 bt3() {
      return pfi.a(mzProvider.get(), g48Provider.get());
    }

    /**
     * Passes the stored wth module and the cached transactions database to xth.a. The first call
     * anywhere resolves id 23, which builds that database from the application context.
     */
    public o8e o8e() {
      return xth.a(wthModule, transactionsDatabase.get());
    }

    /**
     * Builds a fresh w8d and t9e around the cached mc9. Each
     * CheckExpiredPreloadedTransactionsWorker, each rr3 and each ws3 gets its own ei4 this way.
     */
    public ei4 ei4() {
      return new ei4(w8d(), t9e(), mc9Provider.get());
    }

    /**
     * Takes the same arguments as group0 case 22, which backs f9eProvider, and both build a new
     * f9e every time. BaseApp receives f9e() during injection, so its object is distinct from any
     * obtained through f9eProvider.
     */
    public f9e f9e() {
      return new f9e(o8e(), merchantConfig.get(), mc9Provider.get(), scopeProvider.get(), timestampUtils.get());
    }

    /**
     * efj.a builds it from the cached zeroconf database. jfj (case 191) takes a fresh one together
     * with abe().
     */
    public vs4 vs4() {
      return efj.a(zeroconfDatabaseProvider.get());
    }

    public t9e t9e() {
      return new t9e(a62Provider.get());
    }

    /**
     * rfi.a builds it from the cached mz. nr3() creates one for each nr3.
     */
    public rp5 rp5() {
      return rfi.a(mzProvider.get());
    }

    /**
     * ffj.a builds it from the same cached zeroconf database that vs4() uses.
     */
    public abe abe() {
      return ffj.a(zeroconfDatabaseProvider.get());
    }

    /**
     * Combines the cached h48 and rph. nr3() and yr3 (case 172) each build their own.
     */
    public zp5 zp5() {
      return new zp5(h48Provider.get(), rphProvider.get());
    }

    /**
     * Wraps a zvh of its own from newTerminalStore(). An hde never shares its store with the rph
     * or n1 that may hold it.
     */
    public hde hde() {
      return new hde(newTerminalStore());
    }

    public pq5 pq5() {
      return new pq5(hm7Provider.get());
    }

    /**
     * Builds the dependency of ResendingFiscalDataWorker (case 98): the cached p26 and scope plus
     * a fresh i6f, m1i and zvh. The worker factory calls cfe() for each worker, so every worker
     * gets its own cfe.
     */
    public cfe cfe() {
      return new cfe(p26Provider.get(), scopeProvider.get(), i6f(), m1i(), newTerminalStore());
    }

    public uq5 uq5() {
      return sfi.a(mzProvider.get());
    }

    /**
     * Passes the application context from
     * ApplicationContextModule_ProvideContextFactory.provideContext together with the scope. rph
     * receives a new g6f when it is built.
     */
    public g6f g6f() {
      return new g6f(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), scopeProvider.get());
    }

    /**
     * f9eProvider is uncached, so every xq5 also holds a new f9e, plus a fresh w8d and ei4. ba7()
     * calls this for each ba7.
     */
    public xq5 xq5() {
      return new xq5(f9eProvider.get(), w8d(), ei4(), scopeProvider.get());
    }

    /**
     * i6f() and k6f() both wrap the same cached key-value store factory, yet each call returns a
     * new wrapper.
     */
    public i6f i6f() {
      return new i6f(keyValueStoreFactoryProvider.get());
    }

    /**
     * Passes the e26 module and the cached fiscalisation database to f26.a. p26 (case 99) takes
     * one at its single construction.
     */
    public i16 i16() {
      return f26.a(e26Module, fiscalisationDatabaseProvider.get());
    }

    public k6f k6f() {
      return new k6f(keyValueStoreFactoryProvider.get());
    }

    /**
     * u74() and md5() pass the same two values, vk3.a() and rk3.a(), to different factory methods.
     * u74 feeds x74 (case 116), and md5 feeds pd5 (case 117).
     */
    public u74 u74() {
      return tfi.a(vk3.a(), rk3.a());
    }

    /**
     * Combines five cached bindings. gwh (case 108) takes one during its single construction.
     */
    public ngf ngf() {
      return new ngf(lxProvider.get(), bk7Provider.get(), hm7Provider.get(), kl7Provider.get(), td9Provider.get());
    }

    public md5 md5() {
      return ufi.a(vk3.a(), rk3.a());
    }

    /**
     * Wraps zdb(), which is built from the application context. aai (case 88) takes one, and
     * through it so do modeManagerProvider and aaiProvider.
     */
    public dof dof() {
      return new dof(zdb());
    }

    /**
     * Takes a fresh w8d and a fresh zvh. ProxyService injection calls it, so each injected service
     * gets its own qu6.
     */
    public qu6 qu6() {
      return new qu6(w8d(), newTerminalStore());
    }

    /**
     * ImmutableSet.of keeps only one of any elements that are equal, so the set holds at most four
     * elements. Case 30 hands it to gid.a to build wn5.
     */
    public Set<rn5> setOfRn5() {
      return ImmutableSet.of(fid.a(), hid.a(), jid.a(), iid.a());
    }

    public fv6 fv6() {
      return new fv6(i07Provider.get());
    }

    /**
     * This uses the ImmutableSet.of overload for six elements plus varargs. The trailing empty
     * array fills the varargs slot and adds nothing. Equal elements collapse, so the set has at
     * most six members.
     */
    public Set<emi> setOfEmi() {
      return ImmutableSet.of(g0c.a(), emi(), emi2(), h0c.a(), k0c.a(), j0c.a(), new emi[0]);
    }

    /**
     * Passes the same cached rph instance into both constructor parameters.
     */
    public f17 f17() {
      return new f17(rphProvider.get(), rphProvider.get());
    }

    /**
     * Each call creates a new suc alongside the cached azf and scope. ViewModelComponentImpl has
     * an identical jyf() of its own.
     */
    public jyf jyf() {
      return new jyf(azfProvider.get(), new suc(), scopeProvider.get());
    }

    /**
     * Assembles a fresh xli, the emi set, a new ld1 and an xj3 holding five new helpers, then adds
     * the cached bjd and merchant config. wzb() calls this for each wzb.
     */
    public i17 i17() {
      return new i17(bjdProvider.get(), new xli(), setOfEmi(), ld1(), xj3(), merchantConfig.get());
    }

    public ouh ouh() {
      return new ouh(scopeProvider.get());
    }

    /**
     * m17 through u17 each take their own new ku6 instance. xj3() builds all five of them for each
     * call.
     */
    public m17 m17() {
      return new m17(new ku6(), jyf(), merchantConfig.get());
    }

    /**
     * Builds a new zvh around the cached event logger on every call. rph, hde, cfe, qu6, n1 and
     * ProxyService injection therefore each hold a separate zvh.
     */
    public zvh newTerminalStore() {
      return new zvh(eventLogger.get());
    }

    public o17 o17() {
      return new o17(new ku6());
    }

    /**
     * Combines the cached a62 and scope. cfe(), l1i and g1i each get their own m1i.
     */
    public m1i m1i() {
      return new m1i(a62Provider.get(), scopeProvider.get());
    }

    public q17 q17() {
      return new q17(new ku6());
    }

    /**
     * Builds fresh vci, kdi and w8d objects (kdi holds yet another w8d) around the cached config,
     * mc9 and scope. gdi (case 157) calls it for each gdi it creates.
     */
    public n1i n1i() {
      return new n1i(vci(), kdi(), w8d(), merchantConfig.get(), mc9Provider.get(), scopeProvider.get());
    }

    public s17 s17() {
      return new s17(new ku6());
    }

    public p1i p1i() {
      return new p1i(a62Provider.get(), w8d(), merchantConfig.get(), mc9Provider.get(), scopeProvider.get());
    }

    public u17 u17() {
      return new u17(merchantConfig.get(), azfProvider.get(), jyf(), new ku6());
    }

    /**
     * Combines a fresh w8d with the cached ofj and event logger. gdi takes one per construction.
     */
    public s1i s1i() {
      return new s1i(w8d(), ofjProvider.get(), eventLogger.get());
    }

    /**
     * Wraps a newly assembled worker-factory map with b8j.a. The result goes to BaseApp during
     * injection and to the WorkManager initializer. Each call builds a new map, but the map values
     * are the same SingleCheck providers.
     */
    public HiltWorkerFactory r67() {
      return b8j.a(workerFactoryMap());
    }

    /**
     * Wraps the cached a62. n1i() creates a new one for each call.
     */
    public vci vci() {
      return new vci(a62Provider.get());
    }

    /**
     * Assigns the first group of provider fields. Each statement only wraps an id, so reordering
     * them has no effect on results. The ids here fall in group0's range (0 to 25).
     */
    public final void initialize(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      // Id 0 is the scope, built by nk3.a() with no dependencies.
      this.scopeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 0));
      this.eventLogger = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 3));
      this.merchantConfig = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 7));
      this.deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 8));
      this.preferenceCleaner = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 9));
      this.usProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 6));
      this.yxProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 12));
      this.logCleaner = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 15));
      this.deviceStateStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 16));
      this.hwdProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 14));
      this.u9jProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 17));
      this.cj7Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 13));
      this.in7Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 11));
      this.n48Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 19));
      this.td9Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 20));
      this.g48Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 18));
      this.lxProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 10));
      this.tt4Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 5));
      this.ut4Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 4));
      // Id 2 is assigned after the ids it depends on (3 to 20), though nothing here relies on that
      // order, since resolution waits until the first get().
      this.statusRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 2));
      this.timeSource = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 21));
      this.transactionsDatabase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 23));
      // Both fields refer to id 24. nc9Provider is the bare SwitchingProvider, which builds a new
      // nc9 on each get(), while mc9Provider wraps it in DoubleCheck. Consumers that read
      // mc9Provider share one instance.
      this.mc9Provider = DoubleCheck.provider((Provider) (nc9Provider = new SwitchingProvider<>(appComponent, 24)));
      this.timestampUtils = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 25));
    }

    /**
     * Wraps the cached s. w1(), m2() and o2() each build their own bdi.
     */
    public bdi bdi() {
      return new bdi(sProvider.get());
    }

    public final void initialize2(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      // f9eProvider is not cached, so each get() runs case 22 and returns a new f9e. rph, n1,
      // xq5(), ys3, yh4 and the kpc Lazy each end up with separate objects.
      this.f9eProvider = new SwitchingProvider<>(appComponent, 22);
      this.azfProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 26));
      // Uncached, and each get() returns a new j74. rph, i0g and kpc's Lazy each hold their own.
      this.j74Provider = new SwitchingProvider<>(appComponent, 27);
      // zwProvider caches id 29, and cxProvider is the bare provider for the same id. t (case 28)
      // reads the cached zwProvider.
      this.zwProvider = DoubleCheck.provider((Provider) (cxProvider = new SwitchingProvider<>(appComponent, 29)));
      this.wn5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 30));
      // sProvider caches id 28, and tProvider is its bare counterpart. bdi(), tdi(), vli(), w1(),
      // m2() and o2() read the cached sProvider.
      this.sProvider = DoubleCheck.provider((Provider) (tProvider = new SwitchingProvider<>(appComponent, 28)));
      this.evcProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 33));
      this.nm7Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 35));
      this.qs4Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 34));
      this.vivaRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 38));
      this.ao0Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 37));
      this.gfProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 39));
      this.sheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 42));
      this.kxProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 41));
      this.g5jProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 43));
      this.lu3Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 44));
      this.agProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 40));
      this.zu3Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 36));
      this.pacProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 32));
      this.pv5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 48));
      this.yy5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 47));
      this.a62Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 46));
      // Uncached id 45. n1 (case 31) receives the provider itself, so every wff it asks for is
      // built at that moment, each one new.
      this.wffProvider = new SwitchingProvider<>(appComponent, 45);
    }

    /**
     * Wraps a fresh w8d. n1i() builds a new kdi for each call.
     */
    public kdi kdi() {
      return new kdi(w8d());
    }

    public final void initialize3(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      this.preloadedTransactionsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 49));
      this.wyProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 52));
      this.g65Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 51));
      this.f75Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 50));
      // Uncached id 31: each get() builds a new n1, which holds its own new zvh and w8d. rph,
      // vli(), w1() and i0g each get their own n1, and kpc resolves its own through a Lazy.
      this.n1Provider = new SwitchingProvider<>(appComponent, 31);
      // Uncached id 53. rph takes it only as a Lazy, so no n26 is built until rph asks for one.
      this.n26Provider = new SwitchingProvider<>(appComponent, 53);
      // Id 1, the rph binding, is assigned in this step even though its id comes first. The lookup
      // order is fixed by the ids, not by the statement order.
      this.rphProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 1));
      this.notificationDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 55));
      this.unbProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 54));
      // h8aProvider caches id 56, and i8aProvider is the bare provider for it. q3a and f8a read
      // the cached one.
      this.h8aProvider = DoubleCheck.provider((Provider) (i8aProvider = new SwitchingProvider<>(appComponent, 56)));
      // q3a, qng, png and ong are uncached. BaseApp receives each of them through
      // DoubleCheck.lazy, which keeps the instance its first get() produces.
      this.q3aProvider = new SwitchingProvider<>(appComponent, 57);
      this.cq4Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 59));
      this.qngProvider = new SwitchingProvider<>(appComponent, 58);
      this.pngProvider = new SwitchingProvider<>(appComponent, 60);
      this.ongProvider = new SwitchingProvider<>(appComponent, 61);
      this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 63));
      this.qd9Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 62));
      this.a04Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 65));
      this.c04Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 66));
      this.e04Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 64));
      this.eu6Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 67));
      this.m65Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 69));
      this.ww1Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 68));
      this.hm7Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 71));
    }

    /**
     * Wraps the cached s. w1(), m2() and o2() each build their own tdi.
     */
    public tdi tdi() {
      return new tdi(sProvider.get());
    }

    /**
     * Hands out a new service-component builder on each call. The null fills the marker parameter.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder a() {
      return new ServiceComponentBuilder(appComponent, null);
    }

    public final void initialize4(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      // bk7Provider caches id 72, and nacProvider is the bare provider of a new nac on each get().
      this.bk7Provider = DoubleCheck.provider((Provider) (nacProvider = new SwitchingProvider<>(appComponent, 72)));
      this.kl7Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 74));
      this.zvgProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 73));
      this.jwgProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 70));
      this.lq5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 76));
      this.hdiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 77));
      this.h2gProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 79));
      this.z1gProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 78));
      this.rq5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 75));
      // Uncached id 80: each get() builds a new au6 around the merchant config. BaseApp holds one
      // through its Lazy.
      this.au6Provider = new SwitchingProvider<>(appComponent, 80);
      this.deviceInteractionStateReceiverProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 81));
      this.screenLockManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 82));
      this.v0eProvider = new SwitchingProvider<>(appComponent, 83);
      this.brightnessProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 84));
      this.mi0Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 87));
      this.hf5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 86));
      // modeManagerProvider caches id 88, and aaiProvider is the bare provider for the same id.
      this.modeManagerProvider = DoubleCheck.provider((Provider) (aaiProvider = new SwitchingProvider<>(appComponent, 88)));
      this.firebaseCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 89));
      // Uncached id 85, built by an instance method on the e27 module, not a static factory.
      // BaseApp receives it through a Lazy.
      this.sb4Provider = new SwitchingProvider<>(appComponent, 85);
      this.i07Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 91));
      this.sessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 92));
      // These worker factories are cached with SingleCheck, not DoubleCheck. Racing first calls
      // could each build a factory, but the factories hold no state of their own.
      this.accountTokenStatusWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 90));
      this.adviceRetryWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 93));
    }

    /**
     * Combines the cached s with a new n1 (n1Provider is uncached) and a new cmi. v2() builds one
     * vli for each call.
     */
    public vli vli() {
      return new vli(sProvider.get(), n1Provider.get(), new cmi());
    }

    /**
     * Returns an empty immutable set, so this component contributes no Boolean entries.
     */
    @Override
    public Set<Boolean> b() {
      return ImmutableSet.of();
    }

    public final void initialize5(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      // The remaining worker-factory providers, ids 94, 95, 98 and 104, are assigned in this step,
      // along with ids 96 and 97, which the id-95 factory reads.
      this.checkExpiredPreloadedTransactionsWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 94));
      this.checkPendingCancellationsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 96));
      this.z38Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 97));
      this.delayedPendingCancellationWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 95));
      this.fiscalisationDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 100));
      this.txProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 101));
      this.jyeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 102));
      this.p26Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 99));
      this.keyValueStoreFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 103));
      this.resendingFiscalDataWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 98));
      this.telemetryKitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 105));
      this.syncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 104));
      this.authHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 107));
      this.sa2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 106));
      this.exProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 110));
      this.sn9Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 109));
      this.gwhProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 108));
      // Uncached id 111: each get() returns a new ddi around the cached p26. BaseApp keeps the
      // first one through its Lazy.
      this.ddiProvider = new SwitchingProvider<>(appComponent, 111);
      this.or1Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 112));
      // yxiProvider caches id 113, and byiProvider is the bare provider of new byi objects.
      this.yxiProvider = DoubleCheck.provider((Provider) (byiProvider = new SwitchingProvider<>(appComponent, 113)));
      // qaProvider caches id 114, and uaProvider is the bare provider for the same id. The
      // activities receive qa lazily.
      this.qaProvider = DoubleCheck.provider((Provider) (uaProvider = new SwitchingProvider<>(appComponent, 114)));
      // x74 and pd5 are uncached. pa4 (case 115) receives each through its own Lazy, so pa4 builds
      // at most one of each.
      this.x74Provider = new SwitchingProvider<>(appComponent, 116);
      this.pd5Provider = new SwitchingProvider<>(appComponent, 117);
    }

    /**
     * Combines the cached l41, hm7 and uh4 with a fresh pq5. Case 6 of the ViewModel switch builds
     * one for each r41.
     */
    public myi myi() {
      return new myi(l41Provider.get(), hm7Provider.get(), pq5(), uh4Provider.get());
    }

    /**
     * The receiver gets only the device state store.
     */
    @Override
    public void c(DeviceInteractionStateReceiver receiver) {
      injectDeviceInteractionStateReceiver(receiver);
    }

    public final void initialize6(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      this.r01Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 118));
      // na4Provider caches id 115, and pa4Provider is the bare provider for it. The activities
      // receive na4 only through a Lazy, which delays rph and the rest of pa4's inputs.
      this.na4Provider = DoubleCheck.provider((Provider) (pa4Provider = new SwitchingProvider<>(appComponent, 115)));
      this.iaProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 120));
      this.ji4Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 119));
      this.tfcProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 121));
      this.mzProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 122));
      this.executorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 123));
      this.hxProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 125));
      // l41Provider caches id 124, and m41Provider is its bare counterpart. pr3(), myi() and r41
      // read the cached one.
      this.l41Provider = DoubleCheck.provider((Provider) (m41Provider = new SwitchingProvider<>(appComponent, 124)));
      this.uh4Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 126));
      this.v10Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 129));
      this.z10Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 128));
      // h48Provider caches id 127, and k48Provider is the bare provider for it.
      this.h48Provider = DoubleCheck.provider((Provider) (k48Provider = new SwitchingProvider<>(appComponent, 127)));
      this.qs3Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 130));
      // Four cached and bare pairs follow: bp9/cp9 (132), dp9/ep9 (131), jp9/kp9 (134) and lp9/mp9
      // (133). ep9 reads bp9, and mp9 reads jp9.
      this.bp9Provider = DoubleCheck.provider((Provider) (cp9Provider = new SwitchingProvider<>(appComponent, 132)));
      this.dp9Provider = DoubleCheck.provider((Provider) (ep9Provider = new SwitchingProvider<>(appComponent, 131)));
      this.jp9Provider = DoubleCheck.provider((Provider) (kp9Provider = new SwitchingProvider<>(appComponent, 134)));
      this.lp9Provider = DoubleCheck.provider((Provider) (mp9Provider = new SwitchingProvider<>(appComponent, 133)));
    }

    /**
     * Delegates to injectBaseApp, which resolves several heavy bindings at once.
     */
    @Override
    public void d(BaseApp app) {
      injectBaseApp(app);
    }

    public final void initialize7(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      this.vt6Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 135));
      this.u7fProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 138));
      this.mq5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 137));
      this.d8aProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 141));
      this.f8aProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 140));
      this.fq5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 139));
      this.up5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 142));
      this.jq5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 136));
      this.i90Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 145));
      this.j90Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 144));
      this.q90Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 143));
      this.dq5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 146));
      this.udiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 147));
      this.zgbProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 148));
      // bjdProvider caches id 149, and cjdProvider is the bare provider for the same id.
      // ProxyService, i17, m2, o2, bp6, wgj and several ViewModels read the cached one.
      this.bjdProvider = DoubleCheck.provider((Provider) (cjdProvider = new SwitchingProvider<>(appComponent, 149)));
      // Uncached id 150, built by vfi.a(). kpc holds it through a Lazy.
      this.d17Provider = new SwitchingProvider<>(appComponent, 150);
      this.xw1Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 152));
      this.gm5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 153));
      this.kofProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 151));
      // rr3, ws3 and ys3 are uncached. kpc receives each only through a Lazy.
      this.rr3Provider = new SwitchingProvider<>(appComponent, 154);
      this.ws3Provider = new SwitchingProvider<>(appComponent, 155);
      this.ys3Provider = new SwitchingProvider<>(appComponent, 156);
      this.p2PDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 161));
      this.c5cProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 160));
    }

    /**
     * Hands out a new retained-component builder on each call. Each built retained component then
     * has its own scoped providers.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder e() {
      return new ActivityRetainedComponentBuilder(appComponent, null);
    }

    public final void initialize8(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      this.n5cProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 159));
      this.ofjProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 158));
      // gdi, yh4, uzb, szb, l1i, g1i, l22, w38, yr3 and dc2 are uncached. Their consumers take
      // them through Lazy wrappers, so each is built only when a consumer first asks for it.
      this.gdiProvider = new SwitchingProvider<>(appComponent, 157);
      this.yh4Provider = new SwitchingProvider<>(appComponent, 162);
      this.myProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 164));
      this.uzbProvider = new SwitchingProvider<>(appComponent, 163);
      this.szbProvider = new SwitchingProvider<>(appComponent, 165);
      this.x08Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 167));
      this.z08Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 166));
      this.l1iProvider = new SwitchingProvider<>(appComponent, 168);
      this.g1iProvider = new SwitchingProvider<>(appComponent, 169);
      this.l22Provider = new SwitchingProvider<>(appComponent, 170);
      this.w38Provider = new SwitchingProvider<>(appComponent, 171);
      this.yr3Provider = new SwitchingProvider<>(appComponent, 172);
      this.dc2Provider = new SwitchingProvider<>(appComponent, 173);
      this.unfProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 174));
      this.zu6Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 175));
      this.av6Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 176));
      this.yu6Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 177));
      this.xu6Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 178));
      this.s38Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 179));
      this.r38Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 180));
      // The HTTP stack's logging interceptor and key material are wired here, and the next step
      // finishes the chain up to the OkHttp client.
      this.httpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 184));
      this.keyStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 187));
      this.keyManagerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 186));
    }

    public final void initialize9(g2 g2ModuleParam, ApplicationContextModule appModuleParam, gx5 gx5ModuleParam, e26 e26ModuleParam, e27 e27ModuleParam, r48 r48ModuleParam, vd9 vd9ModuleParam, kob kobModuleParam, q8d q8dModuleParam, w0e w0eModuleParam, wth wthModuleParam) {
      this.trustManagerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 188));
      this.sslContextProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 185));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 183));
      this.bjeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 182));
      this.a6cProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 181));
      this.xw4Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 190));
      this.zeroconfDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 192));
      // hfjProvider caches id 191, and jfjProvider is the bare provider for it. zej, nhj and vhj
      // read the cached one.
      this.hfjProvider = DoubleCheck.provider((Provider) (jfjProvider = new SwitchingProvider<>(appComponent, 191)));
      this.at9Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 193));
      this.zejProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 189));
      this.c2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 195));
      this.bp6Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 196));
      // Uncached id 199. wgj (case 198) receives it as a Lazy.
      this.e1iProvider = new SwitchingProvider<>(appComponent, 199);
      this.wgjProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 198));
      // Uncached id 201. qgj (case 200) receives this provider unresolved, so every fv8 it
      // requests runs b5c() again.
      this.fv8Provider = new SwitchingProvider<>(appComponent, 201);
      // ngjProvider caches id 200, and qgjProvider is the bare provider for it. bgj reads the
      // cached one.
      this.ngjProvider = DoubleCheck.provider((Provider) (qgjProvider = new SwitchingProvider<>(appComponent, 200)));
      this.bgjProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 197));
      this.fv8Provider2 = new SwitchingProvider<>(appComponent, 204);
      // n0cProvider caches id 203, and o0cProvider is the bare provider for it. a0c reads the
      // cached one.
      this.n0cProvider = DoubleCheck.provider((Provider) (o0cProvider = new SwitchingProvider<>(appComponent, 203)));
      this.a0cProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 202));
      // pjd (id 194) depends on o2(), m2(), bp6, bgj and a0c. ProxyService resolves it during
      // injection, which builds that whole chain.
      this.pjdProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 194));
    }

    /**
     * Fills BaseApp's members through the jp0 setters and then sets three fields directly.
     * Arguments passed with get(), or built by a helper method, are created during this call. That
     * covers the scope, rph and its chain, a new f9e, the Room database, the event logger, the
     * mode manager and a worker factory. Every DoubleCheck.lazy argument waits until BaseApp first
     * calls get() on it.
     */
    public final BaseApp injectBaseApp(BaseApp app) {
      jp0.e(app, scopeProvider.get());
      // Resolving rph here builds its nineteen arguments, including w8d(), which reaches the
      // preloaded-transactions and transactions databases through e7d(), y7d() and o8e(). This
      // eager get() is the most expensive step in the injection.
      jp0.B(app, rphProvider.get());
      // A Lazy over a cached provider returns the component's own instance, so BaseApp and
      // PaymentsActivity share one unb.
      jp0.r(app, DoubleCheck.lazy(unbProvider));
      jp0.t(app, f9e());
      jp0.F(app, vivaRoomDatabaseProvider.get());
      jp0.n(app, DoubleCheck.lazy(g48Provider));
      jp0.f(app, DoubleCheck.lazy(zu3Provider));
      jp0.q(app, DoubleCheck.lazy(h8aProvider));
      // A Lazy over an uncached provider keeps the first value it gets. BaseApp therefore holds
      // one q3a, which is distinct from any other q3a the graph builds.
      jp0.p(app, DoubleCheck.lazy(q3aProvider));
      jp0.z(app, DoubleCheck.lazy(qngProvider));
      jp0.y(app, DoubleCheck.lazy(pngProvider));
      jp0.x(app, DoubleCheck.lazy(ongProvider));
      jp0.v(app, eventLogger.get());
      jp0.o(app, DoubleCheck.lazy(qd9Provider));
      jp0.g(app, DoubleCheck.lazy(e04Provider));
      jp0.k(app, DoubleCheck.lazy(eu6Provider));
      jp0.c(app, DoubleCheck.lazy(ww1Provider));
      jp0.A(app, DoubleCheck.lazy(jwgProvider));
      jp0.i(app, DoubleCheck.lazy(rq5Provider));
      jp0.j(app, DoubleCheck.lazy(au6Provider));
      jp0.u(app, DoubleCheck.lazy(deviceInteractionStateReceiverProvider));
      jp0.a(app, DoubleCheck.lazy(screenLockManagerProvider));
      jp0.s(app, DoubleCheck.lazy(v0eProvider));
      jp0.b(app, DoubleCheck.lazy(brightnessProvider));
      jp0.h(app, DoubleCheck.lazy(sb4Provider));
      jp0.D(app, modeManagerProvider.get());
      // Builds a new worker factory here, while the WorkManager initializer gets a separate one
      // from its own r67() call. Both wrap the same SingleCheck factory providers.
      jp0.l(app, r67());
      jp0.m(app, DoubleCheck.lazy(in7Provider));
      jp0.w(app, DoubleCheck.lazy(merchantConfig));
      jp0.d(app, DoubleCheck.lazy(sa2Provider));
      jp0.C(app, DoubleCheck.lazy(gwhProvider));
      jp0.E(app, DoubleCheck.lazy(ddiProvider));
      // The graph has no provider of the session; it is one for the application.
      app.sessionProvider = DoubleCheck.lazy(SessionManager::new);
      // Nor of the terminal manager, which resets the terminal: one for the application.
      app.terminalProvider = DoubleCheck.lazy(TerminalManager::new);
      // Nor of the activity tracker: the application's own, registered as BaseApp starts.
      app.lifecycleObserver = new AppLifecycleObserver();
      return app;
    }

    /**
     * The receiver gets the same cached store that the activities, services and retained bindings
     * use.
     */
    public final DeviceInteractionStateReceiver injectDeviceInteractionStateReceiver(DeviceInteractionStateReceiver receiver) {
      ns4.a(receiver, deviceStateStore.get());
      return receiver;
    }

    /**
     * The factory is set through WorkManagerInitializer_MembersInjector, not a jp0-style setter.
     * The same r67() path serves BaseApp.
     */
    public final WorkManagerInitializer injectWorkManagerInitializer(WorkManagerInitializer initializer) {
      WorkManagerInitializer_MembersInjector.injectWorkerFactory(initializer, r67());
      return initializer;
    }

    /**
     * Wraps the cached us. y38() and ep4 (ViewModel case 16) each build their own k38.
     */
    public k38 k38() {
      return new k38(usProvider.get());
    }

    /**
     * Wraps the cached rph. gwh (case 108) takes one during its construction.
     */
    public n38 n38() {
      return new n38(rphProvider.get());
    }

    /**
     * Builds a fresh k38 and combines it with the cached azf and merchant config. pa4 (case 115)
     * takes one during its construction.
     */
    public y38 y38() {
      return new y38(k38(), azfProvider.get(), merchantConfig.get());
    }

    /**
     * Wraps the cached time source (id 21). rph takes a new one when it is built.
     */
    public df9 df9() {
      return new df9(timeSource.get());
    }

    // Worker factories keyed by the worker's class name.
    public Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
      // The six entries match ep7.d(6). Each key must equal its worker's fully qualified class
      // name exactly; for example, SyncWorker is keyed
      // "com.daltatec.spoc.payapp.service.worker.SyncWorker". If a worker class is renamed or
      // moved without updating its string, a lookup by the new name finds no entry.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(6)
          .put("com.daltatec.spoc.payapp.service.worker.AccountTokenStatusWorker", accountTokenStatusWorkerFactoryProvider)
          .put("com.daltatec.spoc.payments.internal.ctap.worker.AdviceRetryWorker", adviceRetryWorkerFactoryProvider)
          .put("com.daltatec.spoc.payapp.mvvm.io.worker.aade.CheckExpiredPreloadedTransactionsWorker", checkExpiredPreloadedTransactionsWorkerFactoryProvider)
          .put("com.daltatec.spoc.payments.core.usecase.transactions.cancellation.worker.DelayedPendingCancellationWorker",
          delayedPendingCancellationWorkerFactoryProvider).put("com.daltatec.spoc.payapp.mvvm.io.worker.fiscalisation.ResendingFiscalDataWorker", resendingFiscalDataWorkerFactoryProvider)
          .put("com.daltatec.spoc.payapp.service.worker.SyncWorker", syncWorkerFactoryProvider).build();
    }

    /**
     * xk3.a builds it from the application context. dof() creates one for each call.
     */
    public zdb zdb() {
      return xk3.a(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Passes the kob module and the cached notification database to lob.a. mpb() calls it for each
     * mpb.
     */
    public eob eob() {
      return lob.a(kobModule, notificationDatabaseProvider.get());
    }

    /**
     * Combines a new tdi, a new bdi, a new n1 and the cached s. rph takes one during its
     * construction.
     */
    public w1 w1() {
      return new w1(tdi(), bdi(), n1Provider.get(), sProvider.get());
    }

    /**
     * Combines a fresh eob with the scope. Case 54 passes one to fjc.a to produce the cached unb.
     */
    public mpb mpb() {
      return new mpb(eob(), scopeProvider.get());
    }

    /**
     * Thirteen arguments, five of them built fresh for this m2: r32, k6f, bdi, tdi and a new cmi.
     * pjd (case 194) is its only consumer here.
     */
    public m2 m2() {
      return new m2(bjdProvider.get(), f9eProvider.get(), scopeProvider.get(), r32(), c2Provider.get(), mc9Provider.get(), merchantConfig.get(), azfProvider.get(), sProvider.get(), k6f(), bdi(),
          tdi(), new cmi());
    }

    /**
     * Combines a fresh i17, a new ku6 and a fresh f17. Case 204 wraps it through lv8.a.
     */
    public wzb wzb() {
      return new wzb(i17(), new ku6(), f17());
    }

    /**
     * Like m2() but without r32 and c2, and with the event logger added. pjd (case 194) takes one.
     */
    public o2 o2() {
      return new o2(bjdProvider.get(), f9eProvider.get(), scopeProvider.get(), mc9Provider.get(), merchantConfig.get(), azfProvider.get(), sProvider.get(), eventLogger.get(), k6f(), bdi(), tdi(),
          new cmi());
    }

    /**
     * Combines the cached my, config and scope. uzb (case 163) and szb (case 165) each build their
     * own c0c.
     */
    public c0c c0c() {
      return new c0c(myProvider.get(), merchantConfig.get(), scopeProvider.get());
    }

    /**
     * Combines the cached config and s with a fresh vli, which itself holds a new n1.
     */
    public v2 v2() {
      return new v2(merchantConfig.get(), sProvider.get(), vli());
    }

    /**
     * Uses the same cached KeyStore that backs the key and trust manager factories, plus the
     * pig.a() value also given to ids 186 and 187, a new pmi and the cached wgj. Case 201 wraps it
     * through mv8.a.
     */
    public b5c b5c() {
      return new b5c(pig.a(), keyStoreProvider.get(), fv6(), new pmi(), wgjProvider.get());
    }

    public ab0 ab0() {
      return new ab0(merchantConfig.get());
    }

    /**
     * Combines the cached event logger and hm7. l1i (case 168) takes one.
     */
    public jrc jrc() {
      return new jrc(eventLogger.get(), hm7Provider.get());
    }

    /**
     * pk3.a builds it from the timestamp utilities. SettingsIntegrationsFragment receives a new
     * one with each injection.
     */
    public om0 om0() {
      return pk3.a(timestampUtils.get());
    }

    public x2d x2d() {
      return new x2d(merchantConfig.get(), azfProvider.get());
    }

    public ld1 ld1() {
      return new ld1(eventLogger.get(), azfProvider.get());
    }

    /**
     * e7d() and y7d() both read the q8d module and the one cached preloaded-transactions database,
     * but through different factory methods, r8d.a and s8d.a.
     */
    public e7d e7d() {
      return r8d.a(q8dModule, preloadedTransactionsDatabaseProvider.get());
    }

    /**
     * Each call creates a new od4 and combines it with the scope. m2() takes one.
     */
    public r32 r32() {
      return new r32(scopeProvider.get(), new od4());
    }

    public y7d y7d() {
      return s8d.a(q8dModule, preloadedTransactionsDatabaseProvider.get());
    }

    /**
     * Wraps the cached status repository. rph takes one during its construction.
     */
    public vm2 newTerminalRepository() {
      return new vm2(statusRepository.get());
    }

    /**
     * This uncached binding is the one used most: every call builds a w8d plus a fresh e7d, y7d
     * and o8e, although the databases behind them are cached. rph, n1, qu6, ei4, gdi, kpc and
     * others each hold distinct w8d objects.
     */
    public w8d w8d() {
      return new w8d(merchantConfig.get(), e7d(), y7d(), o8e());
    }

    /**
     * Takes the five ku6-based helpers in the order u17, m17, q17, s17, o17. Each call builds all
     * five again.
     */
    public xj3 xj3() {
      return new xj3(u17(), m17(), q17(), s17(), o17());
    }

    /**
     * Combines four cached bindings. pr3() and yr3 build their own a9d.
     */
    public a9d a9d() {
      return new a9d(hm7Provider.get(), merchantConfig.get(), rphProvider.get(), g48Provider.get());
    }

    /**
     * One class serves every application-level binding, and the id chosen at construction selects
     * the switch case. It holds the component rather than the dependencies, so a case reads
     * whatever the provider fields hold when get() runs.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponent;

      /**
       * Valid ids run from 0 to 204. get() routes them by hundreds, and an id with no case throws
       * AssertionError carrying that id.
       */
      public final int id;

      public SwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      /**
       * The anonymous worker factories call this accessor with SwitchingProvider.this to reach the
       * component from inside their create methods.
       */
      public static AppComponentImpl getAppComponent(SwitchingProvider<?> provider) {
        return provider.appComponent;
      }

      /**
       * Handles ids 0 to 99. Casts to T are unchecked, so the field type each id is assigned to
       * must match what its case builds.
       */
      public final T group0() {
        switch (id) {
          // The scope has no dependencies. Most other cases read it, so it is resolved early in
          // nearly any chain.
          case 0: {return (T) nk3.a();}
          // The first resolution evaluates nineteen arguments from left to right. Several are
          // fresh method results (newTerminalRepository, newTerminalStore, df9, ab0, hde, x2d, v2,
          // w8d, g6f, w1), so one rph holds at least two different zvh objects, its own and the
          // one inside hde. n26 is passed as a Lazy and is not built until rph asks for it.
          case 1: {return (T) new rph(appComponent.scopeProvider.get(), appComponent.newTerminalRepository(), appComponent.newTerminalStore(), new hcd(), appComponent.df9(), appComponent.ab0(), appComponent.hde(), appComponent.f9eProvider.get(), appComponent.x2d(), appComponent.j74Provider.get(), appComponent.v2(), appComponent.n1Provider.get(), appComponent.wn5Provider.get(), appComponent.w8d(), appComponent.g6f(), appComponent.usProvider.get(), appComponent.w1(), appComponent.merchantConfig.get(), DoubleCheck.lazy(appComponent.n26Provider));}
          // Traced first resolution: dgi.a needs the event logger (3), the scope (0) and ut4 (4).
          // ut4 needs tt4 (5) and us (6). us needs the merchant config (7), device info (8) and
          // the preference cleaner (9). tt4 needs lx (10), which needs in7 (11) and g48 (18). All
          // of these are cached, so later reads reuse them.
          case 2: {return (T) dgi.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.eventLogger.get(), appComponent.scopeProvider.get(), appComponent.ut4Provider.get());}
          case 3: {return (T) jjc.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 4: {return (T) tic.a(appComponent.scopeProvider.get(), appComponent.tt4Provider.get(), appComponent.usProvider.get());}
          case 5: {return (T) sic.a(appComponent.usProvider.get(), appComponent.lxProvider.get());}
          case 6: {return (T) qic.a(appComponent.merchantConfig.get(), appComponent.deviceInfoProvider.get(), appComponent.preferenceCleaner.get());}
          case 7: {return (T) mj7.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 8: {return (T) fj7.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 9: {return (T) gj7.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          // lx needs in7 and g48, and the application context comes from the stored context
          // module.
          case 10: {return (T) qhb.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.in7Provider.get(), appComponent.merchantConfig.get(), appComponent.g48Provider.get());}
          // in7 pulls in yx (12) and cj7 (13). cj7 pulls in hwd (14) and u9j (17), each of which
          // reads the log cleaner and the device state store.
          case 11: {return (T) uic.a(appComponent.scopeProvider.get(), appComponent.yxProvider.get(), appComponent.cj7Provider.get());}
          case 12: {return (T) shb.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.merchantConfig.get());}
          case 13: {return (T) ej7.a(appComponent.hwdProvider.get(), appComponent.u9jProvider.get());}
          // Cases 14 and 17 pass the same six arguments in the same order to two different
          // factories, lj7.a and oj7.a.
          case 14: {return (T) lj7.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.merchantConfig.get(), appComponent.preferenceCleaner.get(), appComponent.deviceInfoProvider.get(), appComponent.logCleaner.get(), appComponent.deviceStateStore.get());}
          case 15: {return (T) hj7.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 16: {return (T) jj7.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 17: {return (T) oj7.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.merchantConfig.get(), appComponent.preferenceCleaner.get(), appComponent.deviceInfoProvider.get(), appComponent.logCleaner.get(), appComponent.deviceStateStore.get());}
          // The instance method path: the stored r48 module is passed explicitly to s48.a,
          // alongside n48 (19), which comes from the same module.
          case 18: {return (T) s48.a(getR48Module(appComponent), appComponent.n48Provider.get(), appComponent.td9Provider.get());}
          case 19: {return (T) t48.a(getR48Module(appComponent));}
          case 20: {return (T) new td9();}
          case 21: {return (T) al3.a();}
          // Same arguments as f9e(). Because f9eProvider is not cached, this case runs again on
          // each get().
          case 22: {return (T) new f9e(appComponent.o8e(), appComponent.merchantConfig.get(), appComponent.mc9Provider.get(), appComponent.scopeProvider.get(), appComponent.timestampUtils.get());}
          // The transactions database comes from the wth module and the application context. o8e()
          // then builds a query object over it each time it is called.
          case 23: {return (T) yth.a(getWthModule(appComponent), ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          // mc9Provider and nc9Provider both land here. Only the DoubleCheck wrapper keeps the
          // result.
          case 24: {return (T) new nc9(appComponent.eventLogger.get());}
          case 25: {return (T) u08.a();}
          case 26: {return (T) nj7.a();}
          case 27: {return (T) new j74();}
          // Six cached inputs. The sProvider wrapper keeps the result, so the many s readers share
          // one t.
          case 28: {return (T) new t(appComponent.scopeProvider.get(), appComponent.merchantConfig.get(), appComponent.azfProvider.get(), appComponent.zwProvider.get(), appComponent.wn5Provider.get(), appComponent.eventLogger.get());}
          case 29: {return (T) new cx(appComponent.in7Provider.get(), appComponent.merchantConfig.get());}
          // The four-element set from setOfRn5() is built only when wn5 is first resolved, since
          // wn5Provider is cached.
          case 30: {return (T) gid.a(appComponent.setOfRn5());}
          // wffProvider is passed unresolved, so n1 builds wff objects itself when it needs them.
          // The terminal store and w8d given here are new for each n1.
          case 31: {return (T) new n1(appComponent.azfProvider.get(), appComponent.merchantConfig.get(), appComponent.pacProvider.get(), appComponent.sProvider.get(), appComponent.wn5Provider.get(), appComponent.mc9Provider.get(), appComponent.f9eProvider.get(), appComponent.wffProvider, appComponent.w8d(), appComponent.newTerminalStore(), appComponent.f75Provider.get());}
          // zu3 is passed as a Lazy, so resolving pac does not open the Room database chain behind
          // zu3 until pac asks for it.
          case 32: {return (T) zic.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.scopeProvider.get(), appComponent.eventLogger.get(), appComponent.lxProvider.get(), appComponent.merchantConfig.get(), appComponent.evcProvider.get(), appComponent.qs4Provider.get(), DoubleCheck.lazy(appComponent.zu3Provider), appComponent.preferenceCleaner.get());}
          case 33: {return (T) kj7.a();}
          case 34: {return (T) tk3.a(appComponent.nm7Provider.get());}
          case 35: {return (T) cl3.a();}
          // Traced: ao0 (37) and gf (39) each read the Room database (38). ag (40) reads kx (41),
          // which reads she (42), and it also reads g5j (43) and lu3 (44).
          case 36: {return (T) uu3.a(appComponent.ao0Provider.get(), appComponent.gfProvider.get(), appComponent.scopeProvider.get(), appComponent.agProvider.get());}
          case 37: {return (T) tu3.a(appComponent.vivaRoomDatabaseProvider.get());}
          case 38: {return (T) pu3.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 39: {return (T) qu3.a(appComponent.vivaRoomDatabaseProvider.get());}
          case 40: {return (T) ru3.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.kxProvider.get(), appComponent.ao0Provider.get(), appComponent.gfProvider.get(), appComponent.g5jProvider.get(), appComponent.lu3Provider.get());}
          case 41: {return (T) su3.a(appComponent.sheProvider.get());}
          case 42: {return (T) wu3.a();}
          case 43: {return (T) xu3.a();}
          case 44: {return (T) vu3.a();}
          // A new wff on each get(), combining the timestamp utilities with the cached a62.
          case 45: {return (T) new wff(appComponent.timestampUtils.get(), appComponent.a62Provider.get());}
          // ouh() is called here, so the single cached a62 holds its own ouh.
          case 46: {return (T) new a62(appComponent.merchantConfig.get(), appComponent.yy5Provider.get(), appComponent.ouh(), appComponent.scopeProvider.get());}
          // in7 is passed as a Lazy, so resolving yy5 does not resolve in7 until the result asks
          // for it.
          case 47: {return (T) e62.a(appComponent.pv5Provider.get(), appComponent.merchantConfig.get(), DoubleCheck.lazy(appComponent.in7Provider));}
          case 48: {return (T) ix5.a(getGx5Module(appComponent), ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 49: {return (T) t8d.a(getQ8dModule(appComponent), ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 50: {return (T) u65.a(appComponent.g65Provider.get());}
          case 51: {return (T) s65.a(appComponent.eventLogger.get(), appComponent.lxProvider.get(), appComponent.wyProvider.get(), appComponent.scopeProvider.get());}
          case 52: {return (T) uhb.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.in7Provider.get(), appComponent.merchantConfig.get());}
          case 53: {return (T) new n26(appComponent.azfProvider.get());}
          // unb wraps a fresh mpb, which wraps a fresh eob over the notification database.
          case 54: {return (T) fjc.a(appComponent.mpb());}
          case 55: {return (T) mob.a(getKobModule(appComponent), ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 56: {return (T) new i8a(appComponent.merchantConfig.get());}
          case 57: {return (T) new q3a(appComponent.h8aProvider.get(), appComponent.eventLogger.get());}
          // qng, png and ong are each new on every get(), but all three wrap the same cached cq4
          // (id 59).
          case 58: {return (T) new qng(appComponent.cq4Provider.get());}
          case 59: {return (T) dde.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 60: {return (T) new png(appComponent.cq4Provider.get());}
          case 61: {return (T) new ong(appComponent.cq4Provider.get());}
          // Analytics comes from the vd9 module and the application context, and qd9 wraps it with
          // the scope.
          case 62: {return (T) vic.a(appComponent.scopeProvider.get(), appComponent.firebaseAnalyticsProvider.get());}
          case 63: {return (T) wd9.a(getVd9Module(appComponent), ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 64: {return (T) pic.a(appComponent.scopeProvider.get(), appComponent.merchantConfig.get(), appComponent.a04Provider.get(), appComponent.c04Provider.get());}
          case 65: {return (T) nic.a();}
          case 66: {return (T) oic.a(appComponent.lxProvider.get());}
          case 67: {return (T) v65.a(appComponent.f75Provider.get(), appComponent.eventLogger.get());}
          case 68: {return (T) r65.a(appComponent.m65Provider.get(), appComponent.eventLogger.get());}
          case 69: {return (T) t65.a(appComponent.nm7Provider.get());}
          // jwg combines hm7, bk7, zvg and device info. zvg (73) in turn reads kl7, hm7, td9, the
          // scope and lx.
          case 70: {return (T) xfi.a(appComponent.hm7Provider.get(), appComponent.bk7Provider.get(), appComponent.zvgProvider.get(), appComponent.deviceInfoProvider.get());}
          case 71: {return (T) bl3.a(appComponent.nm7Provider.get());}
          case 72: {return (T) new nac();}
          case 73: {return (T) bjc.a(appComponent.eventLogger.get(), appComponent.kl7Provider.get(), appComponent.hm7Provider.get(), appComponent.td9Provider.get(), appComponent.scopeProvider.get(), appComponent.lxProvider.get());}
          case 74: {return (T) wk3.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          // zu3 is passed lazily, while lq5, hdi and z1g are resolved now. z1g pulls in h2g and
          // resolves zu3 directly, so resolving this case can still open zu3's chain through z1g.
          case 75: {return (T) jgi.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.lq5Provider.get(), appComponent.hdiProvider.get(), appComponent.z1gProvider.get(), DoubleCheck.lazy(appComponent.zu3Provider));}
          case 76: {return (T) hgi.a(appComponent.pacProvider.get());}
          case 77: {return (T) mgi.a(appComponent.usProvider.get(), appComponent.pacProvider.get());}
          case 78: {return (T) kgi.a(appComponent.h2gProvider.get(), appComponent.zu3Provider.get());}
          case 79: {return (T) lgi.a(appComponent.scopeProvider.get(), appComponent.merchantConfig.get(), appComponent.azfProvider.get());}
          case 80: {return (T) new au6(appComponent.merchantConfig.get());}
          case 81: {return (T) ijc.a();}
          case 82: {return (T) fm0.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.deviceStateStore.get());}
          case 83: {return (T) x0e.a(getW0eModule(appComponent), ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 84: {return (T) db1.a(appComponent.merchantConfig.get());}
          // This is a module instance method rather than a static factory. It needs hf5, the mode
          // manager and Crashlytics, so resolving it also resolves mi0 and dof().
          case 85: {return (T) getE27Module(appComponent).a(appComponent.hf5Provider.get(), appComponent.modeManagerProvider.get(), appComponent.firebaseCrashlyticsProvider.get());}
          case 86: {return (T) bgi.a(appComponent.mi0Provider.get());}
          case 87: {return (T) mic.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.scopeProvider.get());}
          // Each new aai takes a fresh dof(), but modeManagerProvider caches the first aai, so one
          // dof lives on inside it.
          case 88: {return (T) new aai(appComponent.azfProvider.get(), appComponent.scopeProvider.get(), appComponent.dof());}
          // Crashlytics comes from the gx5 module and pv5. pv5 (48) also comes from gx5 with the
          // application context.
          case 89: {return (T) hx5.a(getGx5Module(appComponent), appComponent.pv5Provider.get());}
          // The factory returned here builds a new worker on each a(...) call. i07Provider,
          // statusRepository and sessionRepositoryProvider are read from the component at that moment, not when
          // the factory is created. Cases 93, 94, 95, 98 and 104 follow the same pattern.
          case 90: {
            return (T) new WorkerAssistedFactory<AccountTokenStatusWorker>() {
              @Override
              public AccountTokenStatusWorker create(Context appContext, WorkerParameters params) {
                // uk3.a() runs for every worker created, and the Gson, status repository and
                // session repository are cached values read at creation time.
                return new AccountTokenStatusWorker(appContext, params, uk3.a(),
                    getAppComponent(SwitchingProvider.this).i07Provider.get(), getAppComponent(SwitchingProvider.this).statusRepository.get(), getAppComponent(SwitchingProvider.this).sessionRepositoryProvider.get());
              }
            };
          }
          // Gson comes from vhb.a() and is cached. The session repository (92), fv6() and bje
          // (182) all share this instance.
          case 91: {return (T) vhb.a();}
          case 92: {return (T) el3.a(uk3.a(), appComponent.merchantConfig.get(), appComponent.i07Provider.get());}
          case 93: {
            return (T) new WorkerAssistedFactory<AdviceRetryWorker>() {
              @Override
              public AdviceRetryWorker create(Context appContext, WorkerParameters params) {
                // The Room database and ag are the same cached instances the rest of the app uses.
                // rq5 is cached as well.
                return new AdviceRetryWorker(appContext, params, getAppComponent(SwitchingProvider.this).rq5Provider.get(),
                    getAppComponent(SwitchingProvider.this).vivaRoomDatabaseProvider.get(), getAppComponent(SwitchingProvider.this).agProvider.get());
              }
            };
          }
          case 94: {
            return (T) new WorkerAssistedFactory<CheckExpiredPreloadedTransactionsWorker>() {
              @Override
              public CheckExpiredPreloadedTransactionsWorker create(Context appContext, WorkerParameters params) {
                // ei4() runs for each worker, so each worker gets its own ei4, with a fresh w8d
                // and t9e.
                return new CheckExpiredPreloadedTransactionsWorker(appContext, params,
                    getAppComponent(SwitchingProvider.this).ei4());
              }
            };
          }
          case 95: {
            return (T) new WorkerAssistedFactory<DelayedPendingCancellationWorker>() {
              @Override
              public DelayedPendingCancellationWorker create(Context appContext, WorkerParameters params) {
                // Reads four cached bindings at creation time. The pending-cancellation binding
                // (96) and z38 (97) are defined right after this case.
                return new DelayedPendingCancellationWorker(appContext, params,
                    getAppComponent(SwitchingProvider.this).checkPendingCancellationsProvider.get(), getAppComponent(SwitchingProvider.this).z38Provider.get(), getAppComponent(SwitchingProvider.this).g5jProvider.get(),
                    getAppComponent(SwitchingProvider.this).eventLogger.get());
              }
            };
          }
          case 96: {return (T) nfi.a();}
          case 97: {return (T) wfi.a();}
          case 98: {
            return (T) new WorkerAssistedFactory<ResendingFiscalDataWorker>() {
              @Override
              public ResendingFiscalDataWorker create(Context appContext, WorkerParameters params) {
                // cfe() runs for each worker, so each worker gets its own cfe with fresh helpers.
                return new ResendingFiscalDataWorker(appContext, params, getAppComponent(SwitchingProvider.this).cfe());
              }
            };
          }
          // p26 combines a fresh i16 with cached tx, timestamp utilities, jye and config. Many
          // bindings read p26: ddi, pd5, l1i, g1i, l22, e1i and the fiscal worker's cfe.
          case 99: {return (T) new p26(appComponent.i16(), appComponent.txProvider.get(), appComponent.timestampUtils.get(), appComponent.jyeProvider.get(), appComponent.merchantConfig.get());}
          // Every id from 0 to 99 has a case above, so get() reaches this throw only if another id
          // gets routed here. With integer division, a negative id such as -57 still yields group
          // 0 and lands here.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Handles ids 100 to 199, and every id in that range has a case.
       */
      public final T group1() {
        switch (id) {
          // The fiscalisation database comes from the e26 module and the application context.
          // i16() reads it each time it is called.
          case 100: {return (T) g26.a(getE26Module(appComponent), ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 101: {return (T) rhb.a(appComponent.in7Provider.get(), appComponent.merchantConfig.get());}
          case 102: {return (T) pub.a();}
          case 103: {return (T) dl3.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 104: {
            return (T) new WorkerAssistedFactory<SyncWorker>() {
              @Override
              public SyncWorker create(Context appContext, WorkerParameters params) {
                // uk3.a() runs for each worker created, while the telemetry kit (105) is cached
                // and shared.
                return new SyncWorker(appContext, params, uk3.a(), getAppComponent(SwitchingProvider.this).telemetryKitProvider.get());
              }
            };
          }
          case 105: {return (T) zk3.a(appComponent.nm7Provider.get());}
          // sa2 combines six cached bindings, including the auth helper (107) and z38. BaseApp
          // receives it lazily.
          case 106: {return (T) new sa2(appComponent.deviceStateStore.get(), appComponent.merchantConfig.get(), appComponent.deviceInfoProvider.get(), appComponent.authHelperProvider.get(), appComponent.z38Provider.get(), appComponent.timestampUtils.get());}
          case 107: {return (T) sk3.a();}
          // Besides cached bindings, it takes a fresh ngf() and n38() at its single construction.
          // Loyalty ViewModels and the kpc Lazy then share this gwh.
          case 108: {return (T) yfi.a(appComponent.zvgProvider.get(), appComponent.sn9Provider.get(), appComponent.hm7Provider.get(), appComponent.bk7Provider.get(), appComponent.kl7Provider.get(), appComponent.deviceInfoProvider.get(), appComponent.ngf(), appComponent.n38());}
          case 109: {return (T) wic.a(appComponent.exProvider.get(), appComponent.kl7Provider.get(), appComponent.hm7Provider.get());}
          case 110: {return (T) ohb.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.merchantConfig.get());}
          case 111: {return (T) new ddi(appComponent.p26Provider.get());}
          case 112: {return (T) kr1.a();}
          case 113: {return (T) new byi(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), uk3.a(), appComponent.azfProvider.get(), appComponent.keyValueStoreFactoryProvider.get());}
          case 114: {return (T) new ua(uk3.a(), appComponent.keyValueStoreFactoryProvider.get(), appComponent.azfProvider.get());}
          // Eleven arguments, three of them as Lazy wrappers (x74, pd5 and the event logger), so
          // those are built only when pa4 first uses them. y38() is built fresh for this pa4.
          case 115: {return (T) new pa4(appComponent.rphProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.scopeProvider.get(), DoubleCheck.lazy(appComponent.x74Provider), DoubleCheck.lazy(appComponent.pd5Provider), DoubleCheck.lazy(appComponent.eventLogger), appComponent.merchantConfig.get(), appComponent.timestampUtils.get(), appComponent.y38(), appComponent.r01Provider.get(), appComponent.hm7Provider.get());}
          case 116: {return (T) new x74(appComponent.u74());}
          case 117: {return (T) new pd5(DoubleCheck.lazy(appComponent.p26Provider), appComponent.md5());}
          case 118: {return (T) djc.a(appComponent.scopeProvider.get(), appComponent.azfProvider.get());}
          case 119: {return (T) ejc.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.iaProvider.get());}
          case 120: {return (T) cjc.a(appComponent.merchantConfig.get());}
          case 121: {return (T) ij7.a();}
          case 122: {return (T) kic.a(appComponent.scopeProvider.get(), appComponent.lxProvider.get(), appComponent.nm7Provider.get(), appComponent.merchantConfig.get());}
          case 123: {return (T) qk3.a();}
          case 124: {return (T) new m41(appComponent.hxProvider.get(), appComponent.lxProvider.get(), appComponent.scopeProvider.get(), appComponent.hm7Provider.get(), appComponent.r01Provider.get());}
          case 125: {return (T) phb.a(appComponent.in7Provider.get(), appComponent.merchantConfig.get());}
          case 126: {return (T) qfi.a();}
          // A new tk1 is created here, and l1e (ViewModel case 25) creates its own tk1 as well.
          case 127: {return (T) new k48(new tk1(), appComponent.z10Provider.get(), appComponent.merchantConfig.get());}
          case 128: {return (T) ok3.a(appComponent.v10Provider.get());}
          case 129: {return (T) mk3.a();}
          case 130: {return (T) ofi.a();}
          case 131: {return (T) new ep9(appComponent.bp9Provider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 132: {return (T) new cp9(appComponent.eventLogger.get(), appComponent.scopeProvider.get(), appComponent.lxProvider.get());}
          case 133: {return (T) new mp9(appComponent.jp9Provider.get(), appComponent.scopeProvider.get(), appComponent.hm7Provider.get());}
          case 134: {return (T) new kp9(appComponent.eventLogger.get(), appComponent.scopeProvider.get(), appComponent.lxProvider.get());}
          case 135: {return (T) lr1.a(appComponent.or1Provider.get());}
          case 136: {return (T) ggi.a(appComponent.mq5Provider.get(), appComponent.fq5Provider.get(), appComponent.up5Provider.get());}
          case 137: {return (T) igi.a(appComponent.u7fProvider.get());}
          case 138: {return (T) ajc.a(appComponent.scopeProvider.get(), appComponent.lxProvider.get(), appComponent.merchantConfig.get());}
          case 139: {return (T) fgi.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.f8aProvider.get());}
          case 140: {return (T) yic.a(appComponent.scopeProvider.get(), appComponent.merchantConfig.get(), appComponent.d8aProvider.get(), appComponent.h8aProvider.get());}
          case 141: {return (T) xic.a(appComponent.lxProvider.get());}
          case 142: {return (T) cgi.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.e04Provider.get());}
          case 143: {return (T) agi.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.eventLogger.get(), appComponent.scopeProvider.get(), appComponent.j90Provider.get(), appComponent.hdiProvider.get(), appComponent.z1gProvider.get());}
          case 144: {return (T) lic.a(appComponent.scopeProvider.get(), appComponent.eventLogger.get(), appComponent.i90Provider.get(), appComponent.ut4Provider.get(), appComponent.usProvider.get());}
          case 145: {return (T) ric.a(appComponent.eventLogger.get(), appComponent.pacProvider.get(), appComponent.usProvider.get(), appComponent.lxProvider.get());}
          case 146: {return (T) egi.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.pacProvider.get());}
          case 147: {return (T) ngi.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.pacProvider.get());}
          case 148: {return (T) yk3.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 149: {return (T) new cjd(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), appComponent.mc9Provider.get(), appComponent.scopeProvider.get());}
          case 150: {return (T) vfi.a();}
          case 151: {return (T) qub.a(appComponent.jyeProvider.get(), appComponent.hm7Provider.get(), appComponent.xw1Provider.get(), appComponent.gm5Provider.get());}
          case 152: {return (T) hub.a(appComponent.jyeProvider.get(), appComponent.scopeProvider.get());}
          case 153: {return (T) iub.a();}
          // Cases 154 and 155 take identical arguments, a fresh w8d and a fresh ei4, but build
          // different types.
          case 154: {return (T) new rr3(appComponent.w8d(), appComponent.ei4());}
          case 155: {return (T) new ws3(appComponent.w8d(), appComponent.ei4());}
          case 156: {return (T) new ys3(appComponent.f9eProvider.get());}
          // Each gdi gets four fresh helpers, which include three more w8d objects besides its
          // own.
          case 157: {return (T) new gdi(appComponent.w8d(), appComponent.n1i(), appComponent.s1i(), appComponent.p1i());}
          case 158: {return (T) new ofj(appComponent.n5cProvider.get(), appComponent.mc9Provider.get());}
          case 159: {return (T) new n5c(appComponent.scopeProvider.get(), appComponent.c5cProvider.get(), appComponent.timestampUtils.get());}
          // The p2p database (161) comes from the application context, and c5c wraps it through
          // z4c.a. n5c (159) and ofj (158) build on top of that.
          case 160: {return (T) z4c.a(appComponent.p2PDatabaseProvider.get());}
          case 161: {return (T) a5c.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 162: {return (T) new yh4(appComponent.w8d(), appComponent.f9eProvider.get());}
          case 163: {return (T) new uzb(appComponent.c0c(), appComponent.eventLogger.get());}
          case 164: {return (T) thb.a(appComponent.in7Provider.get(), appComponent.merchantConfig.get());}
          case 165: {return (T) new szb(appComponent.c0c());}
          case 166: {return (T) hjc.a(appComponent.x08Provider.get(), appComponent.scopeProvider.get());}
          case 167: {return (T) gjc.a();}
          // l1i combines cached p26, rph, scope and event logger with fresh i6f, m1i and jrc
          // objects. It is new on each get().
          case 168: {return (T) new l1i(appComponent.p26Provider.get(), appComponent.rphProvider.get(), appComponent.scopeProvider.get(), appComponent.eventLogger.get(), appComponent.i6f(), appComponent.m1i(), appComponent.jrc());}
          case 169: {return (T) new g1i(appComponent.rphProvider.get(), appComponent.p26Provider.get(), appComponent.scopeProvider.get(), appComponent.eventLogger.get(), appComponent.m1i());}
          case 170: {return (T) new l22(appComponent.p26Provider.get());}
          case 171: {return (T) new w38(new suc(), appComponent.modeManagerProvider.get());}
          // Nine arguments, including fresh zp5 and a9d objects and the shared
          // pending-cancellation binding.
          case 172: {return (T) new yr3(appComponent.mzProvider.get(), appComponent.hm7Provider.get(), appComponent.qs3Provider.get(), appComponent.checkPendingCancellationsProvider.get(), appComponent.zp5(), appComponent.a9d(), appComponent.merchantConfig.get(), appComponent.eventLogger.get(), appComponent.scopeProvider.get());}
          case 173: {return (T) new dc2(appComponent.scopeProvider.get(), appComponent.uh4Provider.get(), appComponent.timestampUtils.get(), appComponent.pq5());}
          case 174: {return (T) mr1.a(appComponent.or1Provider.get());}
          // Cases 175 to 180 all build on the cached jye (102). Only 175 and 176 also take the
          // merchant config.
          case 175: {return (T) lub.a(appComponent.jyeProvider.get(), appComponent.merchantConfig.get());}
          case 176: {return (T) mub.a(appComponent.jyeProvider.get(), appComponent.merchantConfig.get());}
          case 177: {return (T) kub.a(appComponent.jyeProvider.get());}
          case 178: {return (T) jub.a(appComponent.jyeProvider.get());}
          case 179: {return (T) oub.a(appComponent.jyeProvider.get());}
          case 180: {return (T) nub.a(appComponent.jyeProvider.get());}
          // a6c (181) and at9 (193) are both built from the same cached bje, which wraps Gson and
          // the OkHttp client.
          case 181: {return (T) mje.a(appComponent.bjeProvider.get());}
          case 182: {return (T) nje.a(appComponent.i07Provider.get(), appComponent.okHttpClientProvider.get());}
          // Built from the logging interceptor, the SSL context, the trust manager factory (the
          // same one the SSL context uses) and jje.a(). The provider is cached, so every consumer
          // of id 183 shares one OkHttpClient.
          case 183: {return (T) oje.a(appComponent.httpLoggingInterceptorProvider.get(), appComponent.sslContextProvider.get(), appComponent.trustManagerFactoryProvider.get(), jje.a());}
          case 184: {return (T) kje.a();}
          // The SSL context reads both manager factories. The key manager factory (186) and the
          // trust manager factory (188) are each built from the one cached KeyStore (187).
          case 185: {return (T) qig.a(appComponent.keyManagerFactoryProvider.get(), appComponent.trustManagerFactoryProvider.get());}
          case 186: {return (T) nig.a(appComponent.keyStoreProvider.get(), pig.a());}
          // The KeyStore comes from the application context and pig.a(). The same pig.a() value is
          // also given to id 186 and to b5c().
          case 187: {return (T) oig.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)), pig.a());}
          case 188: {return (T) rig.a(appComponent.keyStoreProvider.get());}
          // at9Provider is passed as a Provider, so zej resolves the bje-backed at9 only when it
          // asks, and gets the cached instance.
          case 189: {return (T) new zej(appComponent.scopeProvider.get(), appComponent.xw4Provider.get(), appComponent.hfjProvider.get(), new umg(), appComponent.at9Provider, appComponent.mc9Provider.get());}
          case 190: {return (T) new xw4(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          // Each jfj built here gets a fresh abe and vs4, but hfjProvider caches the first jfj.
          case 191: {return (T) new jfj(appComponent.scopeProvider.get(), appComponent.abe(), appComponent.vs4());}
          case 192: {return (T) gfj.a(ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(appComponent)));}
          case 193: {return (T) lje.a(appComponent.bjeProvider.get());}
          // Builds o2() and m2() fresh and combines them with the cached bp6, bgj and a0c.
          // ProxyService resolves this during injection.
          case 194: {return (T) new pjd(appComponent.o2(), appComponent.m2(), appComponent.bp6Provider.get(), appComponent.bgjProvider.get(), appComponent.a0cProvider.get());}
          // The g2 module's instance goes to h2.a with bjd and the scope.
          case 195: {return (T) h2.a(getG2Module(appComponent), appComponent.bjdProvider.get(), appComponent.scopeProvider.get());}
          case 196: {return (T) new bp6(new ejd(), appComponent.bjdProvider.get(), appComponent.mc9Provider.get());}
          case 197: {return (T) new bgj(appComponent.wgjProvider.get(), appComponent.ngjProvider.get());}
          // e1i is passed as a Lazy, so the p26-backed e1i is built only when wgj first uses it.
          case 198: {return (T) new wgj(appComponent.ofjProvider.get(), appComponent.bjdProvider.get(), appComponent.eventLogger.get(), DoubleCheck.lazy(appComponent.e1iProvider), appComponent.timestampUtils.get(), appComponent.merchantConfig.get());}
          case 199: {return (T) new e1i(appComponent.p26Provider.get());}
          // Every id from 100 to 199 has a case, so this throw is reached only if a different id
          // is routed to group1().
          default: throw new AssertionError(id);
        }
      }

      /**
       * Handles ids 200 to 204. Ids from 205 to 299 also route here and hit the default.
       */
      public final T group2() {
        switch (id) {
          // fv8Provider is passed unresolved, so each fv8 that qgj requests runs case 201 again.
          case 200: {return (T) new qgj(appComponent.scopeProvider.get(), appComponent.xw4Provider.get(), appComponent.fv8Provider, appComponent.zgbProvider.get(), appComponent.mc9Provider.get());}
          // b5c() is built fresh on every get() of id 201.
          case 201: {return (T) mv8.a(appComponent.b5c());}
          case 202: {return (T) new a0c(appComponent.n0cProvider.get());}
          // o0c gets a Lazy over the uncached id-204 provider, so it builds at most one fv8
          // through wzb(), and only on its first use.
          case 203: {return (T) new o0c(appComponent.scopeProvider.get(), DoubleCheck.lazy(appComponent.fv8Provider2));}
          case 204: {return (T) lv8.a(appComponent.wzb());}
          default: throw new AssertionError(id);
        }
      }

      // Ids are grouped by hundreds, one switch method per group.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Integer division picks the group: id 57 gives 0, so group0; id 183 gives 1, so group1;
        // id 204 gives 2, so group2. An id of 300 or more gives 3 or more and throws here, while a
        // negative id above -100 truncates to 0 and throws in group0.
        switch (id / 100) {
          case 0:  return group0();
          case 1:  return group1();
          case 2:  return group2();
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a service component for one Service. build() throws IllegalStateException naming
   * Service when service() was not called.
   */
  public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public Service service;

    public final AppComponentImpl appComponent;

    // The marker argument is ignored.
    public ServiceComponentBuilder(AppComponentImpl appComponent, d14 marker) {
      this(appComponent);
    }

    public ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // Rejects null immediately. A second call replaces the service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public gp0 build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Has no provider fields of its own. Everything it injects is read from the application
   * component at injection time, so a service receives application-wide instances plus a few fresh
   * helpers.
   */
  public static final class ServiceComponentImpl extends gp0 {
    public final ServiceComponentImpl serviceComponent = this;

    public final AppComponentImpl appComponent;

    public ServiceComponentImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void a(VivaTerminalService vivaTerminalService) {
      injectVivaTerminalService(vivaTerminalService);
    }

    @Override
    public void b(ProxyService proxyService) {
      injectProxyService(proxyService);
    }

    /**
     * Injects eleven members. newTerminalStore() and qu6() build new objects for each service, and
     * the rest are application-scoped. Resolving pjd here may build its whole chain on first use.
     */
    public final ProxyService injectProxyService(ProxyService instance) {
      vjd.c(instance, appComponent.scopeProvider.get());
      vjd.g(instance, appComponent.bjdProvider.get());
      vjd.h(instance, appComponent.pjdProvider.get());
      vjd.k(instance, appComponent.newTerminalStore());
      vjd.a(instance, appComponent.screenLockManagerProvider.get());
      vjd.b(instance, appComponent.brightnessProvider.get());
      vjd.e(instance, appComponent.mc9Provider.get());
      vjd.i(instance, appComponent.eventLogger.get());
      vjd.j(instance, appComponent.merchantConfig.get());
      vjd.f(instance, appComponent.deviceStateStore.get());
      vjd.d(instance, appComponent.qu6());
      return instance;
    }

    /**
     * Injects the uk3.a() value, the cached yxi (id 113) and the cached key-value store factory.
     */
    public final VivaTerminalService injectVivaTerminalService(VivaTerminalService instance) {
      dyi.a(instance, uk3.a());
      dyi.b(instance, appComponent.yxiProvider.get());
      dyi.c(instance, appComponent.keyValueStoreFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the retained component. It requires the SavedStateHandleHolder and throws
   * IllegalStateException naming it if the holder was never set.
   */
  public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public SavedStateHandleHolder args;

    public final AppComponentImpl appComponent;

    // The marker argument is ignored.
    public ActivityRetainedComponentBuilder(AppComponentImpl appComponent, d14 marker) {
      this(appComponent);
    }

    public ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public ep0 build() {
      Preconditions.checkBuilderRequirement(args, SavedStateHandleHolder.class);
      // A new wr8 module is created for each retained component, so vr8 and as8 are built from a
      // module owned by that component.
      return new ActivityRetainedComponentImpl(appComponent, new wr8(), args);
    }
  }

  /**
   * Retained-scope component. Each of its nine providers is DoubleCheck-wrapped, so they hold one
   * instance per retained component, shared by that component's activities and ViewModels.
   */
  public static final class ActivityRetainedComponentImpl extends ep0 {
    public Provider<td> tdProvider;
    public Provider<as8> as8Provider;
    public Provider<vr8> vr8Provider;
    public Provider<da4> da4Provider;
    public Provider<h9c> h9cProvider;
    public Provider<a9c> a9cProvider;
    public Provider<u01> u01Provider;
    public Provider<tkc> tkcProvider;
    public Provider<ukc> ukcProvider;
    public Provider<yu5> yu5Provider;

    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public final AppComponentImpl appComponent;

    public final wr8 wr8Module;

    public ActivityRetainedComponentImpl(AppComponentImpl appComponent, wr8 wr8ModuleParam,
        SavedStateHandleHolder argsParam) {
      this.appComponent = appComponent;
      this.wr8Module = wr8ModuleParam;
      initialize(wr8ModuleParam, argsParam);
    }

    public static wr8 getWr8Module(ActivityRetainedComponentImpl component) {
      return component.wr8Module;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder a() {
      return new ActivityComponentBuilder(appComponent, activityRetainedComponent, null);
    }

    /**
     * Returns the td cached by this retained component. Repeated calls return the same object.
     */
    @Override
    public td b() {
      return tdProvider.get();
    }

    /**
     * Assigns the nine providers. Here too nothing is resolved; an id is resolved only on its
     * first get().
     */
    public final void initialize(wr8 wr8ModuleParam, SavedStateHandleHolder argsParam) {
      this.tdProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, 0));
      this.as8Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, 2));
      this.vr8Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, 1));
      this.da4Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, 3));
      // a9cProvider caches id 4, and h9cProvider is the bare provider of a new h9c on each get().
      this.a9cProvider = DoubleCheck.provider((Provider) (h9cProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, 4)));
      this.u01Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, 5));
      this.tkcProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, 6));
      this.ukcProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, 7));
      this.yu5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, 8));
    }

    /**
     * Resolves the retained bindings, ids 0 to 8. It reads from both this retained component and
     * the application component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) sd.a();

          case 1:
          // vr8 is built from this component's wr8 module, its own as8 (id 2) and the application
          // mode manager.
          return (T) xr8.a(getWr8Module(activityRetainedComponent), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)), activityRetainedComponent.as8Provider.get(), appComponent.modeManagerProvider.get());

          case 2:
          return (T) yr8.a(getWr8Module(activityRetainedComponent), appComponent.azfProvider.get(), new suc());

          case 3:
          return (T) ad.a();

          case 4:
          return (T) new h9c(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)));

          case 5:
          return (T) xc.a();

          case 6:
          // tkc reads u01 from this same retained component, so it shares the u01 instance the
          // ViewModels see.
          return (T) new tkc(appComponent.deviceStateStore.get(), activityRetainedComponent.u01Provider.get());

          case 7:
          return (T) zc.a(appComponent.deviceStateStore.get());

          case 8:
          return (T) yc.a();

          // Ids outside 0 to 8 throw AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the activity component under a given retained component. build() throws
   * IllegalStateException naming Activity when activity() was never called.
   */
  public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    // The marker argument is ignored.
    public ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, d14 marker) {
      this(appComponent, activityRetainedComponent);
    }

    public ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public dp0 build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Holds no cached bindings. It reads from the retained and application components, and it
   * creates the fragment builders and the ViewModel factory for its activity.
   */
  public static final class ActivityComponentImpl extends dp0 {
    public final ActivityComponentImpl activityComponent = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Each call assembles the key map again and passes a new ViewModelComponentBuilder. The
     * factory can then build ViewModel components that share this activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory a() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponent, null));
    }

    @Override
    public void b(PaymentsActivity paymentsActivity) {
      injectPaymentsActivity(paymentsActivity);
    }

    @Override
    public void c(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder d() {
      return new FragmentComponentBuilder(appComponent, activityRetainedComponent, activityComponent, null);
    }

    /**
     * Wraps the cached or1. The two activity inject methods each build a new j22.
     */
    public j22 j22() {
      return new j22(appComponent.or1Provider.get());
    }

    /**
     * Thirty-three entries, each mapping a class's a key to the value of its paired a() call.
     * LazyClassKeyMap looks entries up by class name, so this map can be built without loading
     * those classes.
     */
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.of((Map) ImmutableMap.builderWithExpectedSize(33).put(t2.a, r2.a()).put(tz.a, rz.a()).put(hg0.a, fg0.a()).put(hr0.a, fr0.a()).put(q01.a, o01.a()).put(u41.a, s41.a()).put(qp1.a, op1.a()).put(hs1.a, fs1.a()).put(e52.a, c52.a()).put(ns3.a, ls3.a()).put(hp4.a, fp4.a()).put(ls4.a, js4.a()).put(k97.a, i97.a()).put(nb7.a, lb7.a()).put(m18.a, k18.a()).put(yk9.a, wk9.a()).put(rm9.a, pm9.a()).put(qn9.a, on9.a()).put(bqc.a, zpc.a()).put(isc.a, gsc.a()).put(zad.a, xad.a()).put(rpd.a, ppd.a()).put(r0e.a, p0e.a()).put(mqf.a, kqf.a()).put(nrf.a, lrf.a()).put(puf.a, nuf.a()).put(n0g.a, l0g.a()).put(n2g.a, l2g.a()).put(pmg.a, nmg.a()).put(mwg.a, kwg.a()).put(nrh.a, lrh.a()).put(qhj.a, ohj.a()).put(yhj.a, whj.a()).build());
    }

    /**
     * Sixteen members are set through ot0. Cached values are resolved now, and the Lazy arguments
     * wait for first use.
     */
    public final AuthActivity injectAuthActivity(AuthActivity instance) {
      ot0.e(instance, appComponent.authHelperProvider.get());
      ot0.o(instance, appComponent.modeManagerProvider.get());
      ot0.j(instance, activityRetainedComponent.vr8Provider.get());
      ot0.d(instance, j22());
      ot0.m(instance, appComponent.merchantConfig.get());
      ot0.c(instance, appComponent.brightnessProvider.get());
      ot0.b(instance, appComponent.screenLockManagerProvider.get());
      ot0.k(instance, appComponent.deviceStateStore.get());
      ot0.i(instance, appComponent.scopeProvider.get());
      ot0.p(instance, DoubleCheck.lazy(appComponent.yxiProvider));
      ot0.a(instance, DoubleCheck.lazy(appComponent.qaProvider));
      ot0.l(instance, DoubleCheck.lazy(appComponent.eventLogger));
      ot0.h(instance, DoubleCheck.lazy(appComponent.na4Provider));
      // The two setters get two separate Lazy wrappers over the same cached rph, so both resolve
      // the same instance.
      ot0.n(instance, DoubleCheck.lazy(appComponent.rphProvider));
      ot0.f(instance, DoubleCheck.lazy(appComponent.rphProvider));
      ot0.g(instance, DoubleCheck.lazy(activityRetainedComponent.da4Provider));
      return instance;
    }

    /**
     * Applies the same sixteen ot0 members as the auth activity, then four hic members: ji4, unb,
     * the screen-lock binding and the device state store.
     */
    public final PaymentsActivity injectPaymentsActivity(PaymentsActivity instance) {
      ot0.e(instance, appComponent.authHelperProvider.get());
      ot0.o(instance, appComponent.modeManagerProvider.get());
      ot0.j(instance, activityRetainedComponent.vr8Provider.get());
      ot0.d(instance, j22());
      ot0.m(instance, appComponent.merchantConfig.get());
      ot0.c(instance, appComponent.brightnessProvider.get());
      ot0.b(instance, appComponent.screenLockManagerProvider.get());
      ot0.k(instance, appComponent.deviceStateStore.get());
      ot0.i(instance, appComponent.scopeProvider.get());
      ot0.p(instance, DoubleCheck.lazy(appComponent.yxiProvider));
      ot0.a(instance, DoubleCheck.lazy(appComponent.qaProvider));
      ot0.l(instance, DoubleCheck.lazy(appComponent.eventLogger));
      ot0.h(instance, DoubleCheck.lazy(appComponent.na4Provider));
      ot0.n(instance, DoubleCheck.lazy(appComponent.rphProvider));
      ot0.f(instance, DoubleCheck.lazy(appComponent.rphProvider));
      ot0.g(instance, DoubleCheck.lazy(activityRetainedComponent.da4Provider));
      hic.b(instance, appComponent.ji4Provider.get());
      hic.c(instance, appComponent.unbProvider.get());
      hic.a(instance, appComponent.screenLockManagerProvider.get());
      hic.d(instance, appComponent.deviceStateStore.get());
      return instance;
    }
  }

  /**
   * Builds the fragment component under a given activity component. build() throws
   * IllegalStateException naming Fragment when fragment() was never called.
   */
  public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    // The marker argument is ignored.
    public FragmentComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, d14 marker) {
      this(appComponent, activityRetainedComponent, activityComponent);
    }

    public FragmentComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public fp0 build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Fragment-scope component. Its only provider is cVal. All other fragment members come from the
   * parent components.
   */
  public static final class FragmentComponentImpl extends fp0 {
    /**
     * SingleCheck-cached, so all injections through this fragment component share one assisted
     * factory for d.
     */
    public Provider<com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.d.c> cVal;

    public final FragmentComponentImpl fragmentComponent = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      initialize(fragmentParam);
    }

    /**
     * An empty body: nothing is set on this sheet. The other empty overrides (D, H, I, J, O, Q, S,
     * U, V, Y, Z, c, m, n, q, w, y) likewise leave their argument unchanged.
     */
    @Override
    public void A(CreateOrEndBatchBottomSheet sheet) {
    }

    /**
     * Sets only the auth helper, through gu0.a. Many inject methods below repeat this single step.
     */
    public final SettingsBatchesFragment injectSettingsBatchesFragment(SettingsBatchesFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void B(CheckoutFragment fragment) {
      injectCheckoutFragment(fragment);
    }

    public final SettingsCardPinLayoutFragment injectSettingsCardPinLayoutFragment(
        SettingsCardPinLayoutFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void C(SettingsAADEFragment fragment) {
      injectSettingsAADEFragment(fragment);
    }

    public final SettingsHomeFragment injectSettingsHomeFragment(SettingsHomeFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      // Besides the auth helper, this sets vr8 from the retained component. Fragments of one
      // retained component therefore share the same vr8.
      rsf.a(instance, activityRetainedComponent.vr8Provider.get());
      return instance;
    }

    @Override
    public void D(SettingsLogoutBottomSheet sheet) {
    }

    public final SettingsIntegrationsFragment injectSettingsIntegrationsFragment(
        SettingsIntegrationsFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      // om0() builds a new instance for each injection.
      gtf.a(instance, appComponent.om0());
      return instance;
    }

    @Override
    public void E(AuthDeviceInitFragment fragment) {
      injectAuthDeviceInitFragment(fragment);
    }

    public final SettingsOfflineLimitsFragment injectSettingsOfflineLimitsFragment(
        SettingsOfflineLimitsFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void F(DynamicCurrencyConversionSelectionFragment fragment) {
      injectDynamicCurrencyConversionSelectionFragment(fragment);
    }

    public final SurchargeFragment injectSurchargeFragment(SurchargeFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      // fl3.a() is called again for each injection.
      yvg.a(instance, fl3.a());
      return instance;
    }

    @Override
    public void G(CtapVoucherSelectionFragment fragment) {
      injectCtapVoucherSelectionFragment(fragment);
    }

    public final TipOptionsBottomSheet injectTipOptionsBottomSheet(TipOptionsBottomSheet instance) {
      // Sets only the event logger. Unlike the tip options fragment, this sheet gets no auth
      // helper.
      xlh.a(instance, appComponent.eventLogger.get());
      return instance;
    }

    @Override
    public void H(AadeKeysResetFragment fragment) {
    }

    public final TipOptionsFragment injectTipOptionsFragment(TipOptionsFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void I(TransactionDetailsFragment fragment) {
    }

    @Override
    public void J(SurchargeSkipBottomSheet sheet) {
    }

    @Override
    public void K(CaptureCardFragment fragment) {
      injectCaptureCardFragment(fragment);
    }

    @Override
    public void L(CardPinFragment fragment) {
      injectCardPinFragment(fragment);
    }

    @Override
    public void M(SurchargeFragment fragment) {
      injectSurchargeFragment(fragment);
    }

    @Override
    public void N(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    @Override
    public void O(PrintDialogFragment fragment) {
    }

    @Override
    public void P(ApmsFragment fragment) {
      injectApmsFragment(fragment);
    }

    @Override
    public void Q(PrintLoyaltyParametersBottomSheet sheet) {
    }

    @Override
    public void R(SettingsCardPinLayoutFragment fragment) {
      injectSettingsCardPinLayoutFragment(fragment);
    }

    @Override
    public void S(InternetConnectionProblemFragment fragment) {
    }

    @Override
    public void T(TipOptionsFragment fragment) {
      injectTipOptionsFragment(fragment);
    }

    @Override
    public void U(SettingsRemoveOfflineDataBottomSheet sheet) {
    }

    @Override
    public void V(AadeReportingIssueFragment fragment) {
    }

    @Override
    public void W(DeepLinkFragment fragment) {
      injectDeepLinkFragment(fragment);
    }

    @Override
    public void X(AuthActivationCodeFragment fragment) {
      injectAuthActivationCodeFragment(fragment);
    }

    @Override
    public void Y(PrintOrShareBatchesDetailsDialogFragment fragment) {
    }

    @Override
    public void Z(ShareReceiptBottomSheet sheet) {
    }

    /**
     * Delegates to the activity component. A fragment's ViewModel factory therefore uses the
     * activity's key map and retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory a() {
      return activityComponent.a();
    }

    /**
     * Only wraps id 0. The d.c factory is created on the first get().
     */
    public final void initialize(Fragment fragmentParam) {
      this.cVal = SingleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, 0));
    }

    @Override
    public void b(QrFragment fragment) {
      injectQrFragment(fragment);
    }

    public final AadeConnectingFragment injectAadeConnectingFragment(AadeConnectingFragment instance) {
      a1.a(instance, appComponent.merchantConfig.get());
      return instance;
    }

    @Override
    public void c(WebVerifyAccountFragment fragment) {
    }

    /**
     * Uses cw0.a rather than gu0.a to set the auth helper. BlikFragment, AuthDeviceInitFragment
     * and SelectApmOptionFragment also use cw0.a.
     */
    public final ApmsFragment injectApmsFragment(ApmsFragment instance) {
      cw0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void d(SettingsOfflineLimitsFragment fragment) {
      injectSettingsOfflineLimitsFragment(fragment);
    }

    public final AuthActivationCodeFragment injectAuthActivationCodeFragment(
        AuthActivationCodeFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void e(ConnectionProcessFragment fragment) {
      injectConnectionProcessFragment(fragment);
    }

    public final AuthDeviceInitFragment injectAuthDeviceInitFragment(AuthDeviceInitFragment instance) {
      cw0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void f(LoyaltyInfoFragment fragment) {
      injectLoyaltyInfoFragment(fragment);
    }

    /**
     * Sets the auth helper through cw0.a and the event logger through j41.a.
     */
    public final BlikFragment injectBlikFragment(BlikFragment instance) {
      cw0.a(instance, appComponent.authHelperProvider.get());
      j41.a(instance, appComponent.eventLogger.get());
      return instance;
    }

    @Override
    public void g(SettingsIntegrationsFragment fragment) {
      injectSettingsIntegrationsFragment(fragment);
    }

    public final CaptureCardFragment injectCaptureCardFragment(CaptureCardFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      // Besides the auth helper, this sets the cached rph.
      mp1.a(instance, appComponent.rphProvider.get());
      return instance;
    }

    @Override
    public void h(HistoryTransactionsFragment fragment) {
      injectHistoryTransactionsFragment(fragment);
    }

    public final CardPinFragment injectCardPinFragment(CardPinFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void i(BlikFragment fragment) {
      injectBlikFragment(fragment);
    }

    public final CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      // Besides the auth helper, this sets the cached azf and tfc.
      my1.b(instance, appComponent.azfProvider.get());
      my1.a(instance, appComponent.tfcProvider.get());
      return instance;
    }

    @Override
    public void j(SettingsHomeFragment fragment) {
      injectSettingsHomeFragment(fragment);
    }

    public final ConnectionProcessFragment injectConnectionProcessFragment(
        ConnectionProcessFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void k(SelectApmOptionFragment fragment) {
      injectSelectApmOptionFragment(fragment);
    }

    public final CtapVoucherSelectionFragment injectCtapVoucherSelectionFragment(
        CtapVoucherSelectionFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void l(TipOptionsBottomSheet sheet) {
      injectTipOptionsBottomSheet(sheet);
    }

    public final DeepLinkFragment injectDeepLinkFragment(DeepLinkFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void m(SendReceiptBottomSheet sheet) {
    }

    public final DemoHistoryTransactionsFragment injectDemoHistoryTransactionsFragment(
        DemoHistoryTransactionsFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      // The demo history and demo receipt fragments both receive the same cached ji4.
      ni4.a(instance, appComponent.ji4Provider.get());
      return instance;
    }

    @Override
    public void n(LoyaltyRedemptionFailFragment fragment) {
    }

    public final DemoReceiptFragment injectDemoReceiptFragment(DemoReceiptFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      xi4.a(instance, appComponent.ji4Provider.get());
      return instance;
    }

    @Override
    public void o(ReconnectProcessFragment fragment) {
      injectReconnectProcessFragment(fragment);
    }

    public final DynamicCurrencyConversionSelectionFragment injectDynamicCurrencyConversionSelectionFragment(
        DynamicCurrencyConversionSelectionFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      // Passes the fragment component's cached d.c factory. The fragment then creates each d
      // itself from an offer model.
      com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.c.a(instance, cVal.get());
      return instance;
    }

    @Override
    public void p(MotoFragment fragment) {
      injectMotoFragment(fragment);
    }

    public final f97 injectF97(f97 instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void q(LastReceiptOptionsBottomSheet sheet) {
    }

    public final HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void r(LoyaltyConfirmationFragment fragment) {
      injectLoyaltyConfirmationFragment(fragment);
    }

    public final HistoryTransactionsFragment injectHistoryTransactionsFragment(
        HistoryTransactionsFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void s(SettingsBatchesFragment fragment) {
      injectSettingsBatchesFragment(fragment);
    }

    public final LoyaltyConfirmationFragment injectLoyaltyConfirmationFragment(
        LoyaltyConfirmationFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void t(ReceiptFragment fragment) {
      injectReceiptFragment(fragment);
    }

    public final LoyaltyInfoFragment injectLoyaltyInfoFragment(LoyaltyInfoFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void u(f97 fragment) {
      injectF97(fragment);
    }

    public final MotoFragment injectMotoFragment(MotoFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void v(DemoHistoryTransactionsFragment fragment) {
      injectDemoHistoryTransactionsFragment(fragment);
    }

    public final QrFragment injectQrFragment(QrFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void w(CloseBatchConfirmationBottomSheet sheet) {
    }

    public final ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      // The receipt fragment gets rph twice: resolved now and as a Lazy. Both point to the same
      // cached instance.
      e0e.b(instance, appComponent.rphProvider.get());
      e0e.a(instance, DoubleCheck.lazy(appComponent.rphProvider));
      return instance;
    }

    @Override
    public void x(AadeConnectingFragment fragment) {
      injectAadeConnectingFragment(fragment);
    }

    public final ReconnectProcessFragment injectReconnectProcessFragment(
        ReconnectProcessFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void y(PrintReceiptBottomSheet sheet) {
    }

    public final SelectApmOptionFragment injectSelectApmOptionFragment(
        SelectApmOptionFragment instance) {
      cw0.a(instance, appComponent.authHelperProvider.get());
      return instance;
    }

    @Override
    public void z(DemoReceiptFragment fragment) {
      injectDemoReceiptFragment(fragment);
    }

    public final SettingsAADEFragment injectSettingsAADEFragment(SettingsAADEFragment instance) {
      gu0.a(instance, appComponent.authHelperProvider.get());
      // Besides the auth helper, this sets the merchant config.
      opf.a(instance, appComponent.merchantConfig.get());
      return instance;
    }

    /**
     * Resolves the single fragment-level binding. Only id 0 is valid.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public final ActivityComponentImpl activityComponent;

      public final FragmentComponentImpl fragmentComponent;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        this.id = id;
      }

      public static AppComponentImpl getAppComponent(SwitchingProvider<?> provider) {
        return provider.appComponent;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 throws AssertionError carrying that id.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The returned factory builds a new d on each a(model) call. hm7 and the event logger are
        // read from the application component at that call, not when the factory is created.
        return (T) new com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.d.c() {
          @Override
          public com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.d a(DynamicCurrencyConversionOfferModel model) {
            return new com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.d(model,
                getAppComponent(SwitchingProvider.this).hm7Provider.get(), getAppComponent(SwitchingProvider.this).eventLogger.get());
          }
        };
      }
    }
  }

  /**
   * Builds a ViewModel component. build() checks both inputs and throws IllegalStateException
   * naming the first one missing, the SavedStateHandle before the ViewModelLifecycle.
   */
  public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Holds the SavedStateHandle given to savedStateHandle().
     */
    public SavedStateHandle lifecycleOwner;

    /**
     * Holds the ViewModelLifecycle given to viewModelLifecycle().
     */
    public ViewModelLifecycle uiState;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    // The marker argument is ignored.
    public ViewModelComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, d14 marker) {
      this(appComponent, activityRetainedComponent);
    }

    public ViewModelComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle uiState) {
      this.uiState = Preconditions.checkNotNull(uiState);
      return this;
    }

    @Override
    public ip0 build() {
      Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(uiState, ViewModelLifecycle.class);
      // A new qy0 module is created for each ViewModel component, so the wr3 chain (ids 12 to 15)
      // is owned by that component.
      return new ViewModelComponentImpl(appComponent, activityRetainedComponent, new qy0(), lifecycleOwner, uiState);
    }
  }

  /**
   * ViewModel-scope component. Its DoubleCheck fields (ild, hs6, vjg, le5, hq5, wr3, v9i, pc9,
   * ndi, j1e, okc and khj) are shared only by ViewModels created from this component. The
   * ViewModel providers themselves are uncached.
   */
  public static final class ViewModelComponentImpl extends ip0 {
    public Provider<rc9> rc9Provider;
    public Provider<pc9> pc9Provider;
    public Provider<rdi> rdiProvider;
    public Provider<ndi> ndiProvider;
    public Provider<l1e> l1eProvider;
    public Provider<j1e> j1eProvider;
    public Provider<okc> okcProvider;
    public Provider<j18> j18Provider;
    public Provider<com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.confirmation.b> bProvider;
    public Provider<om9> om9Provider;
    public Provider<com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.fail.b> bProvider2;
    public Provider<du6> du6Provider;
    public Provider<kpc> kpcProvider;
    public Provider<fsc> fscProvider;
    public Provider<wad> wadProvider;
    public Provider<opd> opdProvider;
    public Provider<o0e> o0eProvider;
    public Provider<com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.batches.b> bProvider3;
    public Provider<krf> krfProvider;
    public Provider<muf> mufProvider;
    public Provider<i0g> i0gProvider;
    public Provider<k2g> k2gProvider;
    public Provider<mmg> mmgProvider;
    public Provider<com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge.c> cProvider;
    public Provider<krh> krhProvider;
    public Provider<mhj> mhjProvider;
    public Provider<khj> khjProvider;
    public Provider<nhj> nhjProvider;
    public Provider<vhj> vhjProvider;
    public Provider<com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.a> aProvider;
    public Provider<ild> ildProvider;
    public Provider<qz> qzProvider;
    public Provider<jf0> jf0Provider;
    public Provider<er0> er0Provider;
    public Provider<n01> n01Provider;
    public Provider<hs6> hs6Provider;
    public Provider<r41> r41Provider;
    public Provider<np1> np1Provider;
    public Provider<es1> es1Provider;
    public Provider<b52> b52Provider;
    public Provider<vjg> vjgProvider;
    public Provider<le5> le5Provider;
    public Provider<hq5> hq5Provider;
    public Provider<wr3> wr3Provider;
    public Provider<js3> js3Provider;
    public Provider<ep4> ep4Provider;
    public Provider<is4> is4Provider;
    public Provider<h97> h97Provider;
    public Provider<kb7> kb7Provider;
    public Provider<w9i> w9iProvider;
    public Provider<v9i> v9iProvider;

    public final ViewModelComponentImpl viewModelComponent = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final qy0 qy0Module;

    /**
     * The three initialize steps must run in this order: initialize2 wraps rdiProvider, which
     * initialize assigns. Reversing them would pass a null delegate to DoubleCheck.provider.
     */
    public ViewModelComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, qy0 qy0ModuleParam,
        SavedStateHandle lifecycleOwnerParam, ViewModelLifecycle uiStateParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.qy0Module = qy0ModuleParam;
      initialize(qy0ModuleParam, lifecycleOwnerParam, uiStateParam);
      initialize2(qy0ModuleParam, lifecycleOwnerParam, uiStateParam);
      initialize3(qy0ModuleParam, lifecycleOwnerParam, uiStateParam);
    }

    public static qy0 getQy0Module(ViewModelComponentImpl component) {
      return component.qy0Module;
    }

    /**
     * Maps 33 class keys to the uncached ViewModel providers. Each lookup followed by get() builds
     * a new ViewModel.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> a() {
      return LazyClassKeyMap.of((Map) ImmutableMap.builderWithExpectedSize(33).put(s2.a, aProvider).put(sz.a, qzProvider).put(gg0.a, jf0Provider).put(gr0.a, er0Provider).put(p01.a, n01Provider).put(t41.a, r41Provider).put(pp1.a, np1Provider)
          .put(gs1.a, es1Provider).put(d52.a, b52Provider).put(ms3.a, js3Provider).put(gp4.a, ep4Provider).put(ks4.a, is4Provider).put(j97.a, h97Provider).put(mb7.a, kb7Provider).put(l18.a, j18Provider)
          .put(xk9.a, bProvider).put(qm9.a, om9Provider).put(pn9.a, bProvider2).put(aqc.a, kpcProvider).put(hsc.a, fscProvider).put(yad.a, wadProvider).put(qpd.a, opdProvider).put(q0e.a, o0eProvider)
          .put(lqf.a, bProvider3).put(mrf.a, krfProvider).put(ouf.a, mufProvider).put(m0g.a, i0gProvider).put(m2g.a, k2gProvider).put(omg.a, mmgProvider).put(lwg.a, cProvider).put(mrh.a, krhProvider)
          .put(phj.a, nhjProvider).put(xhj.a, vhjProvider).build());
    }

    @Override
    public Map<Class<?>, Object> b() {
      // Returns an empty immutable map.
      return ImmutableMap.of();
    }

    /**
     * Combines five cached application bindings. np1 (case 8) gets a new cs3 each time.
     */
    public cs3 cs3() {
      return new cs3(appComponent.merchantConfig.get(), appComponent.dp9Provider.get(), appComponent.eventLogger.get(), appComponent.hm7Provider.get(), appComponent.bk7Provider.get());
    }

    public wt6 wt6() {
      return new wt6(appComponent.or1Provider.get());
    }

    public wu6 wu6() {
      return new wu6(appComponent.lp9Provider.get(), appComponent.merchantConfig.get());
    }

    /**
     * Nine arguments, the last a fresh xq5, which holds a new f9e. er0, n01, b52, kb7, wad and krh
     * each build their own ba7.
     */
    public ba7 ba7() {
      return new ba7(appComponent.rphProvider.get(), fl3.a(), appComponent.logCleaner.get(), appComponent.deviceInfoProvider.get(), appComponent.merchantConfig.get(), appComponent.executorProvider.get(), appComponent.azfProvider.get(), appComponent.iaProvider.get(),
          appComponent.xq5());
    }

    /**
     * Assigns the first group of ViewModel providers. Only initialize2 reads a field assigned
     * here.
     */
    public final void initialize(qy0 qy0ModuleParam, SavedStateHandle lifecycleOwnerParam, ViewModelLifecycle uiStateParam) {
      this.aProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 0);
      this.ildProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 2));
      this.qzProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 1);
      this.jf0Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 3);
      this.er0Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 4);
      this.n01Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 5);
      this.hs6Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 7));
      this.r41Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 6);
      this.np1Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 8);
      this.es1Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 9);
      this.b52Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 10);
      this.vjgProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 13));
      this.le5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 14));
      this.hq5Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 15));
      this.wr3Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 12));
      this.js3Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 11);
      this.ep4Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 16);
      this.is4Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 17);
      this.h97Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 18);
      this.kb7Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 19);
      // v9iProvider caches id 22, and w9iProvider is the bare provider of a new w9i on each get().
      this.v9iProvider = DoubleCheck.provider((Provider) (w9iProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 22)));
      this.pc9Provider = DoubleCheck.provider((Provider) (rc9Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 23)));
      // The bare provider for id 24. initialize2 wraps it as ndiProvider, so both fields refer to
      // the same id.
      this.rdiProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 24);
    }

    public final void initialize2(qy0 qy0ModuleParam, SavedStateHandle lifecycleOwnerParam, ViewModelLifecycle uiStateParam) {
      // Wraps rdiProvider, which must already be set. It is the one cross-step dependency among
      // the three initialize methods.
      this.ndiProvider = DoubleCheck.provider((Provider) rdiProvider);
      // j1eProvider caches id 25, and l1eProvider is the bare provider for it.
      this.j1eProvider = DoubleCheck.provider((Provider) (l1eProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 25)));
      this.okcProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 21));
      this.j18Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 20);
      this.bProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 26);
      this.om9Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 27);
      this.bProvider2 = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 28);
      this.du6Provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 30);
      this.kpcProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 29);
      this.fscProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 31);
      this.wadProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 32);
      this.opdProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 33);
      this.o0eProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 34);
      this.bProvider3 = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 35);
      this.krfProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 36);
      this.mufProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 37);
      this.i0gProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 38);
      this.k2gProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 39);
      this.mmgProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 40);
      this.cProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 41);
      this.krhProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 42);
      // khjProvider caches id 44, and mhjProvider is the bare provider for it. nhj reads the
      // cached one.
      this.khjProvider = DoubleCheck.provider((Provider) (mhjProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 44)));
      this.nhjProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 43);
    }

    public final void initialize3(qy0 qy0ModuleParam, SavedStateHandle lifecycleOwnerParam, ViewModelLifecycle uiStateParam) {
      this.vhjProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 45);
    }

    /**
     * Wraps the cached zej. nhj (case 43) gets a new k2e each time.
     */
    public k2e k2e() {
      return new k2e(appComponent.zejProvider.get());
    }

    public vnf vnf() {
      return new vnf(appComponent.or1Provider.get());
    }

    /**
     * Same construction as the application component's jyf(). i0g and mmg each get a new one.
     */
    public jyf jyf() {
      return new jyf(appComponent.azfProvider.get(), new suc(), appComponent.scopeProvider.get());
    }

    /**
     * Resolves the ViewModel-level bindings, ids 0 to 45, reading from this, the retained and the
     * application component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public final ViewModelComponentImpl viewModelComponent;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Uses the Application from provideApplication rather than a Context, and a fresh k6f.
          // It is new on each get().
          return (T) new com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.a(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)),
              appComponent.sProvider.get(), appComponent.azfProvider.get(), appComponent.timestampUtils.get(), appComponent.k6f(), appComponent.mc9Provider.get(), appComponent.modeManagerProvider.get());

          case 1:
          // Each qz gets a new uod and a fresh uq5, but the ild from case 2 is shared within this
          // component.
          return (T) new qz(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), new uod(), viewModelComponent.ildProvider.get(), appComponent.uq5(), appComponent.scopeProvider.get());

          case 2:
          return (T) wui.a();

          case 3:
          return (T) new jf0(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.azfProvider.get(), activityRetainedComponent.a9cProvider.get(), appComponent.modeManagerProvider.get(), appComponent.qd9Provider.get(), DoubleCheck.lazy(appComponent.a62Provider),
              appComponent.pacProvider.get());

          case 4:
          // er0 and n01 (case 5) take identical arguments, and each builds its own ba7.
          return (T) new er0(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), viewModelComponent.ba7());

          case 5:
          return (T) new n01(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), viewModelComponent.ba7());

          case 6:
          // A new or0 plus the shared hs6, the cached l41, and fresh myi, nr3 and pr3 objects.
          return (T) new r41(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), new or0(), viewModelComponent.hs6Provider.get(), appComponent.l41Provider.get(), appComponent.myi(), appComponent.nr3(), appComponent.pr3());

          case 7:
          return (T) uui.a();

          case 8:
          return (T) new np1(viewModelComponent.cs3(), viewModelComponent.wu6());

          case 9:
          return (T) new es1(appComponent.vt6Provider.get(), viewModelComponent.wt6());

          case 10:
          return (T) new b52(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.r01Provider.get(), activityRetainedComponent.u01Provider.get(), viewModelComponent.ba7());

          case 11:
          return (T) new js3(viewModelComponent.wr3Provider.get(), appComponent.r01Provider.get(), activityRetainedComponent.u01Provider.get());

          case 12:
          // The qy0 module combines vjg (13), le5 (14) and hq5 (15). Each of them is cached in
          // this component.
          return (T) ry0.a(getQy0Module(viewModelComponent), viewModelComponent.vjgProvider.get(), viewModelComponent.le5Provider.get(), viewModelComponent.hq5Provider.get());

          case 13:
          // Cases 13 and 14 pass the same two arguments to different module methods, uy0.a and
          // sy0.a.
          return (T) uy0.a(getQy0Module(viewModelComponent), appComponent.r01Provider.get(), activityRetainedComponent.u01Provider.get());

          case 14:
          return (T) sy0.a(getQy0Module(viewModelComponent), appComponent.r01Provider.get(), activityRetainedComponent.u01Provider.get());

          case 15:
          return (T) ty0.a(getQy0Module(viewModelComponent), appComponent.r01Provider.get(), appComponent.nm7Provider.get());

          case 16:
          return (T) new ep4(appComponent.k38());

          case 17:
          // Ten cached application values are resolved eagerly, so the first is4 can trigger
          // chains such as rq5's.
          return (T) new is4(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.eventLogger.get(), appComponent.rq5Provider.get(), appComponent.jq5Provider.get(), appComponent.q90Provider.get(), appComponent.statusRepository.get(),
              appComponent.dq5Provider.get(), appComponent.udiProvider.get(), appComponent.modeManagerProvider.get(), appComponent.qd9Provider.get());

          case 18:
          return (T) new h97(viewModelComponent.wr3Provider.get(), appComponent.r01Provider.get(), activityRetainedComponent.u01Provider.get());

          case 19:
          return (T) new kb7(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.r01Provider.get(), activityRetainedComponent.u01Provider.get(), viewModelComponent.ba7());

          case 20:
          // okc is cached in this component, so j18 and kpc share one okc.
          return (T) new j18(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), viewModelComponent.okcProvider.get(), appComponent.zgbProvider.get());

          case 21:
          // Every argument is a Lazy, so creating okc resolves none of its eight inputs until
          // used.
          return (T) vui.a(DoubleCheck.lazy(viewModelComponent.v9iProvider), DoubleCheck.lazy(viewModelComponent.pc9Provider), DoubleCheck.lazy(viewModelComponent.ndiProvider), DoubleCheck.lazy(appComponent.h48Provider), DoubleCheck.lazy(viewModelComponent.j1eProvider), DoubleCheck.lazy(appComponent.wn5Provider),
              DoubleCheck.lazy(appComponent.azfProvider), DoubleCheck.lazy(appComponent.zu3Provider));

          case 22:
          return (T) new w9i();

          case 23:
          return (T) new rc9();

          case 24:
          return (T) new rdi();

          case 25:
          return (T) new l1e(new tk1(), appComponent.z10Provider.get());

          case 26:
          return (T) new com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.confirmation.b(appComponent.gwhProvider.get());

          case 27:
          return (T) new om9(appComponent.gwhProvider.get());

          case 28:
          return (T) new com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.fail.b(appComponent.gwhProvider.get());

          case 29:
          // Nearly all of its many dependencies arrive as Lazy wrappers, so creating kpc stays
          // cheap. The exceptions resolved now are tkc, okc, fl3.a(), a fresh w8d, hm7, z08 and
          // pac.
          return (T) new kpc(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), activityRetainedComponent.tkcProvider.get(), DoubleCheck.lazy(activityRetainedComponent.ukcProvider), DoubleCheck.lazy(activityRetainedComponent.yu5Provider), viewModelComponent.okcProvider.get(), DoubleCheck.lazy(appComponent.r01Provider),
              DoubleCheck.lazy(appComponent.gwhProvider), fl3.a(), DoubleCheck.lazy(appComponent.iaProvider), DoubleCheck.lazy(appComponent.rq5Provider), DoubleCheck.lazy(appComponent.jq5Provider), DoubleCheck.lazy(appComponent.mq5Provider), DoubleCheck.lazy(appComponent.u7fProvider),
              DoubleCheck.lazy(appComponent.g48Provider), DoubleCheck.lazy(appComponent.f9eProvider), DoubleCheck.lazy(appComponent.bjdProvider), DoubleCheck.lazy(appComponent.d17Provider), DoubleCheck.lazy(appComponent.eventLogger), DoubleCheck.lazy(appComponent.authHelperProvider), DoubleCheck.lazy(appComponent.modeManagerProvider),
              DoubleCheck.lazy(appComponent.j74Provider), DoubleCheck.lazy(activityRetainedComponent.a9cProvider), DoubleCheck.lazy(viewModelComponent.du6Provider), DoubleCheck.lazy(appComponent.m65Provider), DoubleCheck.lazy(appComponent.mc9Provider), DoubleCheck.lazy(appComponent.azfProvider), DoubleCheck.lazy(appComponent.kofProvider),
              DoubleCheck.lazy(appComponent.n1Provider), appComponent.w8d(), DoubleCheck.lazy(appComponent.rr3Provider), DoubleCheck.lazy(appComponent.ws3Provider), DoubleCheck.lazy(appComponent.ys3Provider), DoubleCheck.lazy(appComponent.gdiProvider), DoubleCheck.lazy(appComponent.yh4Provider),
              DoubleCheck.lazy(appComponent.scopeProvider), DoubleCheck.lazy(appComponent.usProvider), DoubleCheck.lazy(appComponent.qd9Provider), DoubleCheck.lazy(appComponent.uzbProvider), DoubleCheck.lazy(appComponent.szbProvider), appComponent.hm7Provider.get(), appComponent.z08Provider.get(),
              DoubleCheck.lazy(appComponent.l1iProvider), DoubleCheck.lazy(appComponent.g1iProvider), DoubleCheck.lazy(appComponent.l22Provider), DoubleCheck.lazy(appComponent.a62Provider), appComponent.pacProvider.get(), DoubleCheck.lazy(appComponent.w38Provider));

          case 30:
          // Uncached: kpc's Lazy and krh (case 42) each get their own du6.
          return (T) new du6(appComponent.f75Provider.get());

          case 31:
          return (T) new fsc(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.modeManagerProvider.get());

          case 32:
          return (T) new wad(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), activityRetainedComponent.u01Provider.get(), viewModelComponent.ba7());

          case 33:
          // A fresh bt3, two Lazy wrappers over uncached providers, and the cached h48.
          return (T) new opd(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.bt3(), DoubleCheck.lazy(appComponent.yr3Provider), DoubleCheck.lazy(appComponent.dc2Provider), appComponent.h48Provider.get());

          case 34:
          // zfi.a() is called for each new o0e.
          return (T) new o0e(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.authHelperProvider.get(), appComponent.eventLogger.get(), zfi.a(), appComponent.modeManagerProvider.get());

          case 35:
          return (T) new com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.batches.b(appComponent.r01Provider.get(),
              viewModelComponent.le5Provider.get(), activityRetainedComponent.u01Provider.get());

          case 36:
          return (T) new krf(appComponent.unfProvider.get(), viewModelComponent.vnf(), viewModelComponent.wt6(), appComponent.vt6Provider.get());

          case 37:
          return (T) new muf(appComponent.zu6Provider.get(), appComponent.av6Provider.get(), appComponent.yu6Provider.get(), appComponent.xu6Provider.get(), appComponent.s38Provider.get(), appComponent.r38Provider.get(),
              appComponent.merchantConfig.get(), appComponent.kofProvider.get());

          case 38:
          // Fourteen values are resolved now, including a new n1 and a fresh jyf(), and four more
          // arrive as Lazy wrappers.
          return (T) new i0g(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.iaProvider.get(), appComponent.bjdProvider.get(), appComponent.sProvider.get(), appComponent.j74Provider.get(), appComponent.modeManagerProvider.get(),
              appComponent.gwhProvider.get(), activityRetainedComponent.a9cProvider.get(), appComponent.pacProvider.get(), appComponent.zu3Provider.get(), appComponent.azfProvider.get(), appComponent.n1Provider.get(), appComponent.wn5Provider.get(), viewModelComponent.jyf(),
              DoubleCheck.lazy(appComponent.yxiProvider), DoubleCheck.lazy(appComponent.qaProvider), DoubleCheck.lazy(appComponent.statusRepository), DoubleCheck.lazy(appComponent.scopeProvider));

          case 39:
          return (T) new k2g(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.modeManagerProvider.get());

          case 40:
          // The status repository arrives as a Lazy, so mmg can be created without building its
          // chain.
          return (T) new mmg(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), viewModelComponent.jyf(), DoubleCheck.lazy(appComponent.statusRepository));

          case 41:
          return (T) new com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge.c(appComponent.gwhProvider.get());

          case 42:
          // du6 comes fresh through its uncached provider, and ba7() is also fresh.
          return (T) new krh(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), viewModelComponent.du6Provider.get(), appComponent.m65Provider.get(), viewModelComponent.ba7());

          case 43:
          // khj (44) is cached in this component, and a fresh k2e() is built for each nhj.
          return (T) new nhj(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), viewModelComponent.hs6Provider.get(), appComponent.scopeProvider.get(), viewModelComponent.khjProvider.get(), viewModelComponent.k2e(), appComponent.hfjProvider.get());

          case 44:
          // a6cProvider is passed unresolved, so mhj obtains the cached a6c only when it calls
          // get().
          return (T) new mhj(appComponent.scopeProvider.get(), appComponent.a6cProvider, appComponent.mc9Provider.get());

          case 45:
          // vhj reads the same zej and hfj as nhj, and the same hs6 within this component.
          return (T) new vhj(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)), appComponent.zejProvider.get(), viewModelComponent.hs6Provider.get(), appComponent.scopeProvider.get(), appComponent.hfjProvider.get(), appComponent.bjdProvider.get(),
              appComponent.wn5Provider.get());

          // Ids outside 0 to 45 throw AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
