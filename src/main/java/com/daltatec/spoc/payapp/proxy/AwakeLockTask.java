package com.daltatec.spoc.payapp.proxy;

import scp.Loader;

import unnamed.Request;
import unnamed.TimerCallback;

/**
 * Timer callback for one AwakeLock request. Unlike BackgroundRequestTask, it keeps no
 * CountdownTimer, and both callbacks are native.
 */
public final class AwakeLockTask implements TimerCallback {
   public final ProxyService service;
   public final Request.AwakeLock request;

   static {
      Loader.l(1624103912);
   }

   private static native Object[] $scp$B93281302(ProxyService service, Request.AwakeLock request);

   private static native void $scp$E93281302(Object instance, Object state);

   public AwakeLockTask(ProxyService service, Request.AwakeLock request) {
      this.service = service;
      this.request = request;
      Object[] state = $scp$B93281302(service, request);
      $scp$E93281302(this, state);
   }

   @Override
   public native void onTick();

   @Override
   public native void onFinish();
}
