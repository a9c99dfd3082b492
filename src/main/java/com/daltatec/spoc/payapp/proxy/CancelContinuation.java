/*
 * Runs a Cancel request once, without suspending. The transaction to cancel is fetched from the
 * back end by transactionId and stored on the request. The request is then given to the payments
 * screen through sendRequest with schedule on, so the cancel's own outcome, emitted later by the
 * command queue, becomes the response. A missing id or an unknown transaction is refused
 * NOT_FOUND, and then nothing is sent.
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
import unnamed.PaymentApiClient;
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

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performCancel$1", f = "ProxyService.kt", l = 360, m = "invokeSuspend", v = 2)
public final class CancelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Moves from 0 to 1 on the one run; a resume after that is rejected.
    */
   public int label;
   public final ProxyService service;
   public final Request.Cancel request;


   private static Object[] $scp$B434cb415(ProxyService service, Request.Cancel request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E434cb415(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public CancelContinuation(ProxyService service, Request.Cancel request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B434cb415(service, request, continuation);
      // The superclass gets arity 2 and the completion; performCancel passes null, and the running
      // copy gets the launcher's one.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E434cb415(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The copy shares the request object, so the transaction stored on it below is seen by the
      // copy only.
      return (Continuation) new CancelContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((CancelContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // The transaction as the back end keeps it; one it does not know is not found.
         request.transaction = request.transactionId == null ? null : new PaymentApiClient().fetchTransaction(request.transactionId);
         // A null transactionId never reaches the back end and lands here as null, like an id the
         // back end does not know.
         if (request.transaction == null) {
            throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.NOT_FOUND), request.getAction(), false));
         }
         // Nothing is emitted here on success. With schedule true, the queue's callback emits the
         // outcome, and handleResponse then stops this request's timeout.
         ProxyService.access$sendRequest(service, service.getCommandQueue(), true, request);
      } catch (Exception e) {
         // A failed fetch or send answers the request as fail; the screen gets nothing in that
         // case.
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
