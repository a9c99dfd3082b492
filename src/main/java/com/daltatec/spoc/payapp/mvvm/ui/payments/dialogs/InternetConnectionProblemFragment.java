package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

public class InternetConnectionProblemFragment extends androidx.fragment.app.Fragment {
}
