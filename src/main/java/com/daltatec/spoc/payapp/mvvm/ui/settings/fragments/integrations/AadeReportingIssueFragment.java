package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

public class AadeReportingIssueFragment extends androidx.fragment.app.Fragment {
}
