/*
 * A fragment that declares no members and adds nothing to the platform's Fragment.
 */
package com.daltatec.spoc.payapp.mvvm.ui.apms.fragments;

public class SelectApmOptionFragment extends androidx.fragment.app.Fragment {
}
