/*
 * Callback receiving the CustomSettingItem that changed and its checked state.
 */
package com.daltatec.spoc.payapp.mvvm.custom;

public interface OnSettingCheckedListener {

    void onSettingChecked(CustomSettingItem item, boolean isChecked);
}
