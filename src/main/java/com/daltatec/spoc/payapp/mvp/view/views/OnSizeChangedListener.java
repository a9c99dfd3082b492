/*
 * Callback with one method that receives a width and a height.
 */
package com.daltatec.spoc.payapp.mvp.view.views;

public interface OnSizeChangedListener {
    void onSizeChanged(int width, int height);
}
