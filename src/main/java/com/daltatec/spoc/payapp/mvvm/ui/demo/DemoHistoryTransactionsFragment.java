package com.daltatec.spoc.payapp.mvvm.ui.demo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;

import unnamed.DateUtils;
import unnamed.BaseActivity;
import unnamed.fp0;
import unnamed.ji4;

/**
 * The demo history: the demo sales this terminal kept (ji4), newest first, each its time, amount
 * and card; in demo mode no sale reaches the back end's history.
 */
public class DemoHistoryTransactionsFragment extends androidx.fragment.app.Fragment {
    public ji4 ji4;

    /** The graph's fragment component sets the members (xi4, ni4), as Hilt's fragment base does on attach. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((fp0) ((BaseActivity<?, ?, ?>) context).component.d().fragment(this).build()).v(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demo_history, container, false);
        LinearLayout list = view.findViewById(R.id.demoHistoryList);
        for (ji4.DemoSale sale : ji4.getDemoSales()) {
            TextView row = new TextView(requireContext());
            row.setText(getString(R.string.demo_history_row, DateUtils.format(new java.util.Date(sale.time()), "yyyy-MM-dd HH:mm"),
                sale.amount(), sale.card() != null ? sale.card() : ""));
            list.addView(row);
        }
        view.findViewById(R.id.demoHistoryEmpty).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
