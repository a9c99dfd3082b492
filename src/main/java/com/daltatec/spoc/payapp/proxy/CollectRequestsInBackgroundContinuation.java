package com.daltatec.spoc.payapp.proxy;

import scp.Loader;
import scp.Value;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Coroutine body launched by collectRequestsInBackground, separate from the one behind
 * collectRequests. Its suspend logic is native, and label marks the resume point.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$collectRequestsInBackground$1", f = "ProxyService.kt", l = 195, m = "invokeSuspend", v = 2)
public final class CollectRequestsInBackgroundContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;

   static {
      Loader.l(-1550665609);
   }

   private static native Object[] $scp$Bb71c1252(ProxyService service, Continuation continuation);

   private static native void $scp$Eb71c1252(Object instance, Object state);

   public CollectRequestsInBackgroundContinuation(ProxyService service, Continuation continuation) {
      this.service = service;
      Object[] state = $scp$Bb71c1252(service, continuation);
      // state[1] must hold a Value and state[2] a Continuation, or these casts throw before the
      // superclass is built.
      super(((Value) state[1]).i, (Continuation) state[2]);
      $scp$Eb71c1252(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
