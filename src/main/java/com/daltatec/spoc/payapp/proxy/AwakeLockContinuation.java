/*
 * Runs one AwakeLock request as a coroutine body that never suspends: invoke makes a fresh copy
 * through create and runs invokeSuspend once. A seconds count of zero or less is refused at once;
 * any other count is handed to the main thread, where the activity in front is woken, kept on with
 * FLAG_KEEP_SCREEN_ON and given a CountdownTimer whose AwakeLockTask lets the screen go when it
 * ends. The success response reports whether the window really holds the flag. With no activity in
 * front, the request is answered NOT_FOUND through handleFailure.
 */
package com.daltatec.spoc.payapp.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import scp.Value;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.daltatec.spoc.payapp.R;
import unnamed.AppContainer;
import unnamed.CountdownTimer;
import unnamed.ErrorType;
import unnamed.InterAppUtils;
import unnamed.NetworkUtils;
import unnamed.PaymentError;
import unnamed.Request;
import unnamed.RequestOptions;
import unnamed.Response;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performAwakeLock$1", f = "ProxyService.kt", l = {}, m = "invokeSuspend", v = 2)
public final class AwakeLockContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // Zero before the single run and 1 from its start, so a second resume of this instance throws
   // IllegalStateException.
   public int label;
   public final ProxyService service;
   public final Request.AwakeLock request;


   private static Object[] $scp$B43307d91(ProxyService service, Request.AwakeLock request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E43307d91(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public AwakeLockContinuation(ProxyService service, Request.AwakeLock request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43307d91(service, request, continuation);
      // performAwakeLock builds this instance with a null completion; the copy that create makes
      // when the coroutine starts carries the real one.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43307d91(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Only the service and request go into the copy; the scope passed as value is not kept.
      return (Continuation) new AwakeLockContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // The copy is run with Unit as its first resume value, so this instance's label stays 0.
      return ((AwakeLockContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // A value of 0 or -5 is refused with BAD_REQUEST before anything is posted, so no screen
         // is touched.
         if (request.seconds <= 0) {
            throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.BAD_REQUEST), request.getAction(), false));
         }
         // The screen showing is woken and kept on, on the main thread; the countdown lets it go.
         new Handler(Looper.getMainLooper()).post(() -> {
            // Looked up when the post runs on the main thread, not when the request arrived.
            Activity activity = AwakeLockTask.currentActivity(service);
            if (activity == null) {
               ProxyService.access$handleFailure(service, request, new ProxyService.RequestRefused(
                  InterAppUtils.transactionMessage(new PaymentError(ErrorType.NOT_FOUND), request.getAction(), false)));
               return;
            }
            service.getScreenLockManager().wakeUp(activity);
            // Set after wakeUp. AwakeLockTask.onFinish later clears it on whichever activity is in
            // front at that moment.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The timer's length is request.seconds, and it runs on the service's io dispatcher
            // supplier and device state store.
            new CountdownTimer(service.getDispatcherProvider()::io, request.seconds, service.getDeviceStateStore())
               .start(new AwakeLockTask(service, request));
            Response response = new Response(request, "success", InterAppUtils.transactionMessage(null, request.getAction(), false));
            // Read back from the window's attributes after addFlags, so the answer reflects what
            // the window holds.
            response.details.put("keepScreenOn", String.valueOf(AwakeLockTask.isKeptOn(activity)));
            service.getProxyRepository().emit(response);
         });
      } catch (Exception e) {
         // Covers only what is thrown before the post returns; the posted block runs later,
         // outside this try.
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
