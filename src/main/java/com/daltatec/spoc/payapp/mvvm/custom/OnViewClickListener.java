/*
 * Callback with one method that receives the View that was clicked.
 */
package com.daltatec.spoc.payapp.mvvm.custom;

import android.view.View;

public interface OnViewClickListener {

    void onViewClicked(View view);
}
