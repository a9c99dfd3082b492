package com.daltatec.spoc.payapp.mvvm.ui.history;

public class HistoryFragment extends androidx.fragment.app.Fragment {
}
