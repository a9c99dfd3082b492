package com.daltatec.spoc.payapp.proxy;


import unnamed.Request;
import unnamed.TimerCallback;

/**
 * Timer callback for one AwakeLock request. Unlike BackgroundRequestTask, it keeps no
 * CountdownTimer.
 */
public final class AwakeLockTask implements TimerCallback {
   public final ProxyService service;
   public final Request.AwakeLock request;


   private static Object[] $scp$B93281302(ProxyService service, Request.AwakeLock request) {
      return new Object[0];
   }

   private static void $scp$E93281302(Object instance, Object state) {
   }

   public AwakeLockTask(ProxyService service, Request.AwakeLock request) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B93281302(service, request);
      $scp$E93281302(this, state);
   }

   @Override
   public void onTick() {
      throw new UnsupportedOperationException("The awake lock comes with its job");
   }

   @Override
   public void onFinish() {
      throw new UnsupportedOperationException("The awake lock comes with its job");
   }
}
