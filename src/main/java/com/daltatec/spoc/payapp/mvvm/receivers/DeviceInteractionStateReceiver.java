/*
 * Turns screen broadcasts into a stored screen state: screen off is written as "screenOff", and
 * screen on or user present as "screenOn", into the DeviceStateStore that b() returns. Any other
 * action leaves the state unchanged.
 */
package com.daltatec.spoc.payapp.mvvm.receivers;

import android.content.Context;
import android.content.Intent;

import unnamed.InjectedBroadcastReceiver;
import unnamed.DeviceStateStore;

public final class DeviceInteractionStateReceiver extends InjectedBroadcastReceiver {

    public DeviceStateStore stateReporter;

    public final DeviceStateStore b() {
        return stateReporter;
    }

    /** Keeps whether the screen is on or off, as the device's screen broadcasts say. */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            b().setScreenState("screenOff");
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            b().setScreenState("screenOn");
        }
    }
}
