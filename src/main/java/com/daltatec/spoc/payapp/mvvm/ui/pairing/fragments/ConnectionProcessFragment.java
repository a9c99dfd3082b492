/*
 * Declares no members, so only the base Fragment's defaults apply.
 */
package com.daltatec.spoc.payapp.mvvm.ui.pairing.fragments;

public class ConnectionProcessFragment extends androidx.fragment.app.Fragment {
}
