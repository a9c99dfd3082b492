/*
 * Bound Android service that runs payment requests from other apps one at a time. Requests arrive
 * on the proxy repository's requests flow and go through handleRequest. One request runs as
 * status.current while later ones wait in the command queue, and background requests go straight
 * to processRequest beside it. processRequest starts a timeout for every kind but sales and
 * launches one coroutine body per kind. Each body ends by emitting a Response into the responses
 * flow, or has the payments screen emit one. handleResponse stops the timeout, logs and publishes
 * the response, and when that response ends the current request it starts the next queued one or
 * marks the service idle.
 */
package com.daltatec.spoc.payapp.proxy;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import org.json.JSONObject;

import unnamed.AppContainer;
import unnamed.ErrorType;
import unnamed.InterAppUtils;
import unnamed.LogCategory;
import unnamed.NetworkUtils;
import unnamed.PaymentError;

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
 * The service other apps on the terminal bind to pay: their requests come through the proxy
 * repository, run through the app's payment flow, and each gets its response.
 */
public final class ProxyService extends BaseService {
   public static Companion Companion;
   /**
    * Static, so it is shared by every instance; startProcessing raises it once per request, and
    * the log shows it as "#n".
    */
   public static int counter;
   public ConnectionMonitor connectionMonitor;
   public ReceiptStore receiptStore;
   public ScreenLockManager screenLockManager;
   /**
    * Every coroutine in scope runs under this job, so cancelling it in stopCollecting ends the
    * four collectors and any body still running.
    */
   public Job job;
   /**
    * Null until startCollecting runs from onCreate, so launch can only be reached after that.
    */
   public CoroutineScope scope;
   public LocalBinder binder;
   /**
    * status.current is the request now running; handleRequest and handleResponse change it under
    * the service's lock.
    */
   public Status status;
   /**
    * True from the first request taken until handleResponse finds the queue empty; each change
    * goes through setRunning and is published.
    */
   public boolean isRunning;
   public DispatcherProvider dispatcherProvider;
   public CommandQueue commandQueue;
   public ProxyRepository proxyRepository;
   public SettingsStore settingsStore;
   public SessionLogger sessionLogger;
   public BrightnessProvider brightnessProvider;
   public DeviceStateStore deviceStateStore;
   public AadeState aadeState;

   static {
      $scp$COI();
   }

   /** Builds nothing before super(): the fields come after. */
   private static Object[] $scp$B2bad7ea0() {
      return new Object[0];
   }

   /** The class's statics: the companion. */
   private static void $scp$COI() {
      Companion = new Companion(null);
   }

   /** The graph sets the injected fields; the plain helpers and the binder are made here. */
   private static void $scp$E2bad7ea0(Object instance, Object state) {
      ProxyService service = (ProxyService) instance;
      service.binder = service.new LocalBinder();
      service.status = new Status();
      service.job = JobKt.Job(null);
      service.commandQueue = CommandQueue.getInstance();
      service.proxyRepository = new ProxyRepository();
      service.sessionLogger = new SessionLogger();
      service.connectionMonitor = new ConnectionMonitor();
      service.receiptStore = new ReceiptStore();
      service.aadeState = new AadeState();
   }

   public ProxyService() {
      // The hooks prepare the construction state and complete initialisation afterwards.
      Object[] state = $scp$B2bad7ea0();
      // super() sits between the two hooks. The array is produced before the Service base
      // exists and consumed after it, so these three lines must keep this order.
      super();
      $scp$E2bad7ea0(this, state);
   }

   /** The request's parameters as the sending app gave them. */
   public static final Unit putRequestParams(Request request, Map map) {
      // Action comes first, with null written as "". The listed kinds then add one parameter: a
      // Sale of amount 1500 adds amount=1500, while a Details request adds nothing more.
      map.put("action", request.getAction() == null ? "" : request.getAction());
      if (request instanceof Request.Sale sale) {
         map.put("amount", String.valueOf(sale.amount));
      } else if (request instanceof Request.BrightnessControl brightness) {
         // A level of 0.5f is written as "0.5".
         map.put("level", String.valueOf(brightness.level));
      } else if (request instanceof Request.AwakeLock awakeLock) {
         map.put("seconds", String.valueOf(awakeLock.seconds));
      } else if (request instanceof Request.AadeFimControl control) {
         map.put("command", String.valueOf(control.command));
      } else if (request instanceof Request.PreloadedSale preloaded) {
         map.put("amount", String.valueOf(preloaded.amount));
      } else if (request instanceof Request.PreloadedCapturePreauth capture) {
         map.put("amount", String.valueOf(capture.amount));
      }
      return Unit.INSTANCE;
   }

   /** The response's status and message. */
   public static final Unit putResponseParams(Response response, Map map) {
      map.put("status", response.status);
      map.put("message", response.message);
      return Unit.INSTANCE;
   }

   /** The transaction's details the response carries. */
   public static Unit putResponseDetails(Response response, Map map) {
      // Called after putResponseParams in handleResponse, so detail entries follow status and
      // message in the logged map.
      map.putAll(response.details);
      return Unit.INSTANCE;
   }

   /** Which request it is: the sending app's id. */
   public static Unit putRequestDetails(Request request, Map map) {
      map.put("requestId", request.id);
      return Unit.INSTANCE;
   }

   /**
    * Static bridges for the collectors and coroutine bodies; each forwards its arguments unchanged
    * to the instance method.
    */
   public static final void access$handleRequest(ProxyService service, Request request) {
      service.handleRequest(request);
   }

   public static final void access$sendRequest(ProxyService service, CommandQueue queue, boolean schedule, Request request) {
      service.sendRequest(queue, schedule, request);
   }

   public static final void access$enqueueRequest(ProxyService service, CommandQueue queue, Request request) {
      service.enqueueRequest(queue, request);
   }

   public static final void access$processRequest(ProxyService service, Request request) {
      service.processRequest(request);
   }

   public static final Status access$getStatus(ProxyService service) {
      return service.status;
   }

   public static final void access$handleResponse(ProxyService service, Response response) {
      service.handleResponse(response);
   }

   public static final void access$handleTimeout(ProxyService service, CountdownTimer timer, Request request) {
      service.handleTimeout(timer, request);
   }

   private final void setRunning(boolean running) {
      isRunning = running;
      // A Message with the new flag and no response, so bound apps see the service turn busy or
      // idle.
      proxyRepository.publish(createMessage(running));
   }

   public static final void access$handleFailure(ProxyService service, Request request, Exception exception) {
      service.handleFailure(request, exception);
   }

   public static final Message access$createMessage(ProxyService service, boolean running) {
      return service.createMessage(running);
   }

   public static final void access$setRunning(ProxyService service, boolean running) {
      service.setRunning(running);
   }

   public final ConnectionMonitor getConnectionMonitor() {
      return connectionMonitor;
   }

   public final ScreenLockManager getScreenLockManager() {
      return screenLockManager;
   }

   public final DeviceStateStore getDeviceStateStore() {
      return deviceStateStore;
   }

   public final ReceiptStore getReceiptStore() {
      return receiptStore;
   }

   public final CommandQueue getCommandQueue() {
      return commandQueue;
   }

   public final ProxyRepository getProxyRepository() {
      return proxyRepository;
   }

   public final SettingsStore getSettingsStore() {
      return settingsStore;
   }

   public final boolean isRunning() {
      return isRunning;
   }

   /** A request while another runs waits in line; else it starts. */
   public final void handleRequest(Request request) {
      // The check of isRunning and the update of status.current happen under one lock, so two
      // requests arriving together cannot both start.
      synchronized (this) {
         if (!isRunning) {
            status.current = request;
            setRunning(true);
            // Runs inside the lock. With launch's UNDISPATCHED start, the request's body also runs
            // here to its end, since no request body suspends.
            startProcessing(request);
            return;
         }
         // In line under the same lock as handleResponse's look for the next, so that it is not missed.
         enqueueRequest(commandQueue, request);
      }
   }

   /** Sends the response to the apps; the request's end starts the next one waiting. */
   public final void handleResponse(Response response) {
      // Removing the timer first means a timer that finishes later finds no entry and returns
      // without answering.
      cancelTimeout(response.request);
      Map<String, String> data = new java.util.LinkedHashMap<>();
      putResponseParams(response, data);
      putResponseDetails(response, data);
      // Logged under ORDER_FLOW both as text and as the same data in JSON.
      sessionLogger.logEvent(LogCategory.ORDER_FLOW, 0, null, "Proxy response " + data, new JSONObject(data));
      // Compared by identity: only a response to the very object in status.current ends the
      // running request, and answers to background requests leave it running.
      boolean ended = response.request == status.current;
      // The ending response is sent with a false running flag; any other response carries the
      // current isRunning.
      proxyRepository.publish(new Message(!ended && isRunning, response));
      if (!ended) {
         return;
      }
      Request next;
      synchronized (this) {
         // Taken under the same lock handleRequest enqueues under. An empty queue clears current
         // and publishes idle, and the next request to arrive then starts at once in
         // handleRequest.
         next = commandQueue.next();
         status.current = next;
         if (next == null) {
            setRunning(false);
            return;
         }
      }
      // Started outside the lock, after current already names it, so its own response will end it.
      startProcessing(next);
   }

   public final void handleTimeout(CountdownTimer timer, Request request) {
      // Stopped first, whatever follows, so it ticks no further.
      timer.cancel();
      // remove(key, value) removes only while this exact timer is mapped, so cancelTimeout having
      // taken it out makes this false.
      if (!timeouts.remove(request, timer)) {
         // Answered meanwhile.
         return;
      }
      // Not a RequestRefused, so handleFailure words it as unexpected, followed by ": " and
      // "<action> timed out".
      handleFailure(request, new java.util.concurrent.TimeoutException(request.getAction() + " timed out"));
   }

   public final void performAadeFimControl(Request.AadeFimControl request) {
      // Each perform method launches one body holding its request. The null continuation is
      // replaced by the one in the copy create makes when the coroutine starts.
      launch(new AadeFimControlContinuation(this, request, null));
   }

   public final void performAbort(Request.Abort request) {
      launch(new AbortContinuation(this, request, null));
   }

   public final void performAwakeLock(Request.AwakeLock request) {
      launch(new AwakeLockContinuation(this, request, null));
   }

   public final void performBrightnessControl(Request.BrightnessControl request) {
      launch(new BrightnessControlContinuation(this, request, null));
   }

   public final void performCancel(Request.Cancel request) {
      launch(new CancelContinuation(this, request, null));
   }

   public final void performCompletion(Request.Completion request) {
      launch(new CompletionContinuation(this, request, null));
   }

   public final void performConnectionCheck(Request.ConnectionCheck request) {
      launch(new ConnectionCheckContinuation(this, request, null));
   }

   public final void performDetails(Request.Details request) {
      launch(new DetailsContinuation(request, this, null));
   }

   public final void performGetRefundableAmounts(Request.RefundableAmounts request) {
      // The service and the request are each passed twice, filling the request/service pair and
      // the owner/refundableAmounts pair with the same objects.
      launch(new RefundableAmountsContinuation(request, this, null, this, request));
   }

   public final void performGetToken(Request.GetToken request) {
      launch(new GetTokenContinuation(this, request, null));
   }

   public final void performGetTransactions(Request.Transactions request) {
      launch(new TransactionsContinuation(request, this, null, this, request));
   }

   public final void performOnlineCheck(Request.OnlineCheck request) {
      launch(new OnlineCheckContinuation(this, request, null));
   }

   public final void performPreloadedCapturePreauth(Request.PreloadedCapturePreauth request) {
      launch(new PreloadedCapturePreauthContinuation(this, request, null));
   }

   public final void performPreloadedSale(Request.PreloadedSale request) {
      launch(new PreloadedSaleContinuation(this, request, null));
   }

   public final void performReadCard(Request.ReadCard request) {
      launch(new ReadCardContinuation(this, request, null));
   }

   public final void performResendAll(Request.ResendAll request) {
      launch(new ResendAllContinuation(request, this, null, this, request));
   }

   public final void performSale(Request.Sale request) {
      launch(new SaleContinuation(this, request, null));
   }

   public final void performUnreferencedCancel(Request.UnreferencedCancel request) {
      launch(new UnreferencedCancelContinuation(this, request, null));
   }

   /** Answers the request with the failure: the code's error where it has one, else the exception's message. */
   public final void handleFailure(Request request, Exception exception) {
      String message;
      if (exception instanceof RequestRefused refused) {
         // A refusal's message is already the complete answer text and is sent unchanged.
         message = refused.getMessage();
      } else {
         // Any other exception gets the UNEXPECTED message, then ": ", then its own message, which
         // is the text "null" when the exception has none.
         message = InterAppUtils.transactionMessage(new PaymentError(ErrorType.UNEXPECTED), request.getAction(), false)
            + ": " + exception.getMessage();
      }
      // The fail response goes into the responses flow like any other, so handleResponse still
      // stops the timeout and moves the queue on.
      proxyRepository.emit(new Response(request, "fail", message));
   }

   public final void saveReceipt(Request.SaveReceipt request) {
      // Launched the same way as the perform methods, under the name saveReceipt.
      launch(new SaveReceiptContinuation(this, request, null));
   }

   public final void showMessage(String message) {
      // Posted to the main looper, where Android shows toasts.
      new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
   }

   public final void stopCollecting() {
      // Cancels the job shared by every coroutine in scope; a new scope is made only by the next
      // startCollecting.
      job.cancel(null);
   }

   public final Message createMessage(boolean running) {
      return new Message(running, null);
   }

   /** Collects the apps' requests, the background ones, the responses and the protocol. */
   public final void startCollecting() {
      // The io dispatcher plus the shared job: every launch runs on io threads, and cancelling the
      // job reaches them all.
      scope = CoroutineScopeKt.CoroutineScope(dispatcherProvider.io().plus(job));
      // Four long-lived collectors; each suspends in its collect and ends only when the job is
      // cancelled.
      collectRequests();
      collectRequestsInBackground();
      collectResponses();
      collectProtocolType();
   }

   @Override
   public IBinder onBind(Intent intent) {
      // Every client gets the same LocalBinder.
      return binder;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // The scope exists only from here on, so no request can be launched before onCreate.
      startCollecting();
   }

   @Override
   public void onDestroy() {
      // The collectors are cancelled before the base class tears down.
      stopCollecting();
      super.onDestroy();
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // START_STICKY asks Android to recreate the service after its process is killed.
      return START_STICKY;
   }

   @Override
   public boolean onUnbind(Intent intent) {
      // Returning true makes Android call onRebind when clients bind again.
      return true;
   }

   /** Logs the request and runs it. */
   public final void startProcessing(Request request) {
      Map<String, String> data = new java.util.LinkedHashMap<>();
      putRequestDetails(request, data);
      putRequestParams(request, data);
      // Raised before logging, so the first request is logged as "#1 Proxy request {requestId=...,
      // action=...}".
      counter++;
      // The LinkedHashMap keeps insertion order: requestId, then action, then any kind-specific
      // parameter.
      sessionLogger.logEvent(LogCategory.ORDER_FLOW, 0, null, Companion.format("Proxy request " + data), new JSONObject(data));
      processRequest(request);
   }

   public final Job collectProtocolType() {
      return launch(new CollectProtocolTypeContinuation(this, null));
   }

   public final Job collectRequests() {
      return launch(new CollectRequestsContinuation(this, null));
   }

   public final Job collectRequestsInBackground() {
      return launch(new CollectRequestsInBackgroundContinuation(this, null));
   }

   public final Job collectResponses() {
      return launch(new CollectResponsesContinuation(this, null));
   }

   /**
    * Gives the payments screen the request; with schedule, the end of its sale (void, capture,
    * refund) becomes its response, and
    * the screen is started where none is there to take it.
    */
   public final void sendRequest(CommandQueue queue, boolean schedule, Request request) {
      if (schedule) {
         // With schedule, the queue gets proxyRepository::emit to call with the outcome. Without
         // it, as for abort and card read, the caller answers by itself.
         queue.send(request, proxyRepository::emit);
      } else {
         queue.send(request);
      }
      if (!queue.hasScreen()) {
         // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a service; SINGLE_TOP
         // reuses the payments screen if it is already on top.
         startActivity(new Intent(this, PaymentsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
      }
   }

   /** Sends a preloaded sale or capture as sendRequest does; its paid end marks the preloaded transaction paid. */
   public final void sendPreloaded(Request request, long preloadedId) {
      commandQueue.send(request, response -> {
         // Only a successful end marks the record paid; the response is emitted either way.
         if (response.isSuccess()) {
            // The store update is dispatched to io and not awaited, so the app's answer can go out
            // before the record is marked.
            dispatcherProvider.io().dispatch(EmptyCoroutineContext.INSTANCE,
               () -> unnamed.p26.graph().w8d().markPaid(preloadedId, response.details.get("transactionId")));
         }
         proxyRepository.emit(response);
      });
      if (!commandQueue.hasScreen()) {
         startActivity(new Intent(this, PaymentsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
      }
   }

   public final void enqueueRequest(CommandQueue queue, Request request) {
      // Called by handleRequest under the service's lock; handleResponse takes entries back with
      // next().
      queue.enqueue(request);
   }

   /** The seconds a request (other than a sale, which ends by its own steps) has for its answer. */
   public static final long REQUEST_TIMEOUT_SECONDS = 60L;
   /** The timers of the requests that wait for their answers. */
   private final Map<Request, CountdownTimer> timeouts = new java.util.concurrent.ConcurrentHashMap<>();

   /** Starts the request's timer: unanswered when it ends, the request is answered as timed out. */
   public final void startTimeout(Request request) {
      // One timer per request on the io dispatcher supplier; it runs 60 seconds unless the request
      // is answered first.
      CountdownTimer timer = new CountdownTimer(dispatcherProvider::io, REQUEST_TIMEOUT_SECONDS, deviceStateStore);
      // Put in the map before start, so even a finish that comes at once finds its own entry.
      timeouts.put(request, timer);
      timer.start(new BackgroundRequestTask(this, timer, request));
   }

   /** The request was answered: its timer stops. */
   public final void cancelTimeout(Request request) {
      // ConcurrentHashMap takes no null key, hence the null check. A request with no timer, such
      // as a sale, yields null and nothing is cancelled.
      CountdownTimer timer = request == null ? null : timeouts.remove(request);
      if (timer != null) {
         timer.cancel();
      }
   }

   /** Runs the request by its kind; one of no kind has its action missing. */
   public final void processRequest(Request request) {
      if (!(request instanceof Request.Sale) && !(request instanceof Request.PreloadedSale)) {
         // Started before the body runs, so an answer emitted while the body is still running can
         // already cancel it.
         startTimeout(request);
      }
      if (request instanceof Request.Sale sale) {
         performSale(sale);
      } else if (request instanceof Request.PreloadedSale preloadedSale) {
         performPreloadedSale(preloadedSale);
      } else if (request instanceof Request.PreloadedCapturePreauth capture) {
         performPreloadedCapturePreauth(capture);
      } else if (request instanceof Request.Cancel cancel) {
         performCancel(cancel);
      } else if (request instanceof Request.UnreferencedCancel cancel) {
         performUnreferencedCancel(cancel);
      } else if (request instanceof Request.Abort abort) {
         performAbort(abort);
      } else if (request instanceof Request.Completion completion) {
         performCompletion(completion);
      } else if (request instanceof Request.Details details) {
         performDetails(details);
      } else if (request instanceof Request.Transactions transactions) {
         performGetTransactions(transactions);
      } else if (request instanceof Request.RefundableAmounts amounts) {
         performGetRefundableAmounts(amounts);
      } else if (request instanceof Request.ReadCard readCard) {
         performReadCard(readCard);
      } else if (request instanceof Request.GetToken getToken) {
         performGetToken(getToken);
      } else if (request instanceof Request.BrightnessControl brightness) {
         performBrightnessControl(brightness);
      } else if (request instanceof Request.AwakeLock awakeLock) {
         performAwakeLock(awakeLock);
      } else if (request instanceof Request.ConnectionCheck check) {
         performConnectionCheck(check);
      } else if (request instanceof Request.OnlineCheck check) {
         performOnlineCheck(check);
      } else if (request instanceof Request.SaveReceipt saveReceipt) {
         saveReceipt(saveReceipt);
      } else if (request instanceof Request.ResendAll resendAll) {
         performResendAll(resendAll);
      } else if (request instanceof Request.AadeFimControl control) {
         performAadeFimControl(control);
      } else {
         // An unknown kind still had a timer started above; the fail response's handleResponse
         // stops it.
         handleFailure(request, new RequestRefused(InterAppUtils.transactionMessage(new PaymentError(), "ACTION MISSING", false)));
      }
   }

   public final SessionLogger getSessionLogger() {
      return sessionLogger;
   }

   public final BrightnessProvider getBrightnessProvider() {
      return brightnessProvider;
   }

   public final DispatcherProvider getDispatcherProvider() {
      return dispatcherProvider;
   }

   /** Runs the body in the service's scope; a failure answers its request. */
   private Job launch(kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> body) {
      // UNDISPATCHED runs the body at once on the calling thread until its first suspension.
      // Request bodies never suspend, so each finishes before launch returns, while the collector
      // bodies return at their collect.
      return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, body);
   }

   /** A request the code refuses, answered with the code's error. */
   public static final class RequestRefused extends Exception {
      /**
       * Its message is the complete answer, which handleFailure sends as it is.
       */
      public RequestRefused(String message) {
         super(message);
      }
   }

   public static final class Companion {
         public Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public static final String access$format(Companion companion, String value) {
         return companion.format(value);
      }

      public static final int access$getCounter(Companion companion) {
         return companion.getCounter();
      }

      /** The value with the count of requests the service took, for the log. */
      public final String format(String value) {
         // For example, with counter 3, "Proxy request {...}" becomes "#3 Proxy request {...}".
         return "#" + getCounter() + " " + value;
      }

      public final int getCounter() {
         return counter;
      }
   }

   public final class LocalBinder extends Binder {
      public final ProxyService getProxyService() {
         // Gives clients bound in the same process the service object itself.
         return ProxyService.this;
      }
   }
}
