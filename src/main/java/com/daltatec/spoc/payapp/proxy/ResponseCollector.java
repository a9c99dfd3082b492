/*
 * Takes each response from the responses flow and passes it to the service's handleResponse, which
 * ends or advances the request queue. A ResponseEmitContinuation is reused when the caller's
 * continuation was made for this collector; otherwise a new one wraps the caller's. It records the
 * collector and the response. handleResponse is then called directly, and Unit is returned without
 * suspending.
 */
package com.daltatec.spoc.payapp.proxy;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.Response;
import kotlin.Unit;

public final class ResponseCollector<T> implements FlowCollector {
   public final ProxyService service;


   public ResponseCollector(ProxyService service) {
      this.service = service;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return collectResponse((Response) value, continuation);
   }

   /** A response the service made: it goes to the apps (ResponseEmitContinuation keeps the emit's state). */
   public final Object collectResponse(Response response, Continuation<? super Unit> continuation) {
      // Reused only when it belongs to this collector; a continuation from another collector is
      // wrapped instead.
      ResponseEmitContinuation state = continuation instanceof ResponseEmitContinuation emit && emit.responseCollector == this
         ? emit : new ResponseEmitContinuation(this, continuation);
      state.L$0 = this;
      state.L$1 = response;
      ProxyService.access$handleResponse(service, response);
      return Unit.INSTANCE;
   }
}
