/*
 * Answers a BrightnessControl request in a coroutine body that runs once and never suspends.
 * invokeSuspend refuses a level outside 0 to 1, stores it through the settings store, and answers
 * success with the brightness the provider reports afterwards. The app therefore sees the value in
 * effect rather than the one it sent. Every exception, a refusal included, is passed to the
 * service's handleFailure, which answers fail.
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

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performBrightnessControl$1", f = "ProxyService.kt", l = {}, m = "invokeSuspend", v = 2)
public final class BrightnessControlContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // State machine resume point: 0 until invokeSuspend starts, 1 after, which makes a repeated
   // resume throw.
   public int label;
   public final ProxyService service;
   public final Request.BrightnessControl request;


   private static Object[] $scp$B433e98d3(ProxyService service, Request.BrightnessControl request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E433e98d3(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public BrightnessControlContinuation(ProxyService service, Request.BrightnessControl request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B433e98d3(service, request, continuation);
      // Arity 2 and the completion come from the builder's array; the completion is null for the
      // instance performBrightnessControl builds.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E433e98d3(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // A new body is made for each start, sharing this service and request.
      return (Continuation) new BrightnessControlContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // Runs that new body at once, so the instance invoke is called on never runs itself.
      return ((BrightnessControlContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // Both ends pass: 0f and 1f are accepted, while -0.1f or 1.5f get BAD_REQUEST. A NaN
         // level fails both comparisons and is not refused here.
         if (request.level < 0f || request.level > 1f) {
            throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.BAD_REQUEST), request.getAction(), false));
         }
         service.getSettingsStore().setBrightness(request.level);
         Response response = new Response(request, "success", InterAppUtils.transactionMessage(null, request.getAction(), false));
         // Taken from the brightness provider after the write, not copied from request.level.
         response.details.put("brightness", String.valueOf(service.getBrightnessProvider().getBrightness()));
         service.getProxyRepository().emit(response);
      } catch (Exception e) {
         // Refusals and unexpected errors both arrive here; handleFailure words them differently.
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
