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
 * Coroutine body launched by saveReceipt rather than a perform method, holding the SaveReceipt
 * request. Its logic is native.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$saveReceipt$1", f = "ProxyService.kt", l = 506, m = "invokeSuspend", v = 2)
public final class SaveReceiptContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.SaveReceipt request;

   static {
      Loader.l(-1620841478);
   }

   private static native Object[] $scp$B441222ad(ProxyService service, Request.SaveReceipt request, Continuation continuation);

   private static native void $scp$E441222ad(Object instance, Object state);

   public SaveReceiptContinuation(ProxyService service, Request.SaveReceipt request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B441222ad(service, request, continuation);
      // The int comes from state[1] and the completion from state[3]; these indices must match the
      // native builder's array.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E441222ad(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
