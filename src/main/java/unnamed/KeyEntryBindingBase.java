/*
 * Holds the key entry screen's master key and session key text fields, each beside the text-input
 * layout that wraps it, as public final fields. The constructor sets them once, after
 * ViewDataBinding's own setup, so callers reach the views directly through the binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The key entry layout's binding base: the master key and session key inputs with their layouts.
 * KeyEntryBinding fills them from the inflated views.
 */
public abstract class KeyEntryBindingBase extends ViewDataBinding {
    public final TextInputEditText masterKeyInput;
    public final TextInputLayout masterKeyInputLayout;
    public final TextInputEditText sessionKeyInput;
    public final TextInputLayout sessionKeyInputLayout;

    public KeyEntryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               TextInputEditText masterKeyInput, TextInputLayout masterKeyInputLayout,
                               TextInputEditText sessionKeyInput, TextInputLayout sessionKeyInputLayout) {
        // The super call has to come first. It hands ViewDataBinding the root view and the number
        // of observed fields it must track.
        super(bindingComponent, root, localFieldCount);
        this.masterKeyInput = masterKeyInput;
        this.masterKeyInputLayout = masterKeyInputLayout;
        this.sessionKeyInput = sessionKeyInput;
        this.sessionKeyInputLayout = sessionKeyInputLayout;
    }
}
