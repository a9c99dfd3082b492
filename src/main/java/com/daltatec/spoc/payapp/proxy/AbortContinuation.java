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

/**
 * Coroutine body for performAbort, holding the Abort request it was launched with; all behaviour
 * after construction is Java.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performAbort$1", f = "ProxyService.kt", l = 325, m = "invokeSuspend", v = 2)
public final class AbortContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.Abort request;


   private static Object[] $scp$B4322624f(ProxyService service, Request.Abort request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E4322624f(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public AbortContinuation(ProxyService service, Request.Abort request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B4322624f(service, request, continuation);
      // The int comes from state[1] and the completion from state[3]; these indices have to match
      // what the builder returns.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E4322624f(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) new AbortContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((AbortContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         if (!service.getCommandQueue().isSaleRunning()) {
            throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.NOT_FOUND), request.getAction(), false));
         }
         ProxyService.access$sendRequest(service, service.getCommandQueue(), false, request);
         service.getProxyRepository().emit(new Response(request, "success", InterAppUtils.transactionMessage(null, request.getAction(), false)));
      } catch (Exception e) {
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
