/*
 * Runs an UnreferencedCancel request through the payments screen. A positive amount and an enabled
 * feature flag from ConfigUtils let it be sent with schedule on, so its end, emitted by the
 * command queue, becomes the response. Unlike Cancel, no transaction is fetched or checked first.
 * The amount refusal uses the InvalidAmounts string, and the flag refusal uses FORBIDDEN. The body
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

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performUnreferencedCancel$1", f = "ProxyService.kt", l = 379, m = "invokeSuspend", v = 2)
public final class UnreferencedCancelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Becomes 1 on entry, so the body cannot run twice on one instance.
    */
   public int label;
   public final ProxyService service;
   public final Request.UnreferencedCancel request;


   private static Object[] $scp$B44041a30(ProxyService service, Request.UnreferencedCancel request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E44041a30(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public UnreferencedCancelContinuation(ProxyService service, Request.UnreferencedCancel request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B44041a30(service, request, continuation);
      // Arity 2 and the completion, which is null for the instance performUnreferencedCancel
      // builds.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E44041a30(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The running copy shares this request and service.
      return (Continuation) new UnreferencedCancelContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // Runs the copy at once with Unit.
      return ((UnreferencedCancelContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // The amount is checked before the flag, so a zero amount gets InvalidAmounts even where
         // the flag is off.
         if (request.amount <= 0) {
            throw new ProxyService.RequestRefused(service.getString(R.string.InvalidAmounts));
         }
         // Only where the terminal's parameters allow the refund flow, as the checkout's refund option.
         if (!unnamed.ConfigUtils.isFeatureFlagEnabled()) {
            // FORBIDDEN rather than NOT_FOUND: the request is understood but not allowed by the
            // terminal's parameters.
            throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.FORBIDDEN), request.getAction(), false));
         }
         // As for a sale, nothing is emitted here; the queue's callback answers when the flow
         // ends.
         ProxyService.access$sendRequest(service, service.getCommandQueue(), true, request);
      } catch (Exception e) {
         // A refusal or a failed send is answered fail through the service.
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
