package com.daltatec.spoc.payapp.mvvm.ui.deepLink;

public class DeepLinkFragment extends androidx.fragment.app.Fragment {
}
