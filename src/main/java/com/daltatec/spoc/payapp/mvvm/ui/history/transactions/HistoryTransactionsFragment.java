package com.daltatec.spoc.payapp.mvvm.ui.history.transactions;

public class HistoryTransactionsFragment extends androidx.fragment.app.Fragment {
}
