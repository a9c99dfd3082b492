package com.daltatec.spoc.payapp.mvvm.ui.receipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;

import unnamed.PrintDialogListener;

/**
 * The receipt's print dialog: opened to print (IS_PRINT_ARG true) it asks whether to print the
 * receipt; else it says why the receipt did not print (MESSAGE_ARG) and offers to reprint. The
 * screen that opened it (a PrintDialogListener) hears that it is ready and hands it the callback
 * that hears the answer.
 */
public class PrintDialogFragment extends androidx.fragment.app.DialogFragment {
    /** Argument key: true when the dialog is opened to print the receipt. */
    public static final String IS_PRINT_ARG = "isPrint";
    /** Argument key: why the receipt did not print. */
    public static final String MESSAGE_ARG = "message";

    private ReceiptCallback callback;

    /** A dialog that asks to print (isPrint), or tells the message and offers to reprint. */
    public static PrintDialogFragment newInstance(boolean isPrint, String message) {
        PrintDialogFragment dialog = new PrintDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_PRINT_ARG, isPrint);
        args.putString(MESSAGE_ARG, message);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(ReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.print_dialog, container, false);
        boolean isPrint = requireArguments().getBoolean(IS_PRINT_ARG);
        ((TextView) view.findViewById(R.id.printDialogMessage)).setText(isPrint ? getString(R.string.print_receipt_prompt)
            : requireArguments().getString(MESSAGE_ARG));
        TextView confirm = view.findViewById(R.id.printDialogConfirm);
        TextView cancel = view.findViewById(R.id.printDialogCancel);
        confirm.setText(isPrint ? R.string.print : R.string.reprint);
        cancel.setText(isPrint ? R.string.no_receipt : R.string.cancel);
        confirm.setOnClickListener(v -> answer(true));
        cancel.setOnClickListener(v -> answer(false));
        ((PrintDialogListener) getParentFragment()).onPrintDialogReady(this);
        return view;
    }

    private void answer(boolean print) {
        dismiss();
        if (callback != null) {
            callback.onResult(print);
        }
    }
}
