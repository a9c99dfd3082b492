package com.daltatec.spoc.payapp.proxy;

import scp.Loader;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.Request;
import kotlin.Unit;

public final class BackgroundRequestCollector<T> implements FlowCollector {
   public final ProxyService service;

   static {
      Loader.l(1904741201);
   }

   public BackgroundRequestCollector(ProxyService service) {
      this.service = service;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return collectBackgroundRequest((Request) value, continuation);
   }

   public final native Object collectBackgroundRequest(Request request, Continuation<? super Unit> continuation);
}
