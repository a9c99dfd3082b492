/*
 * Answers a ResendAll request by sending the failed fiscal registrations again and reporting how
 * many went through. The failed list is counted before and after FiscalisationResending.run. No
 * failures left gives success; any left gives fail with NOT_DELIVERED_DECLINED. Both answers carry
 * the counts resent and failed. processRequest's 60-second timeout applies to this kind, and
 * exceptions go to handleFailure.
 */
package com.daltatec.spoc.payapp.proxy;

import scp.Value;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.daltatec.spoc.payapp.R;
import unnamed.AppContainer;
import unnamed.p26;
import unnamed.FiscalisationResending;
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

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performResendAll$$inlined$perform$1", f = "ProxyService.kt", l = 779, m = "invokeSuspend", v = 2)
public final class ResendAllContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Becomes 1 when the run starts, so a repeated resume throws.
    */
   public int label;
   public Object savedValue;
   public Object savedOwner;
   public int step;
   /**
    * request and resendAll are the same object, and service and owner the same service, as
    * performResendAll passes them.
    */
   public final Request request;
   public final ProxyService service;
   public final ProxyService owner;
   public final Request.ResendAll resendAll;


   private static Object[] $scp$B7ca8b8f0(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.ResendAll resendAll) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E7ca8b8f0(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public ResendAllContinuation(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.ResendAll resendAll) {
      this.request = request;
      this.service = service;
      this.owner = owner;
      this.resendAll = resendAll;
      Object[] state = $scp$B7ca8b8f0(request, service, continuation, owner, resendAll);
      // The completion is null in the instance performResendAll builds; the running copy gets the
      // real one.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E7ca8b8f0(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Carries all four values into the new copy.
      return (Continuation) new ResendAllContinuation(this.request, this.service, (Continuation) completion, this.owner, this.resendAll);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ResendAllContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // The failed fiscal registrations are sent again, as the reporting issues' resend does.
         int failedBefore = p26.get().fetchFailedFiscalData().size();
         // Runs with what the graph's cfe gives; the counts taken on either side give the numbers
         // reported.
         FiscalisationResending.run(p26.graph().cfe());
         int failed = p26.get().fetchFailedFiscalData().size();
         // Any remaining failure, even a single one, makes the whole answer fail.
         PaymentError error = failed == 0 ? null : new PaymentError(ErrorType.NOT_DELIVERED_DECLINED);
         Response response = new Response(resendAll, error == null ? "success" : "fail",
            InterAppUtils.transactionMessage(error, resendAll.getAction(), false));
         // With 5 failed before and 2 after, resent is 3 and failed is 2. Math.max keeps resent at
         // 0 if the list grew meanwhile, say from 2 to 3.
         response.details.put("resent", String.valueOf(Math.max(0, failedBefore - failed)));
         response.details.put("failed", String.valueOf(failed));
         service.getProxyRepository().emit(response);
      } catch (Exception e) {
         // A failure in the count or the run is answered against resendAll.
         ProxyService.access$handleFailure(service, resendAll, e);
      }
      return Unit.INSTANCE;
   }
}
