package com.daltatec.spoc.payapp.proxy;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.Request;
import kotlin.Unit;

public final class BackgroundRequestCollector<T> implements FlowCollector {
   public final ProxyService service;


   public BackgroundRequestCollector(ProxyService service) {
      this.service = service;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return collectBackgroundRequest((Request) value, continuation);
   }

   /** A request that runs beside the one running (an abort, a check): it runs at once. */
   public final Object collectBackgroundRequest(Request request, Continuation<? super Unit> continuation) {
      ProxyService.access$processRequest(service, request);
      return Unit.INSTANCE;
   }
}
