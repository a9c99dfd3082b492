package com.daltatec.spoc.payapp.proxy;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Map;

import scp.Loader;

import unnamed.AadeState;
import unnamed.BaseService;
import unnamed.BrightnessProvider;
import unnamed.CommandQueue;
import unnamed.ConnectionMonitor;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CountdownTimer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceStateStore;
import unnamed.DispatcherProvider;
import kotlinx.coroutines.Job;
import unnamed.Message;
import unnamed.ProxyRepository;
import unnamed.ReceiptStore;
import unnamed.Request;
import unnamed.Response;
import unnamed.ScreenLockManager;
import unnamed.SessionLogger;
import unnamed.SettingsStore;
import unnamed.Status;
import kotlin.Unit;

/**
 * Android Service whose behaviour lives almost entirely in native methods. JNI links each native
 * method by class, name and signature, so renaming, moving or changing the parameters of any of
 * them makes calls fail with UnsatisfiedLinkError.
 */
public final class ProxyService extends BaseService {
   public static Companion Companion;
   public static int counter;
   public ConnectionMonitor connectionMonitor;
   public ReceiptStore receiptStore;
   public ScreenLockManager screenLockManager;
   public Job job;
   public CoroutineScope scope;
   public LocalBinder binder;
   public Status status;
   public boolean isRunning;
   public DispatcherProvider dispatcherProvider;
   public CommandQueue commandQueue;
   public ProxyRepository proxyRepository;
   public SettingsStore settingsStore;
   public SessionLogger sessionLogger;
   public BrightnessProvider brightnessProvider;
   public DeviceStateStore deviceStateStore;
   public AadeState aadeState;

   // Method bodies are provided by the native "scp" library.
   static {
      Loader.l(914965357);
      $scp$COI();
   }

   private static native Object[] $scp$B2bad7ea0();

   private static native void $scp$COI();

   private static native void $scp$E2bad7ea0(Object instance, Object state);

   public ProxyService() {
      // Native code prepares the construction state and completes initialisation afterwards.
      Object[] state = $scp$B2bad7ea0();
      // super() sits between the two native calls. The array is produced before the Service base
      // exists and consumed after it, so these three lines must keep this order.
      super();
      $scp$E2bad7ea0(this, state);
   }

   public static final native Unit putRequestParams(Request request, Map map);

   public static final native Unit putResponseParams(Response response, Map map);

   public static native Unit putResponseDetails(Response response, Map map);

   public static native Unit putRequestDetails(Request request, Map map);

   /**
    * Static bridges that take the service explicitly, one per instance method of the same name;
    * keep each pair's parameters in step.
    */
   public static final native void access$handleRequest(ProxyService service, Request request);

   public static final native void access$sendRequest(ProxyService service, CommandQueue queue, boolean schedule, Request request);

   public static final native void access$enqueueRequest(ProxyService service, CommandQueue queue, Request request);

   public static final native void access$processRequest(ProxyService service, Request request);

   public static final native Status access$getStatus(ProxyService service);

   public static final native void access$handleResponse(ProxyService service, Response response);

   public static final native void access$handleTimeout(ProxyService service, CountdownTimer timer, Request request);

   /**
    * Private, so code outside this class goes through access$setRunning.
    */
   private final native void setRunning(boolean running);

   public static final native void access$handleFailure(ProxyService service, Request request, Exception exception);

   public static final native Message access$createMessage(ProxyService service, boolean running);

   public static final native void access$setRunning(ProxyService service, boolean running);

   public final native ScreenLockManager getScreenLockManager();

   public final native DeviceStateStore getDeviceStateStore();

   public final native ReceiptStore getReceiptStore();

   public final native CommandQueue getCommandQueue();

   public final native ProxyRepository getProxyRepository();

   public final native SettingsStore getSettingsStore();

   public final native boolean isRunning();

   public final native void handleRequest(Request request);

   public final native void handleResponse(Response response);

   public final native void handleTimeout(CountdownTimer timer, Request request);

   public final native void performAadeFimControl(Request.AadeFimControl request);

   public final native void performAbort(Request.Abort request);

   public final native void performAwakeLock(Request.AwakeLock request);

   public final native void performBrightnessControl(Request.BrightnessControl request);

   public final native void performCancel(Request.Cancel request);

   public final native void performCompletion(Request.Completion request);

   public final native void performConnectionCheck(Request.ConnectionCheck request);

   public final native void performDetails(Request.Details request);

   public final native void performGetRefundableAmounts(Request.RefundableAmounts request);

   public final native void performGetToken(Request.GetToken request);

   public final native void performGetTransactions(Request.Transactions request);

   public final native void performOnlineCheck(Request.OnlineCheck request);

   public final native void performPreloadedCapturePreauth(Request.PreloadedCapturePreauth request);

   public final native void performPreloadedSale(Request.PreloadedSale request);

   public final native void performReadCard(Request.ReadCard request);

   public final native void performResendAll(Request.ResendAll request);

   public final native void performSale(Request.Sale request);

   public final native void performUnreferencedCancel(Request.UnreferencedCancel request);

   public final native void handleFailure(Request request, Exception exception);

   public final native void saveReceipt(Request.SaveReceipt request);

   public final native void showMessage(String message);

   public final native void stopCollecting();

   public final native Message createMessage(boolean running);

   public final native void startCollecting();

   @Override
   public native IBinder onBind(Intent intent);

   @Override
   public native void onCreate();

   @Override
   public native void onDestroy();

   /**
    * The returned int is one of the Service START_ constants and decides whether Android restarts
    * the service after killing its process.
    */
   @Override
   public native int onStartCommand(Intent intent, int flags, int startId);

   /**
    * Returning true makes Android call onRebind, not onBind, when a client binds again later.
    */
   @Override
   public native boolean onUnbind(Intent intent);

   public final native void startProcessing(Request request);

   /**
    * Each collect method returns the Job it launched; cancelling that Job stops that collection.
    */
   public final native Job collectProtocolType();

   public final native Job collectRequests();

   public final native Job collectRequestsInBackground();

   public final native Job collectResponses();

   public final native void sendRequest(CommandQueue queue, boolean schedule, Request request);

   public final native void enqueueRequest(CommandQueue queue, Request request);

   public final native void processRequest(Request request);

   public final native SessionLogger getSessionLogger();

   public final native BrightnessProvider getBrightnessProvider();

   public final native DispatcherProvider getDispatcherProvider();

   public static final class Companion {
      static {
         Loader.l(1618570942);
      }

      public Companion() {}

      /**
       * The marker argument is ignored. It only gives this overload a distinct signature, and both
       * constructors leave the object in the same state.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public static final native String access$format(Companion companion, String value);

      public static final native int access$getCounter(Companion companion);

      public final native String format(String value);

      public final native int getCounter();
   }

   /**
    * Inner class, so every binder holds its ProxyService. Handing out the service object directly
    * works only for clients in the same process; a remote caller cannot use it.
    */
   public final class LocalBinder extends Binder {
      static {
         Loader.l(-501563438);
      }

      public final native ProxyService getProxyService();
   }
}
