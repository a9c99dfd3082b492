/*
 * Callback receiving the current OTP text and whether it is complete.
 */
package com.daltatec.spoc.payapp.mvvm.custom;

public interface OnOtpChangeListener {
    void onOtpChanged(String otp, boolean isComplete);
}
