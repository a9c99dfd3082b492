/*
 * Callback receiving the CustomCheckBoxInputView that changed and its checked state.
 */
package com.daltatec.spoc.payapp.mvvm.custom;

public interface OnCheckedChangeListener {

        void onCheckedChanged(CustomCheckBoxInputView view, boolean isChecked);

}
