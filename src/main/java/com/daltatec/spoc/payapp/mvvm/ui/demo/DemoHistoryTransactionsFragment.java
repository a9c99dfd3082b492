package com.daltatec.spoc.payapp.mvvm.ui.demo;

import unnamed.ji4;

public class DemoHistoryTransactionsFragment extends androidx.fragment.app.Fragment {
    public ji4 ji4;
}
