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
 * Built from an inlined perform helper; TransactionsContinuation and ResendAllContinuation share
 * this shape. It keeps the generic request and the typed one, plus two ProxyService references,
 * service and owner.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performGetRefundableAmounts$$inlined$perform$1", f = "ProxyService.kt", l = 779, m = "invokeSuspend", v = 2)
public final class RefundableAmountsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   /**
    * No Java code here writes savedValue, savedOwner or step; they start as null, null and 0.
    */
   public Object savedValue;
   public Object savedOwner;
   public int step;
   public final Request request;
   public final ProxyService service;
   public final ProxyService owner;
   public final Request.RefundableAmounts refundableAmounts;

   static {
      Loader.l(1534492609);
   }

   private static native Object[] $scp$B7c46142b(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.RefundableAmounts refundableAmounts);

   private static native void $scp$E7c46142b(Object instance, Object state);

   public RefundableAmountsContinuation(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.RefundableAmounts refundableAmounts) {
      this.request = request;
      this.service = service;
      this.owner = owner;
      this.refundableAmounts = refundableAmounts;
      Object[] state = $scp$B7c46142b(request, service, continuation, owner, refundableAmounts);
      // The int comes from state[1] and the completion from state[3], although the continuation is
      // the third constructor argument.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E7c46142b(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
