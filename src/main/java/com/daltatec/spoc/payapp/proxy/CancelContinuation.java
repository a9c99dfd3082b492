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
 * Coroutine body for performCancel. It is kept separate from UnreferencedCancelContinuation, which
 * serves performUnreferencedCancel.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performCancel$1", f = "ProxyService.kt", l = 360, m = "invokeSuspend", v = 2)
public final class CancelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.Cancel request;

   static {
      Loader.l(-1580806499);
   }

   private static native Object[] $scp$B434cb415(ProxyService service, Request.Cancel request, Continuation continuation);

   private static native void $scp$E434cb415(Object instance, Object state);

   public CancelContinuation(ProxyService service, Request.Cancel request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B434cb415(service, request, continuation);
      // The int comes from state[1] and the completion from state[3]; a changed builder layout
      // breaks these casts with ClassCastException.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E434cb415(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
