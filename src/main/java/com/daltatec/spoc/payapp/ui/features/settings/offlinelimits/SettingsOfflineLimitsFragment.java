package com.daltatec.spoc.payapp.ui.features.settings.offlinelimits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.Locale;

import unnamed.AppContainer;
import unnamed.CurrencyNames;
import unnamed.ResellerParams;
import unnamed.SafExitType;
import unnamed.SafTransactionRepository;
import unnamed.SettingsStore;

/**
 * The terminal's offline sales (store and forward): the limits its parameters give, the sales kept
 * and what they add up to; ending offline mode asks CheckIfSafExitPossibleUseCase whether the back
 * end answers again, and where it does the kept sales are sent (SafTransactionRepository.forwardAll).
 */
public class SettingsOfflineLimitsFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_limits, container, false);
        ResellerParams.OfflineLimits limits = new SettingsStore().getTerminalParams().offlineLimits;
        if (limits == null) {
            ((TextView) view.findViewById(R.id.offlineSingleLimit)).setText(R.string.offline_disabled);
            view.findViewById(R.id.offlineEndButton).setVisibility(View.GONE);
            return view;
        }
        ((TextView) view.findViewById(R.id.offlineSingleLimit)).setText(getString(R.string.offline_single_limit,
            format(limits.singleAmount)));
        ((TextView) view.findViewById(R.id.offlineTotalLimit)).setText(getString(R.string.offline_total_limit,
            format(limits.totalAmount)));
        showKept(view);
        view.findViewById(R.id.offlineEndButton).setOnClickListener(v -> endOfflineMode(view));
        return view;
    }

    private void showKept(View view) {
        SafTransactionRepository saf = AppContainer.getInstance().getSafRepository();
        ((TextView) view.findViewById(R.id.offlineKept)).setText(getString(R.string.offline_kept,
            saf.getJournalTransactions().size(), format(saf.getKeptTotal())));
    }

    /** Ends offline mode as the user asks, once the back end answers: the kept sales are sent. */
    private void endOfflineMode(View view) {
        TextView message = view.findViewById(R.id.offlineMessage);
        ((PaymentsActivity) requireActivity()).viewModel.endOfflineMode(SafExitType.USER, sent -> {
            if (sent == null) {
                message.setText(R.string.offline_unreachable);
            } else if (isAdded()) {
                message.setText(getString(R.string.offline_sent, sent.approved(), sent.declined()));
                showKept(view);
            }
        });
    }

    /** Minor units as a price in the terminal's currency. */
    public static String format(long minorUnits) {
        return CurrencyNames.formatAmount(minorUnits / 100.0, Locale.getDefault(), new SettingsStore().getCurrency());
    }
}
