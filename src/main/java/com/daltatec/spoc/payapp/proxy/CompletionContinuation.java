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
 * Coroutine body for performCompletion, holding the Completion request; all behaviour after
 * construction is native.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performCompletion$1", f = "ProxyService.kt", l = 341, m = "invokeSuspend", v = 2)
public final class CompletionContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.Completion request;

   static {
      Loader.l(-373758445);
   }

   private static native Object[] $scp$B435acf57(ProxyService service, Request.Completion request, Continuation continuation);

   private static native void $scp$E435acf57(Object instance, Object state);

   public CompletionContinuation(ProxyService service, Request.Completion request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B435acf57(service, request, continuation);
      // The superclass receives state[1] as an int and state[3] as the completion; both casts fail
      // if the native array shifts.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E435acf57(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
