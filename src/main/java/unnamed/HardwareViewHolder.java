package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The settings menu's holder of the card reader hardware's row (HARDWARE); the menu does not list that type yet. */
public class HardwareViewHolder extends BaseViewHolder {
    public HardwareViewHolder(ViewGroup parent) {
        super(new View(parent.getContext()));
        throw new UnsupportedOperationException("HardwareViewHolder comes with its job");
    }

    public void bind(SettingsMenuItem item, MenuAdapter.OnSelectionListener listener, boolean debugOnly) {
        throw new UnsupportedOperationException("HardwareViewHolder comes with its job");
    }
}
