/*
 * A dialog with three buttons: the merchant copy, the customer copy and close. Each print button
 * renders the chosen copy through the activity's controller and prints it inside the view model's
 * runOperation, then writes the outcome into the sheet's message line.
 */
package com.daltatec.spoc.payapp.mvvm.ui.receipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.PosTransactionController;
import unnamed.ReceiptPrinter;
import unnamed.ScreenOwner;

/**
 * The result screen's print sheet (AppNavigator.showPrintReceiptSheet): prints the merchant's or the
 * customer's copy of the transaction's receipt (PosTransactionController.renderReceipt,
 * ReceiptPrinter.printBitmap) on the terminal's printer; a printer that cannot print says why.
 */
public class PrintReceiptBottomSheet extends androidx.fragment.app.DialogFragment implements ScreenOwner {
    /**
     * Set in onCreateView and written only by print's callbacks, so a print can only start once
     * the view exists.
     */
    private TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.print_receipt_sheet, container, false);
        message = view.findViewById(R.id.printReceiptMessage);
        view.findViewById(R.id.printMerchantCopyButton).setOnClickListener(v -> print(true));
        view.findViewById(R.id.printCustomerCopyButton).setOnClickListener(v -> print(false));
        view.findViewById(R.id.closePrintReceiptButton).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * The flag picks both the copy that renders (true for the merchant's, false for the
     * customer's) and the success text. The host must be a PaymentsActivity whose controller is a
     * PosTransactionController, or the casts throw.
     */
    private void print(boolean merchantCopy) {
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        PosTransactionController controller = (PosTransactionController) activity.viewModel.getController();
        // Nothing runs until start(); a failure's value is turned into the printer's own
        // explanation for the message line.
        activity.viewModel.runOperation(this, () -> ReceiptPrinter.printBitmap(controller.renderReceipt(merchantCopy)))
            .onSuccess(printed -> message.setText(merchantCopy ? R.string.merchant_copy_printed : R.string.customer_copy_printed))
            .onFailure(failure -> message.setText(ReceiptPrinter.printerMessage(activity, failure.getValue())))
            .start();
    }
}
