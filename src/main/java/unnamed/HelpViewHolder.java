package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The settings menu's holder of the help row (HELP); the menu does not list that type yet. */
public class HelpViewHolder extends BaseViewHolder {
    public HelpViewHolder(ViewGroup parent) {
        super(new View(parent.getContext()));
        throw new UnsupportedOperationException("HelpViewHolder comes with its job");
    }

    public void bind(SettingsMenuItem item, MenuAdapter.OnSelectionListener listener, boolean debugOnly) {
        throw new UnsupportedOperationException("HelpViewHolder comes with its job");
    }
}
