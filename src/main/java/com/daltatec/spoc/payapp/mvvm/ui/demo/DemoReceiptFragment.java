package com.daltatec.spoc.payapp.mvvm.ui.demo;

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
import unnamed.BaseActivity;
import unnamed.fp0;
import unnamed.ji4;

/**
 * A demo sale's result (PaymentsViewModel.runDemoTransaction, PaymentsActivity.showDemoResult): no
 * back end authorised it; it shows processing, then its completion once the demo's success comes,
 * when the sale is kept for the demo history (ji4). Its buttons start the next sale and open the
 * demo history.
 */
public class DemoReceiptFragment extends androidx.fragment.app.Fragment {
    public ji4 ji4;
    private boolean kept;

    /** The graph's fragment component sets the members (xi4, ni4), as Hilt's fragment base does on attach. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((fp0) ((BaseActivity<?, ?, ?>) context).component.d().fragment(this).build()).z(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demo_receipt, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        TransactionController controller = TransactionController.getInstance();
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        String amount = activity.viewModel.buildAmountText().toString();
        String card = transaction.getAccountNumber();
        ((TextView) view.findViewById(R.id.demoReceiptAmount)).setText(amount);
        if (card != null) {
            ((TextView) view.findViewById(R.id.demoReceiptCard)).setText(getString(R.string.receipt_card, card));
        }
        TextView title = view.findViewById(R.id.demoReceiptTitle);
        controller.getStateLiveData().observe(getViewLifecycleOwner(), state -> {
            if (state != null && state == 5) {
                title.setText(controller.getCompletionText(requireContext()));
                if (!kept) {
                    kept = true;
                    ji4.keepDemoSale(amount, card);
                }
            } else {
                title.setText(controller.getWaitText(requireContext()));
            }
        });
        view.findViewById(R.id.newSaleButton).setOnClickListener(v -> {
            activity.viewModel.reset();
            controller.startSaleWithMode(0);
            activity.getFragmentNavigator().popToRoot();
        });
        view.findViewById(R.id.demoHistoryButton).setOnClickListener(v -> activity.getFragmentNavigator().navigateToDemoHistory());
        return view;
    }
}
