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
 * Coroutine body launched by collectProtocolType. Its create, invoke and invokeSuspend are native,
 * and label records where invokeSuspend resumes.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$collectProtocolType$1", f = "ProxyService.kt", l = 150, m = "invokeSuspend", v = 2)
public final class CollectProtocolTypeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;

   static {
      Loader.l(-648192105);
   }

   private static native Object[] $scp$Bb6ffe350(ProxyService service, Continuation continuation);

   private static native void $scp$Eb6ffe350(Object instance, Object state);

   public CollectProtocolTypeContinuation(ProxyService service, Continuation continuation) {
      this.service = service;
      Object[] state = $scp$Bb6ffe350(service, continuation);
      // The superclass gets the int in state[1] and the completion in state[2]; if the native
      // builder returns another layout, these casts throw ClassCastException.
      super(((Value) state[1]).i, (Continuation) state[2]);
      $scp$Eb6ffe350(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
