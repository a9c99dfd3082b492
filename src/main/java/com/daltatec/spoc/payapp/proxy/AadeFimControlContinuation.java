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
 * Coroutine body launched by performAadeFimControl for one request. Its create, invoke and
 * invokeSuspend are native, and label records the resume point.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performAadeFimControl$1", f = "ProxyService.kt", l = 483, m = "invokeSuspend", v = 2)
public final class AadeFimControlContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.AadeFimControl request;

   static {
      Loader.l(239073555);
   }

   private static native Object[] $scp$B4314470d(ProxyService service, Request.AadeFimControl request, Continuation continuation);

   private static native void $scp$E4314470d(Object instance, Object state);

   public AadeFimControlContinuation(ProxyService service, Request.AadeFimControl request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B4314470d(service, request, continuation);
      // Here the completion sits at state[3], not state[2] as in the collection bodies; the int
      // still comes from state[1], and a wrong layout throws ClassCastException.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E4314470d(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
