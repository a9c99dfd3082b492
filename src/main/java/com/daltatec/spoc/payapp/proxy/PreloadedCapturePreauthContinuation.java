/*
 * Runs a PreloadedCapturePreauth request. It checks the amount, fetches the pre-authorisation by
 * transactionId, records the capture in the preloaded store and hands it to sendPreloaded. On
 * success, sendPreloaded's callback marks the record paid, and on every outcome it answers the
 * app. Unlike a preloaded sale, this request is under the service's 60-second timeout, since
 * processRequest exempts only sales and preloaded sales. Refusals and errors go to handleFailure,
 * and the body never suspends.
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

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performPreloadedCapturePreauth$1", f = "ProxyService.kt", l = 589, m = "invokeSuspend", v = 2)
public final class PreloadedCapturePreauthContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Becomes 1 on entry, which rejects any second resume.
    */
   public int label;
   public final ProxyService service;
   public final Request.PreloadedCapturePreauth request;


   private static Object[] $scp$B43bd86a3(ProxyService service, Request.PreloadedCapturePreauth request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E43bd86a3(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public PreloadedCapturePreauthContinuation(ProxyService service, Request.PreloadedCapturePreauth request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43bd86a3(service, request, continuation);
      // The completion is null for the instance performPreloadedCapturePreauth builds; the running
      // copy gets a real one.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43bd86a3(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The copy shares the request, so transaction and preloadedId written below end up on the
      // same object.
      return (Continuation) new PreloadedCapturePreauthContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((PreloadedCapturePreauthContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // Zero is refused like a negative amount, and the message is the app's InvalidAmounts
         // string rather than a coded error.
         if (request.amount <= 0) {
            throw new ProxyService.RequestRefused(service.getString(R.string.InvalidAmounts));
         }
         // The pre-authorisation as the back end keeps it; one it does not know is not found.
         request.transaction = request.transactionId == null ? null : new unnamed.PaymentApiClient().fetchTransaction(request.transactionId);
         // Reached both for a null transactionId, which is never fetched, and for an id the back
         // end does not know.
         if (request.transaction == null) {
            throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.NOT_FOUND), request.getAction(), false));
         }
         // Stored with the request's id, its amount and the pre-authorisation's id; the returned
         // id is kept on the request.
         request.preloadedId = unnamed.p26.graph().w8d().keep(request.id, request.amount, request.transactionId);
         // The same id is given to sendPreloaded, so the paid mark reaches this record; the
         // response is emitted by sendPreloaded's callback, not here.
         service.sendPreloaded(request, request.preloadedId);
      } catch (Exception e) {
         // A failure here leaves any record already kept in the store as it is.
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
