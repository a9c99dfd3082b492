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

    private static Object[] $scp$B738b0ce9(PaymentsActivity activity, CountdownTimer countdownTimer) {
        // Both fields are set already; nothing else is computed.
        return new Object[0];
    }

    private static void $scp$E738b0ce9(Object target, Object state) {
        // The callback has no fields beyond the two final ones.
    }

    public PaymentsActivity$TimerCallbackImpl(PaymentsActivity activity, CountdownTimer countdownTimer) {
        this.activity = activity;
        this.countdownTimer = countdownTimer;
        // Both fields are final and are assigned before the state is built and attached.
        // They cannot be replaced after construction.
        Object[] state = $scp$B738b0ce9(activity, countdownTimer);
        $scp$E738b0ce9(this, state);
    }

    /** A second passed: nothing to show. */
    @Override
    public void onTick() {
    }

    /** The countdown ended: the timer stops. */
    @Override
    public void onFinish() {
        countdownTimer.cancel();
    }
}
