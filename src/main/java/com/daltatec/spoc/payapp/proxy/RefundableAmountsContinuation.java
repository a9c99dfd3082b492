/*
 * Answers a RefundableAmounts request with what is still refundable on a transaction, fetched from
 * the back end by transactionId. The reply's maxAmount is turned into minor units and sent,
 * together with the transaction id and currency code, in a success response worded by
 * transactionDetailsMessage. A missing id or a null reply is refused NOT_FOUND. Any other
 * exception, such as a missing JSON field, goes to handleFailure with the same request. The body
 * runs once and does not suspend.
 */
package com.daltatec.spoc.payapp.proxy;

import scp.Value;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.daltatec.spoc.payapp.R;
import unnamed.AppContainer;
import unnamed.ErrorType;
import unnamed.InterAppUtils;
import unnamed.NetworkUtils;
import unnamed.PaymentError;
import unnamed.Request;
import unnamed.RequestOptions;
import unnamed.Response;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performGetRefundableAmounts$$inlined$perform$1", f = "ProxyService.kt", l = 779, m = "invokeSuspend", v = 2)
public final class RefundableAmountsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * 0 before the run and 1 once it starts; a second resume throws.
    */
   public int label;
   public Object savedValue;
   public Object savedOwner;
   public int step;
   /**
    * request and refundableAmounts are the same object, and so are service and owner, as
    * performGetRefundableAmounts passes them.
    */
   public final Request request;
   public final ProxyService service;
   public final ProxyService owner;
   public final Request.RefundableAmounts refundableAmounts;


   private static Object[] $scp$B7c46142b(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.RefundableAmounts refundableAmounts) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E7c46142b(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public RefundableAmountsContinuation(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.RefundableAmounts refundableAmounts) {
      this.request = request;
      this.service = service;
      this.owner = owner;
      this.refundableAmounts = refundableAmounts;
      Object[] state = $scp$B7c46142b(request, service, continuation, owner, refundableAmounts);
      // The completion slot holds null for the instance performGetRefundableAmounts builds.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E7c46142b(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // All four values are carried into the copy along with the new completion.
      return (Continuation) new RefundableAmountsContinuation(this.request, this.service, (Continuation) completion, this.owner, this.refundableAmounts);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // Runs the copy immediately with Unit.
      return ((RefundableAmountsContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // What is left to refund of the transaction, as the back end keeps it; one it does not know is not found.
         com.google.gson.JsonObject refundable = refundableAmounts.transactionId == null ? null
            : new unnamed.PaymentApiClient().fetchRefundableAmount(refundableAmounts.transactionId);
         // Covers both a null transactionId, which is never fetched, and a null reply from the
         // back end.
         if (refundable == null) {
            throw new ProxyService.RequestRefused(InterAppUtils.transactionDetailsMessage(new PaymentError(ErrorType.NOT_FOUND)));
         }
         Response response = new Response(refundableAmounts, "success", InterAppUtils.transactionDetailsMessage(null));
         response.details.put("transactionId", refundableAmounts.transactionId);
         // The decimal is shifted two places and truncated: 12.34 becomes "1234", and 12.345 also
         // becomes "1234".
         response.details.put("refundableAmount", refundable.get("maxAmount").getAsBigDecimal().movePointRight(2).toBigInteger().toString());
         // Calling getAsString on a missing field throws a NullPointerException, which
         // handleFailure answers as unexpected.
         response.details.put("currencyCode", refundable.get("currencyCode").getAsString());
         // Emitted only after all three details are set, so a failure part-way sends only the fail
         // answer.
         service.getProxyRepository().emit(response);
      } catch (Exception e) {
         // Failures are answered against refundableAmounts, the same request the success response
         // uses.
         ProxyService.access$handleFailure(service, refundableAmounts, e);
      }
      return Unit.INSTANCE;
   }
}
