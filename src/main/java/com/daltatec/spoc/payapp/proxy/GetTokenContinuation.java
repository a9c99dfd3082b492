/*
 * Answers a GetToken request with the access token held in the settings store. A null token is
 * refused UNAUTHORISED. Otherwise the token goes under the details key "token" of a success
 * response. handleResponse logs that response with all its details before publishing it to the
 * apps. The body runs once and does not suspend.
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

/**
 * Coroutine body for performGetToken, holding the GetToken request. Its create, invoke and
 * invokeSuspend are Java.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performGetToken$1", f = "ProxyService.kt", l = 464, m = "invokeSuspend", v = 2)
public final class GetTokenContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Set to 1 as the run begins; any later resume of this instance throws instead of running
    * again.
    */
   public int label;
   public final ProxyService service;
   public final Request.GetToken request;


   private static Object[] $scp$B4393389e(ProxyService service, Request.GetToken request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E4393389e(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public GetTokenContinuation(ProxyService service, Request.GetToken request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B4393389e(service, request, continuation);
      // Arity 2 and the completion go to the superclass; performGetToken supplies a null
      // completion.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E4393389e(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The running copy keeps the same service and request, so the settings store read is the
      // service's own.
      return (Continuation) new GetTokenContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // invokeSuspend runs on the new copy straight away, with Unit as its resume value.
      return ((GetTokenContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         String token = service.getSettingsStore().getAccessToken();
         // Only a null token is refused here.
         if (token == null) {
            throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.UNAUTHORISED), request.getAction(), false));
         }
         Response response = new Response(request, "success", InterAppUtils.transactionMessage(null, request.getAction(), false));
         // This key is the only detail added; the message itself carries no error.
         response.details.put("token", token);
         service.getProxyRepository().emit(response);
      } catch (Exception e) {
         // Any exception from the store or the emit is answered fail through the service.
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
