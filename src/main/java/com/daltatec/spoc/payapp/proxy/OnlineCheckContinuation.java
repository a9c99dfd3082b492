/*
 * Answers an OnlineCheck request by asking the connection monitor whether the API base URL from
 * the settings store can be reached. A reachable URL gives success. An unreachable one gives a
 * fail response with CONNECTION_ERROR, emitted directly rather than thrown. Exceptions from either
 * call go to handleFailure. The body runs once and never suspends.
 */
package com.daltatec.spoc.payapp.proxy;

import scp.Value;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.daltatec.spoc.payapp.R;
import unnamed.AppContainer;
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

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performOnlineCheck$1", f = "ProxyService.kt", l = 426, m = "invokeSuspend", v = 2)
public final class OnlineCheckContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * 0 before the single run and 1 after; a repeated resume throws.
    */
   public int label;
   public final ProxyService service;
   public final Request.OnlineCheck request;


   private static Object[] $scp$B43af6b61(ProxyService service, Request.OnlineCheck request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E43af6b61(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public OnlineCheckContinuation(ProxyService service, Request.OnlineCheck request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43af6b61(service, request, continuation);
      // The int comes from state[1] and the completion from state[3], in step with the builder's
      // builder.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43af6b61(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each start gets its own copy with the completion the coroutine machinery passes in.
      return (Continuation) new OnlineCheckContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // Runs the copy at once with Unit.
      return ((OnlineCheckContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // Read for each request, so a changed base URL is used from the next check on.
         String baseUrl = service.getSettingsStore().getApiBaseUrl();
         // With launch's UNDISPATCHED start and no suspension point, whatever the monitor does to
         // reach the address runs on the thread that called processRequest.
         boolean online = service.getConnectionMonitor().isReachable(baseUrl);
         // Offline is an answer, not an error, so it goes out through emit and not through
         // handleFailure.
         service.getProxyRepository().emit(new Response(request, online ? "success" : "fail",
            InterAppUtils.transactionMessage(online ? null : new PaymentError(ErrorType.CONNECTION_ERROR), request.getAction(), false)));
      } catch (Exception e) {
         // A thrown error gets the unexpected-error wording, unlike the CONNECTION_ERROR answer
         // above.
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
