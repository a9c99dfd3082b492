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
 * Coroutine body launched by collectRequests: it collects the apps' requests for as long as the
 * service runs, and label tracks the resume point.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$collectRequests$1", f = "ProxyService.kt", l = 157, m = "invokeSuspend", v = 2)
public final class CollectRequestsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;


   private static Object[] $scp$Bb70dfad1(ProxyService service, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[3];
      state[1] = new Value(2);
      state[2] = continuation;
      return state;
   }

   private static void $scp$Eb70dfad1(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public CollectRequestsContinuation(ProxyService service, Continuation continuation) {
      this.service = service;
      Object[] state = $scp$Bb70dfad1(service, continuation);
      // The int from state[1] and the completion from state[2] go to the superclass; the builder's
      // array layout and these indices must change together.
      super(((Value) state[1]).i, (Continuation) state[2]);
      $scp$Eb70dfad1(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) new CollectRequestsContinuation(this.service, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((CollectRequestsContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (label == 0) {
         ResultKt.throwOnFailure(result);
         label = 1;
         if (service.getProxyRepository().requests.collect(new RequestCollector(service), this) == suspended) {
            return suspended;
         }
      } else {
         ResultKt.throwOnFailure(result);
      }
      // The flow is a shared one: it ends only when the service's job is cancelled.
      throw new IllegalStateException("The requests' flow ended");
   }
}
