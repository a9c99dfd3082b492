/*
 * Holds the collector and the response of a ResponseCollector.collectResponse call so that the
 * call can be resumed. Resuming sets the sign bit of label and calls collectResponse again with
 * the stored response and itself. collectResponse recognises it and reuses it.
 */
package com.daltatec.spoc.payapp.proxy;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resume state for ResponseCollector.emit. Unlike the lambda bodies, it needs no builder,
 * only the caller's continuation.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$collectResponses$1$1", f = "ProxyService.kt", l = 232, m = "emit", v = 2)
public final class ResponseEmitContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public int label;
   public final ResponseCollector responseCollector;


   public ResponseEmitContinuation(ResponseCollector responseCollector, Continuation continuation) {
      this.responseCollector = responseCollector;
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The top bit is set on each resume; collectResponse itself does not read label.
      label |= Integer.MIN_VALUE;
      return responseCollector.collectResponse((unnamed.Response) L$1, this);
   }
}
