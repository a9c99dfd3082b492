package com.daltatec.spoc.payapp.proxy;

import scp.Value;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.daltatec.spoc.payapp.R;
import unnamed.AppContainer;
import unnamed.PosTransactionController;
import unnamed.MerchantSettings;
import unnamed.FiscalProviderClient;
import unnamed.FiscalProvider;
import unnamed.AadeFiscalDeviceManager;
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
 * Coroutine body launched by performAadeFimControl for one request. Its create, invoke and
 * invokeSuspend are Java, and label records the resume point.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performAadeFimControl$1", f = "ProxyService.kt", l = 483, m = "invokeSuspend", v = 2)
public final class AadeFimControlContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.AadeFimControl request;


   private static Object[] $scp$B4314470d(ProxyService service, Request.AadeFimControl request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E4314470d(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public AadeFimControlContinuation(ProxyService service, Request.AadeFimControl request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B4314470d(service, request, continuation);
      // Here the completion sits at state[3], not state[2] as in the collection bodies; the int
      // still comes from state[1], and a wrong layout throws ClassCastException.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E4314470d(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) new AadeFimControlContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((AadeFimControlContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         boolean connected = control(request);
         Response response = new Response(request, "success", InterAppUtils.transactionMessage(null, request.getAction(), false));
         response.details.put("connected", String.valueOf(connected));
         service.getProxyRepository().emit(response);
      } catch (Exception e) {
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }

   /**
    * Has the fiscal device do the request's command ("check" connects it where it is not, "reset"
    * forgets its keys); refused for another command or while AADE mode is off. Gives whether it is connected.
    */
   public static boolean control(Request.AadeFimControl request) throws Exception {
      boolean reset = "reset".equals(request.command);
      if (!reset && !"check".equals(request.command)) {
         throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.BAD_REQUEST), request.getAction(), false));
      }
      // The fiscal device is there only while AADE mode is on with an ECR id.
      if (new PosTransactionController().getFiscalProvider() != FiscalProvider.AADE) {
         throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.NOT_FOUND), request.getAction(), false));
      }
      if (reset) {
         new AadeFiscalDeviceManager().reset();
      } else if (!MerchantSettings.getInstance().isFiscalDeviceConnected()) {
         // As the payments screen's check, but here the answer waits for the connection.
         FiscalProviderClient.connect();
      }
      return MerchantSettings.getInstance().isFiscalDeviceConnected();
   }
}
