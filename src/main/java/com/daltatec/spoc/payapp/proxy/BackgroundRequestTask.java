package com.daltatec.spoc.payapp.proxy;


import unnamed.CountdownTimer;
import unnamed.Request;
import unnamed.TimerCallback;

/**
 * Timer callback for one request. It keeps the same service, timer and request triple that
 * handleTimeout takes; its finish is the request's timeout.
 */
public final class BackgroundRequestTask implements TimerCallback {
   public final ProxyService service;
   public final CountdownTimer timer;
   public final Request request;


   private static Object[] $scp$B2fae6a25(ProxyService service, CountdownTimer timer, Request request) {
      // The three fields are set already; nothing else is computed.
      return new Object[0];
   }

   private static void $scp$E2fae6a25(Object instance, Object state) {
   }

   public BackgroundRequestTask(ProxyService service, CountdownTimer timer, Request request) {
      this.service = service;
      this.timer = timer;
      this.request = request;
      Object[] state = $scp$B2fae6a25(service, timer, request);
      $scp$E2fae6a25(this, state);
   }

   /** A second passed while the request runs: nothing to tell. */
   @Override
   public void onTick() {
   }

   /** The request's time ran out: it is answered as timed out. */
   @Override
   public void onFinish() {
      ProxyService.access$handleTimeout(service, timer, request);
   }
}
