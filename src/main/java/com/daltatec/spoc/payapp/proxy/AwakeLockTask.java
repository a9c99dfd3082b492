package com.daltatec.spoc.payapp.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.daltatec.spoc.payapp.application.BaseApp;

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

   /** A second of the awake time passed: the screen stays on. */
   @Override
   public void onTick() {
   }

   /** The awake time ran out: the screen showing is let go, to turn off and lock as it would. */
   @Override
   public void onFinish() {
      new Handler(Looper.getMainLooper()).post(() -> {
         Activity activity = currentActivity(service);
         if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            service.getScreenLockManager().lock(activity);
         }
      });
   }

   /** The activity showing, as the app's activity tracker has it; null when none. */
   public static Activity currentActivity(ProxyService service) {
      unnamed.AppLifecycleObserver tracker = ((BaseApp) service.getApplicationContext()).getActivityTracker();
      java.lang.ref.WeakReference<Activity> current = tracker == null ? null : tracker.getCurrentActivity();
      return current == null ? null : current.get();
   }

   /** Whether the activity keeps the screen on. */
   public static boolean isKeptOn(Activity activity) {
      return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
   }
}
