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
 * Coroutine body for performUnreferencedCancel. It is kept apart from CancelContinuation, which
 * takes Request.Cancel instead.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performUnreferencedCancel$1", f = "ProxyService.kt", l = 379, m = "invokeSuspend", v = 2)
public final class UnreferencedCancelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.UnreferencedCancel request;

   static {
      Loader.l(-2065588406);
   }

   private static native Object[] $scp$B44041a30(ProxyService service, Request.UnreferencedCancel request, Continuation continuation);

   private static native void $scp$E44041a30(Object instance, Object state);

   public UnreferencedCancelContinuation(ProxyService service, Request.UnreferencedCancel request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B44041a30(service, request, continuation);
      // The superclass receives state[1] as an int and state[3] as the completion; a shifted
      // layout throws ClassCastException here.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E44041a30(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
