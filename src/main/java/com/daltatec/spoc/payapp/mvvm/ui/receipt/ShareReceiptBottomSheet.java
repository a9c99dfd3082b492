/*
 * The share button calls share. share builds the accompanying text (trade name, amount,
 * transaction id), then runs save on the customer copy inside the view model's runOperation. A
 * saved file is wrapped in a FileProvider URI under the package name plus ".receipts" and offered
 * through a chooser. The message line reports either outcome.
 */
package com.daltatec.spoc.payapp.mvvm.ui.receipt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.AppContainer;
import unnamed.ErrorCode;
import unnamed.OperationResult;
import unnamed.PaymentError;
import unnamed.PosTransactionController;
import unnamed.ScreenOwner;

/**
 * The result screen's share sheet (AppNavigator.showShareOptions, IS_SHARE_ARG): the customer's copy
 * of the transaction's receipt, as the receipt renders it (PosTransactionController.renderReceipt),
 * saved as an image in the app's cache and handed to the app the user picks, with the sale in a line.
 */
public class ShareReceiptBottomSheet extends androidx.fragment.app.DialogFragment implements ScreenOwner {
    /** Argument key: true when the sheet opens to share the receipt. */
    public static final String IS_SHARE_ARG = "IS_SHARE_ARG";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_receipt_sheet, container, false);
        TextView message = view.findViewById(R.id.shareReceiptMessage);
        // The message view is passed into share rather than kept as a field, so each click's
        // callbacks write to the view that was clicked.
        view.findViewById(R.id.shareReceiptButton).setOnClickListener(v -> share(message));
        view.findViewById(R.id.closeShareReceiptButton).setOnClickListener(v -> dismiss());
        return view;
    }

    private void share(TextView message) {
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        PosTransactionController controller = (PosTransactionController) activity.viewModel.getController();
        String transactionId = AppContainer.getInstance().getPaymentProcessor().getTransaction().getTransactionId();
        // The text is built before the operation starts, so it reflects the amount and transaction
        // at the moment of the click.
        String text = getString(R.string.share_receipt_text, controller.getPreferences().getTradeName(),
            activity.viewModel.buildAmountText(), transactionId);
        // FileProvider.getUriForFile throws if this cache folder is not among the paths configured
        // for the ".receipts" authority.
        File folder = new File(activity.getCacheDir(), "receipts");
        // false renders the customer's copy; the bitmap is saved inside the operation, not on the
        // click itself.
        activity.viewModel.runOperation(this, () -> save(controller.renderReceipt(false), folder, transactionId))
            .onSuccess(saved -> {
                Context context = requireContext();
                // Without FLAG_GRANT_READ_URI_PERMISSION the receiving app could not read the
                // content URI, since the file lives in this app's private cache.
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".receipts", saved.getValue()))
                    .putExtra(Intent.EXTRA_TEXT, text)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                message.setText(R.string.receipt_shared);
                // The chooser opens after the message is set, so returning from the picked app
                // leaves "shared" showing, even if the user backed out.
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            })
            .onFailure(failure -> message.setText(R.string.receipt_not_shared))
            .start();
    }

    /** Saves the receipt as a PNG named after the transaction in the folder. */
    private static OperationResult<File> save(Bitmap receipt, File folder, String transactionId) {
        // Every character outside letters, digits and hyphens becomes an underscore, so "AB 12/3"
        // gives "receipt-AB_12_3.png". A null id gives "receipt-null.png", and the same id
        // overwrites its earlier file.
        File file = new File(folder, "receipt-" + String.valueOf(transactionId).replaceAll("[^A-Za-z0-9-]", "_") + ".png");
        // The folder is created only when missing; if it cannot be made, a Failure is returned
        // instead of an exception.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.UNEXPECTED, "No folder for the receipts"));
        }
        // The stream closes on both paths; PNG is lossless, so the quality of 100 has no effect on
        // the output.
        try (OutputStream out = new FileOutputStream(file)) {
            receipt.compress(Bitmap.CompressFormat.PNG, 100, out);
            return new OperationResult.Success<>(file);
        } catch (IOException e) {
            // An IOException from opening or writing the file, including a missing file, becomes a
            // Failure carrying its message.
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.UNEXPECTED, e.getMessage()));
        }
    }
}
