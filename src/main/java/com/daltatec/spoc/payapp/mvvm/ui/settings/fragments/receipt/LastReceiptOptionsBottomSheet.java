/*
 * Declares no members, so it behaves as a plain DialogFragment.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.receipt;

public class LastReceiptOptionsBottomSheet extends androidx.fragment.app.DialogFragment {
}
