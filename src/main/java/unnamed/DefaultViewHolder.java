package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The holder of a menu item type that this build does not show: an empty row. */
public class DefaultViewHolder extends BaseViewHolder {
    public DefaultViewHolder(ViewGroup parent) {
        super(new View(parent.getContext()));
    }
}
