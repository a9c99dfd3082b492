package com.daltatec.spoc.payapp.proxy;

import scp.Loader;

import unnamed.CountdownTimer;
import unnamed.Request;
import unnamed.TimerCallback;

/**
 * Timer callback for one request. It keeps the same service, timer and request triple that
 * handleTimeout takes, and both tick and finish are native.
 */
public final class BackgroundRequestTask implements TimerCallback {
   public final ProxyService service;
   public final CountdownTimer timer;
   public final Request request;

   static {
      Loader.l(-667629891);
   }

   private static native Object[] $scp$B2fae6a25(ProxyService service, CountdownTimer timer, Request request);

   private static native void $scp$E2fae6a25(Object instance, Object state);

   public BackgroundRequestTask(ProxyService service, CountdownTimer timer, Request request) {
      this.service = service;
      this.timer = timer;
      this.request = request;
      Object[] state = $scp$B2fae6a25(service, timer, request);
      $scp$E2fae6a25(this, state);
   }

   @Override
   public native void onTick();

   @Override
   public native void onFinish();
}
