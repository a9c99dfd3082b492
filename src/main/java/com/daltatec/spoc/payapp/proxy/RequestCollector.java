package com.daltatec.spoc.payapp.proxy;

import scp.Loader;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.Request;
import kotlin.Unit;

public final class RequestCollector<T> implements FlowCollector {
   public final ProxyService service;

   static {
      Loader.l(-2071518510);
   }

   public RequestCollector(ProxyService service) {
      this.service = service;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return collectRequest((Request) value, continuation);
   }

   public final native Object collectRequest(Request request, Continuation<? super Unit> continuation);
}
