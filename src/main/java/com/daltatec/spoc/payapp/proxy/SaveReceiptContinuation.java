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
 * Coroutine body launched by saveReceipt rather than a perform method, holding the SaveReceipt
 * request. Its logic is Java.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$saveReceipt$1", f = "ProxyService.kt", l = 506, m = "invokeSuspend", v = 2)
public final class SaveReceiptContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.SaveReceipt request;


   private static Object[] $scp$B441222ad(ProxyService service, Request.SaveReceipt request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E441222ad(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public SaveReceiptContinuation(ProxyService service, Request.SaveReceipt request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B441222ad(service, request, continuation);
      // The int comes from state[1] and the completion from state[3]; these indices must match the
      // builder's array.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E441222ad(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) new SaveReceiptContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((SaveReceiptContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
         if (transaction == null || transaction.getTransactionId() == null) {
            throw new ProxyService.RequestRefused(InterAppUtils.transactionMessage(new PaymentError(ErrorType.NOT_FOUND), request.getAction(), false));
         }
         // The receipt holds the transaction's details as the details request answers them.
         Response response = new Response(request, "success", InterAppUtils.transactionMessage(null, request.getAction(), false)).putTransaction(transaction);
         response.details.put("receipt", service.getReceiptStore().save(service, transaction.getTransactionId(), response.details));
         service.getProxyRepository().emit(response);
      } catch (Exception e) {
         ProxyService.access$handleFailure(service, request, e);
      }
      return Unit.INSTANCE;
   }
}
