package com.daltatec.spoc.payapp.mvvm.ui.demo;

public class DemoReceiptFragment extends androidx.fragment.app.Fragment {
}
