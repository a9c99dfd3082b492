package com.daltatec.spoc.payapp.mvvm.ui.payments;

import scp.Loader;

import unnamed.CountdownTimer;
import unnamed.TimerCallback;

public class PaymentsActivity$TimerCallbackImpl implements TimerCallback {
    public final PaymentsActivity activity;
    public final CountdownTimer countdownTimer;

    static {
        Loader.l(-1474331287);
    }

    private static native Object[] $scp$B738b0ce9(PaymentsActivity activity, CountdownTimer countdownTimer);

    private static native void $scp$E738b0ce9(Object target, Object state);

    public PaymentsActivity$TimerCallbackImpl(PaymentsActivity activity, CountdownTimer countdownTimer) {
        this.activity = activity;
        this.countdownTimer = countdownTimer;
        // Both fields are final and are assigned before the native state is built and attached.
        // They cannot be replaced after construction.
        Object[] state = $scp$B738b0ce9(activity, countdownTimer);
        $scp$E738b0ce9(this, state);
    }

    @Override
    public native void onTick();

    @Override
    public native void onFinish();
}
