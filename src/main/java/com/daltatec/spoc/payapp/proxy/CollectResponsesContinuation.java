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
 * Coroutine body launched by collectResponses. Its create, invoke and invokeSuspend are native,
 * and label records the resume point.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$collectResponses$1", f = "ProxyService.kt", l = 231, m = "invokeSuspend", v = 2)
public final class CollectResponsesContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;

   static {
      Loader.l(-960952247);
   }

   private static native Object[] $scp$Bb72a29d3(ProxyService service, Continuation continuation);

   private static native void $scp$Eb72a29d3(Object instance, Object state);

   public CollectResponsesContinuation(ProxyService service, Continuation continuation) {
      this.service = service;
      Object[] state = $scp$Bb72a29d3(service, continuation);
      // The superclass takes the int in state[1] and the completion in state[2]; keep these
      // indices matched to the native builder's array.
      super(((Value) state[1]).i, (Continuation) state[2]);
      $scp$Eb72a29d3(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
