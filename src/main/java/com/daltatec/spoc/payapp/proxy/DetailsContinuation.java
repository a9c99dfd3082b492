package com.daltatec.spoc.payapp.proxy;

import scp.Loader;
import scp.Value;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.Request;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Coroutine body for performDetails. Its constructor takes the request before the service, the
 * reverse of the other single-request bodies, so callers must pass arguments in this order.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performDetails$1", f = "ProxyService.kt", l = 399, m = "invokeSuspend", v = 2)
public final class DetailsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final Request.Details request;
   public final ProxyService service;

   static {
      Loader.l(-132233913);
   }

   private static native Object[] $scp$B2a75b271(Request.Details request, ProxyService service, Continuation continuation);

   private static native void $scp$E2a75b271(Object instance, Object state);

   public DetailsContinuation(Request.Details request, ProxyService service, Continuation continuation) {
      this.request = request;
      this.service = service;
      Object[] state = $scp$B2a75b271(request, service, continuation);
      // The int is read from state[1] and the completion from state[3].
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E2a75b271(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
