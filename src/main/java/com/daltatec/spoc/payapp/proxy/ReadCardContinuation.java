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
 * Coroutine body for performReadCard, holding the ReadCard request. Its create, invoke and
 * invokeSuspend are native.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performReadCard$1", f = "ProxyService.kt", l = 606, m = "invokeSuspend", v = 2)
public final class ReadCardContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.ReadCard request;

   static {
      Loader.l(131223336);
   }

   private static native Object[] $scp$B43d9bd27(ProxyService service, Request.ReadCard request, Continuation continuation);

   private static native void $scp$E43d9bd27(Object instance, Object state);

   public ReadCardContinuation(ProxyService service, Request.ReadCard request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43d9bd27(service, request, continuation);
      // The superclass takes the int in state[1] and the completion in state[3]; keep both indices
      // matched to the native array.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43d9bd27(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
