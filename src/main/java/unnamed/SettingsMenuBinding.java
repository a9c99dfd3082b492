/*
 * Binds the settings_menu layout by hand: the constructor finds thirteen CustomSettingItem rows by
 * id under the root and tags the root with the binding. No value is bound, so executeBindings is
 * empty and refreshBindings changes no view. Callers configure the row fields themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

/** The settings_menu layout's binding: the app's settings rows (SettingItemViewHolder2); nothing is bound. */
public class SettingsMenuBinding extends ViewDataBinding {
    public final CustomSettingItem itemAction32;
    public final CustomSettingItem itemAction29;
    public final CustomSettingItem itemAction9;
    public final CustomSettingItem offlineLimitsItem;
    public final CustomSettingItem itemAction11;
    public final CustomSettingItem itemAction20;
    public final CustomSettingItem itemAction27;
    public final CustomSettingItem itemAction18;
    public final CustomSettingItem itemAction19;
    public final CustomSettingItem itemAction22;
    public final CustomSettingItem itemAction35;
    public final CustomSettingItem cardItem;
    public final CustomSettingItem currencyToggleItem;

    public SettingsMenuBinding(View root) {
        // Null binding component and zero observed fields: no data source is registered.
        super(null, root, 0);
        // Each lookup yields null when the inflated layout lacks that id.
        itemAction32 = root.findViewById(R.id.itemAction32);
        itemAction29 = root.findViewById(R.id.itemAction29);
        itemAction9 = root.findViewById(R.id.itemAction9);
        offlineLimitsItem = root.findViewById(R.id.offlineLimitsItem);
        itemAction11 = root.findViewById(R.id.itemAction11);
        itemAction20 = root.findViewById(R.id.itemAction20);
        itemAction27 = root.findViewById(R.id.itemAction27);
        itemAction18 = root.findViewById(R.id.itemAction18);
        itemAction19 = root.findViewById(R.id.itemAction19);
        itemAction22 = root.findViewById(R.id.itemAction22);
        itemAction35 = root.findViewById(R.id.itemAction35);
        cardItem = root.findViewById(R.id.cardItem);
        currencyToggleItem = root.findViewById(R.id.currencyToggleItem);
        // Stores this binding as the root's tag, so it can be recovered from the view.
        setRootTag(root);
    }

    public static SettingsMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the parent, not the layout's top view, becomes the binding's
        // root.
        return new SettingsMenuBinding(inflater.inflate(R.layout.settings_menu, parent, attachToParent));
    }

    /** Applies what the holder set: the rows are set directly, so nothing waits. */
    public void refreshBindings() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is bound that could fall behind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Empty because the layout has no bound expressions; rows are set through the fields.
     */
    @Override
    protected void executeBindings() {
    }
}
