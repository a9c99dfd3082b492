/*
 * Callback receiving the CustomButtonSelection that changed and its selected state.
 */
package com.daltatec.spoc.payapp.mvvm.custom;

public interface OnSelectionChangedListener {

    void onSelectionChanged(CustomButtonSelection button, boolean isSelected);
}
