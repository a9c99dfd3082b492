package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

/**
 * The network settings layout's binding base: the hospitality switch, the network options' title,
 * the IP address and port rows and the label that adds the network details. NetworkSettingsBinding
 * fills them from the inflated views.
 */
public abstract class ViewDataBindingBase2 extends ViewDataBinding {
    public final MaterialTextView addNetworkDetailsLabel;
    public final CustomSettingItem hospitalitySwitch;
    public final CustomSettingItem ipAddressItem;
    public final View ipAddressSeparator;
    public final MaterialTextView networkOptionsTitle;
    public final CustomSettingItem portItem;

    protected ViewDataBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialTextView addNetworkDetailsLabel, CustomSettingItem hospitalitySwitch,
            CustomSettingItem ipAddressItem, View ipAddressSeparator, MaterialTextView networkOptionsTitle,
            CustomSettingItem portItem) {
        super(bindingComponent, root, localFieldCount);
        this.addNetworkDetailsLabel = addNetworkDetailsLabel;
        this.hospitalitySwitch = hospitalitySwitch;
        this.ipAddressItem = ipAddressItem;
        this.ipAddressSeparator = ipAddressSeparator;
        this.networkOptionsTitle = networkOptionsTitle;
        this.portItem = portItem;
    }

    /**
     * Inflates network_settings with parent's layout params and binds it; the root is added to
     * parent only when attachToParent is set.
     */
    public static ViewDataBindingBase2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.network_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NetworkSettingsBinding(null, root);
    }
}
