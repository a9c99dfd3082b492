package com.daltatec.spoc.payapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Asks before the open batch closes; its parent fragment, a Listener, closes it on the answer
 * yes.
 */
public class CloseBatchConfirmationBottomSheet extends androidx.fragment.app.DialogFragment {

    /** Closes the open batch once the user confirms. */
    public interface Listener {
        void onCloseBatchConfirmed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.close_batch_confirmation, container, false);
        view.findViewById(R.id.confirmCloseBatchButton).setOnClickListener(v -> {
            dismiss();
            ((Listener) requireParentFragment()).onCloseBatchConfirmed();
        });
        view.findViewById(R.id.cancelCloseBatchButton).setOnClickListener(v -> dismiss());
        return view;
    }
}
