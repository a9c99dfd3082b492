/*
 * Binds the settings_items layout by hand rather than through generated observers. The constructor
 * looks up nine setting rows and three text views by id under the root, and tags the root with the
 * binding. The setters only store the three strings. The strings reach the text views when
 * applyBindings runs executeBindings, so callers set the values first and then apply them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

/**
 * The settings_items layout's binding: the checkout's settings rows (SettingItemViewHolder) and the
 * primary and secondary values and the toggle's value shown above them.
 */
public class SettingsItemsBinding extends ViewDataBinding {
    public final CustomSettingItem action33Item;
    public final CustomSettingItem action1Item;
    public final CustomSettingItem action34Item;
    public final CustomSettingItem action2Item;
    public final CustomSettingItem action3Item;
    public final CustomSettingItem action10Item;
    public final CustomSettingItem action21Item;
    public final CustomSettingItem action31Item;
    public final CustomSettingItem action13Item;
    public final TextView primaryValueText;
    public final TextView secondaryValueText;
    public final TextView toggleValueText;
    private String primaryValue;
    private String secondaryValue;
    private String toggleValue;

    public SettingsItemsBinding(View root) {
        // No binding component and zero observed fields: nothing here is watched for changes.
        super(null, root, 0);
        // A view id absent from the inflated layout leaves that field null.
        action33Item = root.findViewById(R.id.action33Item);
        action1Item = root.findViewById(R.id.action1Item);
        action34Item = root.findViewById(R.id.action34Item);
        action2Item = root.findViewById(R.id.action2Item);
        action3Item = root.findViewById(R.id.action3Item);
        action10Item = root.findViewById(R.id.action10Item);
        action21Item = root.findViewById(R.id.action21Item);
        action31Item = root.findViewById(R.id.action31Item);
        action13Item = root.findViewById(R.id.action13Item);
        primaryValueText = root.findViewById(R.id.primaryValueText);
        secondaryValueText = root.findViewById(R.id.secondaryValueText);
        toggleValueText = root.findViewById(R.id.toggleValueText);
        setRootTag(root);
    }

    public static SettingsItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent, and the lookups then search the
        // parent's tree.
        return new SettingsItemsBinding(inflater.inflate(R.layout.settings_items, parent, attachToParent));
    }

    /**
     * Stored only; the text view keeps its old text until applyBindings.
     */
    public void setPrimaryValue(String primaryValue) {
        this.primaryValue = primaryValue;
    }

    public void setSecondaryValue(String secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public void setToggleValue(String toggleValue) {
        this.toggleValue = toggleValue;
    }

    /** Shows the values set since the last call. */
    public void applyBindings() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because values are pushed only through applyBindings.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No-op: applyBindings always rewrites all three texts anyway.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
        // A null value shows empty text; for example, setToggleValue(null) then applyBindings
        // clears the toggle text.
        primaryValueText.setText(primaryValue);
        secondaryValueText.setText(secondaryValue);
        toggleValueText.setText(toggleValue);
    }
}
