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
 * Coroutine body for performConnectionCheck. It is distinct from OnlineCheckContinuation, which
 * handles Request.OnlineCheck.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performConnectionCheck$1", f = "ProxyService.kt", l = 445, m = "invokeSuspend", v = 2)
public final class ConnectionCheckContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.ConnectionCheck request;

   static {
      Loader.l(482289521);
   }

   private static native Object[] $scp$B4368ea99(ProxyService service, Request.ConnectionCheck request, Continuation continuation);

   private static native void $scp$E4368ea99(Object instance, Object state);

   public ConnectionCheckContinuation(ProxyService service, Request.ConnectionCheck request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B4368ea99(service, request, continuation);
      // Takes the int from state[1] and the completion from state[3], matching the other
      // single-request bodies.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E4368ea99(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
