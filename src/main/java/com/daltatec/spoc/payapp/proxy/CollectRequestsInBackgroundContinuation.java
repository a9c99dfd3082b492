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
 * Coroutine body launched by collectRequestsInBackground, separate from the one behind
 * collectRequests. Its suspend logic is Java, and label marks the resume point.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$collectRequestsInBackground$1", f = "ProxyService.kt", l = 195, m = "invokeSuspend", v = 2)
public final class CollectRequestsInBackgroundContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;


   private static Object[] $scp$Bb71c1252(ProxyService service, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[3];
      state[1] = new Value(2);
      state[2] = continuation;
      return state;
   }

   private static void $scp$Eb71c1252(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public CollectRequestsInBackgroundContinuation(ProxyService service, Continuation continuation) {
      this.service = service;
      Object[] state = $scp$Bb71c1252(service, continuation);
      // state[1] must hold a Value and state[2] a Continuation, or these casts throw before the
      // superclass is built.
      super(((Value) state[1]).i, (Continuation) state[2]);
      $scp$Eb71c1252(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) new CollectRequestsInBackgroundContinuation(this.service, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((CollectRequestsInBackgroundContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (label == 0) {
         ResultKt.throwOnFailure(result);
         label = 1;
         if (service.getProxyRepository().backgroundRequests.collect(new BackgroundRequestCollector(service), this) == suspended) {
            return suspended;
         }
      } else {
         ResultKt.throwOnFailure(result);
      }
      // The flow is a shared one: it ends only when the service's job is cancelled.
      throw new IllegalStateException("The backgroundRequests' flow ended");
   }
}
