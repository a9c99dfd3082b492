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
 * Coroutine body for performPreloadedCapturePreauth. PreloadedSaleContinuation is its counterpart
 * for Request.PreloadedSale.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performPreloadedCapturePreauth$1", f = "ProxyService.kt", l = 589, m = "invokeSuspend", v = 2)
public final class PreloadedCapturePreauthContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.PreloadedCapturePreauth request;

   static {
      Loader.l(598444610);
   }

   private static native Object[] $scp$B43bd86a3(ProxyService service, Request.PreloadedCapturePreauth request, Continuation continuation);

   private static native void $scp$E43bd86a3(Object instance, Object state);

   public PreloadedCapturePreauthContinuation(ProxyService service, Request.PreloadedCapturePreauth request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43bd86a3(service, request, continuation);
      // The superclass is built from state[1] as an int and state[3] as the completion; both
      // indices must match the builder.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43bd86a3(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
