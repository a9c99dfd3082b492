/*
 * Single-method callback that hands a boolean status to whoever implements it, so a lambda can
 * serve as one.
 */
package com.daltatec.spoc.payapp.mvvm.ui.receipt;

@FunctionalInterface
public interface ReceiptCallback {
    void onResult(boolean status);
}
