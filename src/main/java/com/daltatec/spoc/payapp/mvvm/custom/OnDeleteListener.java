/*
 * Callback with a single method, onDelete, taking no arguments.
 */
package com.daltatec.spoc.payapp.mvvm.custom;

public interface OnDeleteListener {
    void onDelete();
}
