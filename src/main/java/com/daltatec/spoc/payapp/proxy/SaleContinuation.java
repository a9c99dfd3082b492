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
 * Coroutine body for performSale. It is distinct from PreloadedSaleContinuation, which takes
 * Request.PreloadedSale.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performSale$1", f = "ProxyService.kt", l = 250, m = "invokeSuspend", v = 2)
public final class SaleContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.Sale request;

   static {
      Loader.l(-1485194507);
   }

   private static native Object[] $scp$B43f5fb2d(ProxyService service, Request.Sale request, Continuation continuation);

   private static native void $scp$E43f5fb2d(Object instance, Object state);

   public SaleContinuation(ProxyService service, Request.Sale request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43f5fb2d(service, request, continuation);
      // The int comes from state[1] and the completion from state[3]; both casts fail if the
      // native array changes.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43f5fb2d(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
