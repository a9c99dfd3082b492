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
 * Coroutine body for performOnlineCheck. It is separate from ConnectionCheckContinuation, which
 * serves Request.ConnectionCheck.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performOnlineCheck$1", f = "ProxyService.kt", l = 426, m = "invokeSuspend", v = 2)
public final class OnlineCheckContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.OnlineCheck request;

   static {
      Loader.l(-843608659);
   }

   private static native Object[] $scp$B43af6b61(ProxyService service, Request.OnlineCheck request, Continuation continuation);

   private static native void $scp$E43af6b61(Object instance, Object state);

   public OnlineCheckContinuation(ProxyService service, Request.OnlineCheck request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43af6b61(service, request, continuation);
      // The int comes from state[1] and the completion from state[3], in step with the native
      // builder.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43af6b61(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
