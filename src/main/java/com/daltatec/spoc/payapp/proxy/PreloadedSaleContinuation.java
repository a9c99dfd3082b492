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
 * Coroutine body for performPreloadedSale. It is distinct from SaleContinuation, which takes
 * Request.Sale.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performPreloadedSale$1", f = "ProxyService.kt", l = 572, m = "invokeSuspend", v = 2)
public final class PreloadedSaleContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.PreloadedSale request;

   static {
      Loader.l(-118090100);
   }

   private static native Object[] $scp$B43cba1e5(ProxyService service, Request.PreloadedSale request, Continuation continuation);

   private static native void $scp$E43cba1e5(Object instance, Object state);

   public PreloadedSaleContinuation(ProxyService service, Request.PreloadedSale request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43cba1e5(service, request, continuation);
      // The int comes from state[1] and the completion from state[3]; a different builder layout
      // throws ClassCastException.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43cba1e5(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
