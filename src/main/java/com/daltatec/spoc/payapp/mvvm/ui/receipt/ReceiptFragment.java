package com.daltatec.spoc.payapp.mvvm.ui.receipt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AppContainer;
import unnamed.RequestOptions;
import unnamed.TransactionController;
import unnamed.rph;

/**
 * The transaction's result as the transaction controller tells it: approved (its completion text,
 * the card and the authorisation code), declined or failed (the title and message of its error),
 * or cancelled; its button starts the next sale at the checkout.
 */
public class ReceiptFragment extends androidx.fragment.app.Fragment {
    public dagger.Lazy<rph> rphLazy;
    public rph rph;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt, container, false);
        Context context = requireContext();
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        TransactionController controller = TransactionController.getInstance();
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        Integer state = controller.getStateLiveData().getValue();
        TextView title = view.findViewById(R.id.resultTitle);
        TextView message = view.findViewById(R.id.resultMessage);
        if (state != null && state == 5) {
            title.setText(controller.getCompletionText(context));
            ((TextView) view.findViewById(R.id.resultAuthCode)).setText(getString(R.string.receipt_auth_code, transaction.getAuthCode()));
        } else {
            title.setText(state != null && state == 4 ? controller.getRefusedText(context) : controller.getDisplayName(context));
            message.setText(controller.getErrorMessage(context));
        }
        if (transaction.getAccountNumber() != null) {
            ((TextView) view.findViewById(R.id.resultCard)).setText(getString(R.string.receipt_card, transaction.getAccountNumber()));
        }
        ((TextView) view.findViewById(R.id.resultAmount)).setText(activity.viewModel.buildAmountText());
        view.findViewById(R.id.newSaleButton).setOnClickListener(v -> {
            activity.viewModel.reset();
            controller.startSaleWithMode(0);
            activity.getFragmentNavigator().popToRoot();
        });
        return view;
    }
}
