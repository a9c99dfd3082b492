/*
 * An empty Fragment subclass: it adds no view, state or behaviour.
 */
package com.daltatec.spoc.payapp.mvvm.ui.pairing.fragments;

public class ReconnectProcessFragment extends androidx.fragment.app.Fragment {
}
