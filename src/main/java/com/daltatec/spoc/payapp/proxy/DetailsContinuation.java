/*
 * Answers a Details request with the transaction the payment processor holds at the moment the
 * body runs. No transaction gives a NOT_FOUND refusal. Otherwise the success response takes the
 * transaction's fields through putTransaction. Messages come from transactionDetailsMessage, which
 * takes no action, unlike the transactionMessage most other bodies use. The body runs once and
 * never suspends.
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

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performDetails$1", f = "ProxyService.kt", l = 399, m = "invokeSuspend", v = 2)
public final class DetailsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * 0 before the run and 1 once it has begun, so a second resume throws.
    */
   public int label;
   public final Request.Details request;
   public final ProxyService service;


   private static Object[] $scp$B2a75b271(Request.Details request, ProxyService service, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E2a75b271(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   /**
    * The request comes before the service here, the reverse of most bodies in this package;
    * performDetails and create both keep this order.
    */
   public DetailsContinuation(Request.Details request, ProxyService service, Continuation continuation) {
      this.request = request;
      this.service = service;
      Object[] state = $scp$B2a75b271(request, service, continuation);
      // The completion slot is null for the instance performDetails builds.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E2a75b271(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Same argument order as the constructor: request, service, completion.
      return (Continuation) new DetailsContinuation(this.request, this.service, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((DetailsContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // Read from the app-wide container when the body runs, not when the request arrived.
         RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
         if (transaction == null) {
            throw new ProxyService.RequestRefused(InterAppUtils.transactionDetailsMessage(new PaymentError(ErrorType.NOT_FOUND)));
         }
         // putTransaction is chained on the new response and its result is emitted, so the
         // transaction's fields travel in that same Response.
         service.getProxyRepository().emit(new Response(request, "success", InterAppUtils.transactionDetailsMessage(null)).putTransaction(transaction));
      } catch (Exception e) {
         // A refusal's message is already the details error text; other exceptions get the
         // unexpected-error wording.
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
