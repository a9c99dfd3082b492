/*
 * Callback receiving one key, as a String, for each press.
 */
package com.daltatec.spoc.payapp.mvvm.custom;

public interface OnKeyPressListener {
    void onKeyPressed(String key);
}
