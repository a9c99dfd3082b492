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
 * Coroutine body launched by collectRequests. Only the constructor runs in Java, everything after
 * it is native, and label tracks the resume point.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$collectRequests$1", f = "ProxyService.kt", l = 157, m = "invokeSuspend", v = 2)
public final class CollectRequestsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;

   static {
      Loader.l(555985308);
   }

   private static native Object[] $scp$Bb70dfad1(ProxyService service, Continuation continuation);

   private static native void $scp$Eb70dfad1(Object instance, Object state);

   public CollectRequestsContinuation(ProxyService service, Continuation continuation) {
      this.service = service;
      Object[] state = $scp$Bb70dfad1(service, continuation);
      // The int from state[1] and the completion from state[2] go to the superclass; the builder's
      // array layout and these indices must change together.
      super(((Value) state[1]).i, (Continuation) state[2]);
      $scp$Eb70dfad1(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
