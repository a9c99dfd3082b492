/*
 * Answers a Transactions request with the first page of the history, online and offline, listed in
 * one response. The presenter's task reports through callbacks. Content is turned into a success
 * response by list, a 204 error becomes an empty list with count 0, and any other error becomes a
 * fail response with SERVER_ERROR plus the server's message when there is one. The body only
 * starts the task and returns, so the answer comes whenever a callback runs, with the 60-second
 * timeout counting until then.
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
import unnamed.RecentTransactionsPresenter;
import unnamed.Selectable;
import unnamed.TaskResult;
import unnamed.TransactionError2;
import unnamed.TransactionRequest;
import unnamed.TransactionViewModel;
import unnamed.Request;
import unnamed.RequestOptions;
import unnamed.Response;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performGetTransactions$$inlined$perform$1", f = "ProxyService.kt", l = 779, m = "invokeSuspend", v = 2)
public final class TransactionsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * 0 before the run, 1 after, so a second resume is rejected.
    */
   public int label;
   /**
    * These three fields start at null, null and 0 unless the finisher sets them; no Java
    * constructor writes them.
    */
   public Object savedValue;
   public Object savedOwner;
   public int step;
   /**
    * request and transactions are the same object, and so are service and owner, as
    * performGetTransactions passes them.
    */
   public final Request request;
   public final ProxyService service;
   public final ProxyService owner;
   public final Request.Transactions transactions;


   private static Object[] $scp$B7c6243a9(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.Transactions transactions) {
      // The lambda's arity (two: scope and continuation) and its completion, where the constructor reads them.
      Object[] state = new Object[4];
      state[1] = new Value(2);
      state[3] = continuation;
      return state;
   }

   private static void $scp$E7c6243a9(Object instance, Object state) {
      // The fields are set in the constructor; nothing else is attached.
   }

   public TransactionsContinuation(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.Transactions transactions) {
      this.request = request;
      this.service = service;
      this.owner = owner;
      this.transactions = transactions;
      Object[] state = $scp$B7c6243a9(request, service, continuation, owner, transactions);
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E7c6243a9(this, state);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // All four values go into the copy with the new completion.
      return (Continuation) new TransactionsContinuation(this.request, this.service, (Continuation) completion, this.owner, this.transactions);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((TransactionsContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label != 0) {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      label = 1;
      try {
         // The history's list (its first page): each transaction as its row reads; none is an empty list.
         RecentTransactionsPresenter.create().getRecentTransactions(new TransactionRequest(TransactionRequest.Mode.ONLINE_AND_OFFLINE, false, null, 0))
            .onContent(content -> service.getProxyRepository().emit(
               list(((TaskResult.Transactions) content.getData()).transactions)))
            .onError(error -> {
               // Null error data counts as a plain failure, with no message appended.
               TransactionError2 failure = (TransactionError2) error.getData();
               // HTTP 204 means No Content, so it answers success with count 0. Any other error
               // with message "timeout" gives the SERVER_ERROR text followed by ": timeout".
               service.getProxyRepository().emit(failure != null && failure.status == 204 ? list(java.util.List.of())
                  : new Response(transactions, "fail", InterAppUtils.transactionDetailsMessage(new PaymentError(ErrorType.SERVER_ERROR))
                     + (failure != null && failure.message != null ? ": " + failure.message : "")));
            })
            .start();
      } catch (Exception e) {
         // Catches only what start and the chain throw at once; exceptions inside the later
         // callbacks are not caught here.
         ProxyService.access$handleFailure(service, transactions, e);
      }
      return Unit.INSTANCE;
   }

   /** The response listing the transactions: their count, then each one's type, amount, status and id. */
   private Response list(java.util.List<? extends Selectable> list) {
      // Worded by transactionDetailsMessage, as the Details answer is.
      Response response = new Response(transactions, "success", InterAppUtils.transactionDetailsMessage(null));
      // Only History rows are numbered, so other Selectable entries take no number.
      int count = 0;
      for (Selectable selectable : list) {
         if (selectable instanceof Selectable.History history) {
            TransactionViewModel row = history.getData();
            count++;
            // A row with typeLabel "Sale", title "Visa", amountText "10.00", status text
            // "Approved" and id "abc" gives transaction1 = "Sale Visa, 10.00, Approved, abc". A
            // null typeLabel drops the first word, and a status resource of 0 drops the status
            // part.
            response.details.put("transaction" + count, (row.typeLabel != null ? row.typeLabel + " " + row.title : row.title)
               + ", " + row.amountText + (row.statusTextRes != 0 ? ", " + service.getString(row.statusTextRes) : "")
               + ", " + row.transaction.getTransactionId());
         }
      }
      // Written last; an empty list gives count 0 and no transaction keys.
      response.details.put("count", String.valueOf(count));
      return response;
   }
}
