/*
 * Lists the card's loyalty vouchers as radio buttons after a first "none" option, each button
 * carrying its voucher, or null for none, as its tag. onCreateView builds the options from the
 * shared session's loyalty data and preselects the first one. On continue it writes the chosen
 * voucher's amount and code into the shared SessionTransactionData and resumes the transaction
 * with the controller's read reference. With none chosen, the redemption becomes 0 and the code
 * null.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.LoyaltyData;
import unnamed.PaymentSession;
import unnamed.PaymentsViewModel;
import unnamed.SessionTransactionData;

/**
 * The vouchers the card holds in the terminal's loyalty program: the cardholder chooses one, whose
 * amount it pays of the sale, or none, and the sale goes on.
 */
public class CtapVoucherSelectionFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.voucher_selection, container, false);
        PaymentsViewModel viewModel = ((PaymentsActivity) requireActivity()).viewModel;
        SessionTransactionData data = PaymentSession.getInstance().getData();
        RadioGroup options = view.findViewById(R.id.voucherGroup);
        // The none option is added before any voucher, so it is child 0 and the check below
        // preselects it.
        addOption(options, null, getString(R.string.voucher_none));
        for (LoyaltyData.Voucher voucher : data.loyaltyData.vouchers) {
            addOption(options, voucher, getString(R.string.voucher_option, voucher.description, viewModel.formatMinorUnits(voucher.amount)));
        }
        options.check(options.getChildAt(0).getId());
        view.findViewById(R.id.voucherContinueButton).setOnClickListener(v -> {
            // A disabled button takes no more taps, so the transaction is resumed once per view.
            v.setEnabled(false);
            // The checked button's tag is the voucher it was built with, so null here means the
            // none option.
            LoyaltyData.Voucher voucher = (LoyaltyData.Voucher) options.findViewById(options.getCheckedRadioButtonId()).getTag();
            data.loyaltyRedemption = voucher != null ? voucher.amount : 0L;
            data.voucherCode = voucher != null ? voucher.code : null;
            viewModel.sendOrResume(viewModel.getController().getReadReference());
        });
        return view;
    }

    /** An option of the voucher (null for none), which its tag holds. */
    private static void addOption(RadioGroup options, LoyaltyData.Voucher voucher, String label) {
        RadioButton option = new RadioButton(options.getContext());
        // A generated id is needed because RadioGroup checks and reports its buttons by id.
        option.setId(View.generateViewId());
        option.setTag(voucher);
        option.setText(label);
        options.addView(option);
    }
}
