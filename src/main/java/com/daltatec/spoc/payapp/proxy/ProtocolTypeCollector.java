package com.daltatec.spoc.payapp.proxy;

import scp.Loader;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.ProtocolType;
import kotlin.Unit;

public final class ProtocolTypeCollector<T> implements FlowCollector {
   public final ProxyService service;

   static {
      Loader.l(-1959755397);
   }

   public ProtocolTypeCollector(ProxyService service) {
      this.service = service;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return collectProtocolType((ProtocolType) value, continuation);
   }

   public final native Object collectProtocolType(ProtocolType type, Continuation<? super Unit> continuation);
}
