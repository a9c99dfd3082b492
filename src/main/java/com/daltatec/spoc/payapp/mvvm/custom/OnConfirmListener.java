/*
 * Callback with a single method, onConfirm, taking no arguments.
 */
package com.daltatec.spoc.payapp.mvvm.custom;

public interface OnConfirmListener {
    void onConfirm();
}
