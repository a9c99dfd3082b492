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
 * Same shape as RefundableAmountsContinuation and built from the same inlined perform helper. It
 * holds the generic and typed request, plus both service and owner.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performGetTransactions$$inlined$perform$1", f = "ProxyService.kt", l = 779, m = "invokeSuspend", v = 2)
public final class TransactionsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   /**
    * These three fields start at null, null and 0 unless the native finisher sets them; no Java
    * constructor writes them.
    */
   public Object savedValue;
   public Object savedOwner;
   public int step;
   public final Request request;
   public final ProxyService service;
   public final ProxyService owner;
   public final Request.Transactions transactions;

   static {
      Loader.l(-154666745);
   }

   private static native Object[] $scp$B7c6243a9(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.Transactions transactions);

   private static native void $scp$E7c6243a9(Object instance, Object state);

   public TransactionsContinuation(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.Transactions transactions) {
      this.request = request;
      this.service = service;
      this.owner = owner;
      this.transactions = transactions;
      Object[] state = $scp$B7c6243a9(request, service, continuation, owner, transactions);
      // The parameter order is request, service, continuation, owner, transactions; the builder
      // gets the same order, and the superclass takes state[1] and state[3].
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E7c6243a9(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
