/*
 * Callback with a single method, onTouchDetected, taking no arguments.
 */
package com.daltatec.spoc.payapp.mvp.view.views;

public interface OnTouchCallback {
    void onTouchDetected();
}
