/*
 * Receives each protocol type the proxy repository publishes and writes it into the service's
 * shared Status, replacing the previous one. CollectProtocolTypeContinuation collects with it for
 * as long as the service's job lives.
 */
package com.daltatec.spoc.payapp.proxy;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.ProtocolType;
import kotlin.Unit;

public final class ProtocolTypeCollector<T> implements FlowCollector {
   public final ProxyService service;


   public ProtocolTypeCollector(ProxyService service) {
      this.service = service;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      // The cast assumes the protocolType flow carries ProtocolType values.
      return collectProtocolType((ProtocolType) value, continuation);
   }

   /** The protocol the sending app speaks, kept with the service's status. */
   public final Object collectProtocolType(ProtocolType type, Continuation<? super Unit> continuation) {
      // Written without the service's lock, unlike status.current.
      ProxyService.access$getStatus(service).protocolType = type;
      return Unit.INSTANCE;
   }
}
