/*
 * Declares no members, so it behaves as a plain DialogFragment.
 */
package com.daltatec.spoc.payapp.mvvm.ui.receipt;

public class SendReceiptBottomSheet extends androidx.fragment.app.DialogFragment {
}
