package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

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
}
