package com.daltatec.spoc.payapp.mvvm.ui.receipt;

public class ReceiptFragment extends androidx.fragment.app.Fragment {
}
