package com.daltatec.spoc.payapp.proxy;

import scp.Loader;
import scp.Value;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.Request;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * The third body built from the inlined perform helper, here for performResendAll. It holds the
 * generic request, the ResendAll request, and both service and owner.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.proxy.ProxyService$performResendAll$$inlined$perform$1", f = "ProxyService.kt", l = 779, m = "invokeSuspend", v = 2)
public final class ResendAllContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   /**
    * savedValue, savedOwner and step begin as null, null and 0; no Java code here changes them.
    */
   public Object savedValue;
   public Object savedOwner;
   public int step;
   public final Request request;
   public final ProxyService service;
   public final ProxyService owner;
   public final Request.ResendAll resendAll;

   static {
      Loader.l(-737413625);
   }

   private static native Object[] $scp$B7ca8b8f0(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.ResendAll resendAll);

   private static native void $scp$E7ca8b8f0(Object instance, Object state);

   public ResendAllContinuation(Request request, ProxyService service, Continuation continuation, ProxyService owner, Request.ResendAll resendAll) {
      this.request = request;
      this.service = service;
      this.owner = owner;
      this.resendAll = resendAll;
      Object[] state = $scp$B7ca8b8f0(request, service, continuation, owner, resendAll);
      // As in the other helper-built bodies, the int comes from state[1] and the completion from
      // state[3].
      super(((Value) state[1]).i, (Continuation) state[3]);
      $scp$E7ca8b8f0(this, state);
   }

   @Override
   public final native Continuation<Unit> create(Object value, Continuation<?> completion);

   @Override
   public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

   @Override
   public final native Object invokeSuspend(Object result);
}
