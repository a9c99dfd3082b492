package com.daltatec.spoc.payapp.mvvm.ui.apms.fragments;

public class BlikFragment extends androidx.fragment.app.Fragment {
}
