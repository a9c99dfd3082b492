/*
 * Reads the offer from the arguments under OFFER_ARG, where toArguments stores it. It formats the
 * local amount, the foreign amount and the rate, and labels each button with the amount that
 * button would charge. Both buttons call answer, which first closes this screen and then gives the
 * offer and the cardholder's choice to the activity's currencyOfferController. requireArguments
 * throws if the fragment was opened with no arguments.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.Currency;
import java.util.Locale;

import unnamed.AmountFormatter;
import unnamed.PaymentsViewModel;

/**
 * The currency conversion offer for a card of another currency: the amount in the terminal's
 * currency, the amount in the card's and the rate. The cardholder pays in either; the screen then
 * closes and the card's read goes on (CurrencyOfferController).
 */
public class DynamicCurrencyConversionSelectionFragment extends androidx.fragment.app.Fragment {
    /**
     * Assigned by c.a; its type, d.c, builds a d from an offer model.
     */
    public d.c c;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dcc_selection, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        PaymentsViewModel viewModel = activity.viewModel;
        DynamicCurrencyConversionOfferModel offer =
            (DynamicCurrencyConversionOfferModel) requireArguments().getSerializable(DynamicCurrencyConversionOfferModel.OFFER_ARG);
        // The preferences' locale formats the foreign amount, so both amounts follow the
        // terminal's number style.
        Locale locale = viewModel.getController().getPreferences().getLocale();
        Currency local = viewModel.getController().getPreferences().getCurrency();
        Currency foreign = AmountFormatter.currencyOf(offer.currencyCode);
        CharSequence localAmount = viewModel.buildAmountText();
        // toPlainString avoids exponent notation before formatting, so an amount of 1E+2 is passed
        // as "100".
        CharSequence foreignAmount = AmountFormatter.formatAmount(offer.amount.toPlainString(), locale, foreign);
        ((TextView) view.findViewById(R.id.dccLocalAmount)).setText(localAmount);
        ((TextView) view.findViewById(R.id.dccOfferAmount)).setText(foreignAmount);
        ((TextView) view.findViewById(R.id.dccRate)).setText(getString(R.string.dcc_rate, local.getCurrencyCode(),
            offer.rate.toPlainString(), foreign.getCurrencyCode()));
        TextView accept = view.findViewById(R.id.dccAcceptButton);
        TextView decline = view.findViewById(R.id.dccDeclineButton);
        // Both labels use dcc_pay_in: accept shows the foreign amount and decline shows the local
        // one.
        accept.setText(getString(R.string.dcc_pay_in, foreignAmount));
        decline.setText(getString(R.string.dcc_pay_in, localAmount));
        accept.setOnClickListener(v -> answer(activity, offer, true));
        decline.setOnClickListener(v -> answer(activity, offer, false));
        return view;
    }

    /**
     * Navigating up before answering removes the offer screen first, so the controller's next step
     * runs with this screen already gone.
     */
    private static void answer(PaymentsActivity activity, DynamicCurrencyConversionOfferModel offer, boolean accepted) {
        activity.getFragmentNavigator().navigateUp();
        activity.currencyOfferController.answer(offer, accepted, activity.viewModel.getController());
    }
}
