package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates a layout and gives its data binding (the generated binding class of that layout), as the
 * screens build their views.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    /** The binding of the inflated layout, attached to parent when attachToParent is true. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        throw new UnsupportedOperationException("Finding a layout's generated binding comes with the screens' bindings");
    }
}
