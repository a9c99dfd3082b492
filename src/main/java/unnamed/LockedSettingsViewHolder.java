package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The settings menu's holder of the locked settings' row (LOCKED_SETTINGS); the menu does not list that type yet. */
public class LockedSettingsViewHolder extends BaseViewHolder {
    public LockedSettingsViewHolder(ViewGroup parent) {
        super(new View(parent.getContext()));
        throw new UnsupportedOperationException("LockedSettingsViewHolder comes with its job");
    }

    public void bind(SettingsMenuItem item, MenuAdapter.OnSelectionListener listener, boolean debugOnly) {
        throw new UnsupportedOperationException("LockedSettingsViewHolder comes with its job");
    }
}
