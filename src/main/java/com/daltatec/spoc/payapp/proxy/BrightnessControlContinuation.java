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
 * Coroutine body for performBrightnessControl. Its metadata lists no suspension points, so the
 * body never suspends once started.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performBrightnessControl$1", f = "ProxyService.kt", l = {}, m = "invokeSuspend", v = 2)
public final class BrightnessControlContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.BrightnessControl request;

   static {
      Loader.l(1594391079);
   }

   private static native Object[] $scp$B433e98d3(ProxyService service, Request.BrightnessControl request, Continuation continuation);

   private static native void $scp$E433e98d3(Object instance, Object state);

   public BrightnessControlContinuation(ProxyService service, Request.BrightnessControl request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B433e98d3(service, request, continuation);
      // Same layout as the other single-request bodies: the int is in state[1] and the completion
      // in state[3].
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E433e98d3(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
