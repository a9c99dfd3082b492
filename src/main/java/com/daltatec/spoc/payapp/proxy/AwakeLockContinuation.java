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
 * Coroutine body for performAwakeLock. Its metadata lists no suspension points, so once started it
 * runs to the end without suspending. AwakeLockTask carries the same service and request pair.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performAwakeLock$1", f = "ProxyService.kt", l = {}, m = "invokeSuspend", v = 2)
public final class AwakeLockContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.AwakeLock request;

   static {
      Loader.l(-290813707);
   }

   private static native Object[] $scp$B43307d91(ProxyService service, Request.AwakeLock request, Continuation continuation);

   private static native void $scp$E43307d91(Object instance, Object state);

   public AwakeLockContinuation(ProxyService service, Request.AwakeLock request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43307d91(service, request, continuation);
      // Reads the int from state[1] and the completion from state[3].
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43307d91(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
