/*
 * Runs a PreloadedSale request. After the amount check, the sale is recorded in the preloaded
 * store with no referenced transaction and passed to sendPreloaded. sendPreloaded opens the
 * payments screen if none is taking commands, and answers the app when the sale ends.
 * processRequest starts no timeout for this kind. The body never suspends.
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

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performPreloadedSale$1", f = "ProxyService.kt", l = 572, m = "invokeSuspend", v = 2)
public final class PreloadedSaleContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * 0 until the run starts and 1 from then on; a second resume throws.
    */
   public int label;
   public final ProxyService service;
   public final Request.PreloadedSale request;


   private static Object[] $scp$B43cba1e5(ProxyService service, Request.PreloadedSale request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E43cba1e5(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public PreloadedSaleContinuation(ProxyService service, Request.PreloadedSale request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43cba1e5(service, request, continuation);
      // The builder's slots 1 and 3 give arity 2 and the completion, which is null for the
      // instance built by performPreloadedSale.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43cba1e5(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The copy that runs shares this request, so the preloadedId set on it is visible to whoever
      // holds the request.
      return (Continuation) new PreloadedSaleContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((PreloadedSaleContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // For example, an amount of 0 is refused with InvalidAmounts before anything is stored.
         if (request.amount <= 0) {
            throw new ProxyService.RequestRefused(service.getString(R.string.InvalidAmounts));
         }
         // Kept in the preloaded store until paid; the sale's end answers the app and marks it paid.
         request.preloadedId = unnamed.p26.graph().w8d().keep(request.id, request.amount, null);
         // The id from keep goes both onto the request and into sendPreloaded, whose success path
         // marks that record paid with the response's transactionId.
         service.sendPreloaded(request, request.preloadedId);
      } catch (Exception e) {
         // A failure in keep or in the send answers fail.
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
