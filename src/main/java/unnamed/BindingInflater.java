package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout and gives its data binding (the generated binding class of that layout), as the
 * screens build their views.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    /**
     * The binding of the inflated layout, attached to parent when attachToParent is true: the
     * layout's binding class is named after it, as generated bindings are (settings_menu:
     * unnamed.SettingsMenuBinding), and binds the layout's root (its (component, root) constructor).
     * IllegalArgumentException for a layout without one.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        View bound = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root;
        String layout = inflater.getContext().getResources().getResourceEntryName(layoutId);
        StringBuilder name = new StringBuilder(BindingInflater.class.getPackageName()).append('.');
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return (T) Class.forName(name.append("Binding").toString()).getConstructor(DataBindingComponent.class, View.class)
                .newInstance(null, bound);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("No binding for the layout " + layout, e);
        }
    }
}
