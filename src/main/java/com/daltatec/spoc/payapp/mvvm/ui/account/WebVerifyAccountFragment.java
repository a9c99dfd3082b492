/*
 * A fragment that declares no members and adds nothing to the platform's Fragment.
 */
package com.daltatec.spoc.payapp.mvvm.ui.account;

public class WebVerifyAccountFragment extends androidx.fragment.app.Fragment {
}
