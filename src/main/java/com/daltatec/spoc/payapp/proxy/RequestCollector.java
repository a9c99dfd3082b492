package com.daltatec.spoc.payapp.proxy;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.Request;
import kotlin.Unit;

public final class RequestCollector<T> implements FlowCollector {
   public final ProxyService service;


   public RequestCollector(ProxyService service) {
      this.service = service;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return collectRequest((Request) value, continuation);
   }

   /** An app's request: the service takes it, or keeps it in line behind the one running. */
   public final Object collectRequest(Request request, Continuation<? super Unit> continuation) {
      ProxyService.access$handleRequest(service, request);
      return Unit.INSTANCE;
   }
}
