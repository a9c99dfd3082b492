package com.daltatec.spoc.payapp.mvvm.ui.demo;

public class DemoHistoryTransactionsFragment extends androidx.fragment.app.Fragment {
}
