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
 * Coroutine body for performGetToken, holding the GetToken request. Its create, invoke and
 * invokeSuspend are native.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performGetToken$1", f = "ProxyService.kt", l = 464, m = "invokeSuspend", v = 2)
public final class GetTokenContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.GetToken request;

   static {
      Loader.l(1493476596);
   }

   private static native Object[] $scp$B4393389e(ProxyService service, Request.GetToken request, Continuation continuation);

   private static native void $scp$E4393389e(Object instance, Object state);

   public GetTokenContinuation(ProxyService service, Request.GetToken request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B4393389e(service, request, continuation);
      // The superclass needs the int in state[1] and the completion in state[3]; a shifted array
      // throws ClassCastException here.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E4393389e(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
