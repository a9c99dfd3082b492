package com.daltatec.spoc.payapp.mvvm.ui.history.details;

public class TransactionDetailsFragment extends androidx.fragment.app.Fragment {
}
