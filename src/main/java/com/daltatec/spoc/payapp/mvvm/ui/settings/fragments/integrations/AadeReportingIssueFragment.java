package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;

import java.util.List;

import unnamed.AppComponent;
import unnamed.FiscalData;
import unnamed.FiscalStatus;
import unnamed.FiscalisationResending;
import unnamed.p26;

/**
 * The fiscal registrations that failed or were refused, with their reasons; resend sends the
 * failed ones again (the resending use case), shows the ones it sent with their marks, and the list follows.
 */
public class AadeReportingIssueFragment extends androidx.fragment.app.Fragment {
    /** The screen's argument: the kind of issue to report. */
    public static class Args {
        public final int issueType;

        public Args(int issueType) {
            this.issueType = issueType;
        }

        public android.os.Bundle toBundle() {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putInt("issueType", issueType);
            return bundle;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aade_reporting_issue, container, false);
        view.findViewById(R.id.aadeResendButton).setOnClickListener(v -> load(view, true));
        load(view, false);
        return view;
    }

    /**
     * Reads the issues (and first resends, if asked) off the main thread, then shows them; after a
     * resend, the registrations it sent come first with their marks.
     */
    private void load(View view, boolean resend) {
        AppComponent.get().getExecutor().execute(() -> {
            StringBuilder text = new StringBuilder();
            if (resend) {
                List<FiscalData> failed = p26.get().fetchFailedFiscalData();
                FiscalisationResending.run(p26.graph().cfe());
                for (FiscalData before : failed) {
                    FiscalData after = p26.get().byTransaction(before.transactionId);
                    if (after != null && after.status == FiscalStatus.SENT) {
                        text.append(view.getContext().getString(R.string.aade_resent_row, after.transactionId, after.status.name(),
                            after.mark)).append('\n');
                    }
                }
            }
            List<FiscalData> issues = p26.get().fetchIssues();
            for (FiscalData issue : issues) {
                text.append(view.getContext().getString(R.string.aade_issue_row, issue.transactionId, issue.status.name(),
                    issue.reason, issue.sendingCounter)).append('\n');
            }
            if (issues.isEmpty()) {
                text.append(view.getContext().getString(R.string.aade_no_issues));
            }
            String shown = text.toString().trim();
            view.post(() -> ((TextView) view.findViewById(R.id.aadeIssues)).setText(shown));
        });
    }
}
