package com.daltatec.spoc.payapp;

public class CloseBatchConfirmationBottomSheet extends androidx.fragment.app.DialogFragment {
}
