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
 * Coroutine body for performAbort, holding the Abort request it was launched with; all behaviour
 * after construction is native.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performAbort$1", f = "ProxyService.kt", l = 325, m = "invokeSuspend", v = 2)
public final class AbortContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.Abort request;

   static {
      Loader.l(159370893);
   }

   private static native Object[] $scp$B4322624f(ProxyService service, Request.Abort request, Continuation continuation);

   private static native void $scp$E4322624f(Object instance, Object state);

   public AbortContinuation(ProxyService service, Request.Abort request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B4322624f(service, request, continuation);
      // The int comes from state[1] and the completion from state[3]; these indices have to match
      // what the native builder returns.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E4322624f(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
