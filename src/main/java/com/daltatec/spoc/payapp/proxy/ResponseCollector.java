package com.daltatec.spoc.payapp.proxy;

import scp.Loader;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.Response;
import kotlin.Unit;

public final class ResponseCollector<T> implements FlowCollector {
   public final ProxyService service;

   static {
      Loader.l(371483118);
   }

   public ResponseCollector(ProxyService service) {
      this.service = service;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return collectResponse((Response) value, continuation);
   }

   public final native Object collectResponse(Response response, Continuation<? super Unit> continuation);
}
