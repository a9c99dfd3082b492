package com.daltatec.spoc.payapp.proxy;

import scp.Value;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.daltatec.spoc.payapp.R;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Observer;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import unnamed.Amount;
import unnamed.AppContainer;
import unnamed.CardEvent;
import unnamed.CardReadMode;
import unnamed.CommandQueue;
import unnamed.ErrorType;
import unnamed.InterAppUtils;
import unnamed.NetworkUtils;
import unnamed.PaymentError;
import unnamed.PosTransactionController;
import unnamed.Request;
import unnamed.RequestOptions;
import unnamed.Response;
import unnamed.ResultCallback;
import unnamed.UpdateEvent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Coroutine body for performReadCard, holding the ReadCard request. Its create, invoke and
 * invokeSuspend are Java.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performReadCard$1", f = "ProxyService.kt", l = 606, m = "invokeSuspend", v = 2)
public final class ReadCardContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ProxyService service;
   public final Request.ReadCard request;


   private static Object[] $scp$B43d9bd27(ProxyService service, Request.ReadCard request, Continuation continuation) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E43d9bd27(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public ReadCardContinuation(ProxyService service, Request.ReadCard request, Continuation continuation) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B43d9bd27(service, request, continuation);
      // The superclass takes the int in state[1] and the completion in state[3]; keep both indices
      // matched to the builder's array.
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E43d9bd27(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) new ReadCardContinuation(this.service, this.request, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ReadCardContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      if (PaymentsActivity.needsSetUpAgain()) {
         // A reset removed the activated terminal's keys and parameters: as for a sale, the payments screen has the
         // sign-in screen set the terminal up again, and the card is read once the payments screen that then opens has
         // taken the request.
         CommandQueue queue = service.getCommandQueue();
         ProxyService.access$sendRequest(service, queue, false, request);
         new Handler(Looper.getMainLooper()).post(() -> queue.command.observeForever(new Observer<Request>() {
            @Override
            public void onChanged(Request waiting) {
               if (waiting == null) {
                  queue.command.removeObserver(this);
                  readCard();
               }
            }
         }));
      } else {
         readCard();
      }
      return Unit.INSTANCE;
   }

   /** The app's card read (as a refund's): the reader waits, the card's masked number is the answer. */
   private void readCard() {
      try {
         new PosTransactionController().startCardRead(new Amount(0), CardReadMode.CONTACTLESS, 0, null, null, new ResultCallback<CardEvent>() {
            @Override
            public void onLoading(UpdateEvent.Loading<CardEvent> loading) {
            }

            @Override
            public void onSuccess(UpdateEvent.Success<CardEvent> success) {
               if (success.result instanceof CardEvent.RefundCardReadEvent read) {
                  Response response = new Response(request, "success", InterAppUtils.transactionMessage(null, request.getAction(), false));
                  response.details.put("card", read.maskedPan);
                  service.getProxyRepository().emit(response);
               } else if (success.result instanceof CardEvent.ApplicationDataEvent offered) {
                  // No cardholder chooses here: the card is read with the first application it offers.
                  CardReaderDevice.get().selectApplication(offered.applications.get(0).getAid());
               }
            }

            @Override
            public void onFailure(UpdateEvent.Failure<CardEvent> failure) {
               // A card the reader refuses ends the request; the reader stops waiting.
               CardReaderDevice.get().cancel();
               PaymentError error = failure.result.error;
               Response response = new Response(request, "fail", InterAppUtils.transactionMessage(error, request.getAction(), false));
               if (error.message != null) {
                  response.details.put("reason", error.message);
               }
               service.getProxyRepository().emit(response);
            }

            @Override
            public void onConnectionError() {
               CardReaderDevice.get().cancel();
               ProxyService.access$handleFailure(service, request, new ProxyService.RequestRefused(
                  InterAppUtils.transactionMessage(new PaymentError(ErrorType.CONNECTION_ERROR), request.getAction(), false)));
            }
         });
      } catch (Exception e) {
         ProxyService.access$handleFailure(service, request, e);
      }
   }
}
