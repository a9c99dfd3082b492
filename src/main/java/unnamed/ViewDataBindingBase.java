/*
 * Holds references to the AADE connecting screen's views plus the screen's two bindable values,
 * connection state and network type. The generated subclass passes every view into the
 * constructor, which stores each one in a final field, so the references cannot change after
 * construction. The two values live in public mutable fields, and the two abstract setters are
 * where screen code hands in a new state or network type. How a change reaches the views is left
 * to the subclass that implements those setters.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeConnectingFragment;

/**
 * The AADE connecting layout's binding base: its buttons, cards, rows, input, separators and texts,
 * and the bound connection state and network type. AadeConnectingBinding fills them from the views.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    /**
     * These are three distinct buttons. Screen code reaches each one directly through its field
     * instead of looking it up by id.
     */
    public final MaterialButton buttonConnect;
    public final MaterialButton buttonDisconnect;
    public final MaterialButton buttonRetry;
    public final MaterialCardView cardViewDetails;
    public final MaterialCardView cardViewEcrId;
    public final ConstraintLayout lanSection;
    /**
     * The field names mix customSettingItem and customSettingsItem. Code that reads these rows
     * must use each name exactly as it is declared.
     */
    public final CustomSettingItem customSettingItemIpAddress;
    public final CustomSettingItem customSettingsItemCashRegisterId;
    public final CustomSettingItem customSettingsItemPort;
    public final CustomSettingItem networkDetailsItem;
    public final AppCompatEditText editTextEcrId;
    /** A view of another layout configuration; null in this one. */
    public final View editTextIpAddress;
    public final AppCompatImageView networkIcon;
    /** A view of another layout configuration; null in this one. */
    public final View progressConnecting;
    /**
     * The separators are typed as plain View, so only View methods such as setVisibility can be
     * called on them without a cast.
     */
    public final View separatorCashRegisterId;
    public final View separatorIpAddress;
    public final View separatorPort;
    public final MaterialTextView textViewConnectingToIapr;
    public final MaterialTextView networkStatusText;
    public final MaterialTextView textViewNetworkDetails;
    /** Not connected until the screen sets another state, so the first pass has a status text. */
    public AadeConnectingFragment.ConnectionState mconnectionState = AadeConnectingFragment.ConnectionState.NOT_CONNECTED;
    /**
     * Unlike mconnectionState, this field has no initial value. Any read made before a network
     * type is set sees null.
     */
    public NetworkType mnetworkType;

    /**
     * ViewDataBinding takes localFieldCount and sizes its table of observed fields from it. Every
     * view argument is stored without a check, so a null one stays null in its field.
     */
    protected ViewDataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialButton buttonConnect, MaterialButton buttonDisconnect, MaterialButton buttonRetry,
            MaterialCardView cardViewDetails, MaterialCardView cardViewEcrId, ConstraintLayout lanSection,
            CustomSettingItem customSettingItemIpAddress, CustomSettingItem customSettingsItemCashRegisterId,
            CustomSettingItem customSettingsItemPort, CustomSettingItem networkDetailsItem,
            AppCompatEditText editTextEcrId, View editTextIpAddress, AppCompatImageView networkIcon,
            View progressConnecting, View separatorCashRegisterId, View separatorIpAddress, View separatorPort,
            MaterialTextView textViewConnectingToIapr, MaterialTextView networkStatusText,
            MaterialTextView textViewNetworkDetails) {
        super(bindingComponent, root, localFieldCount);
        this.buttonConnect = buttonConnect;
        this.buttonDisconnect = buttonDisconnect;
        this.buttonRetry = buttonRetry;
        this.cardViewDetails = cardViewDetails;
        this.cardViewEcrId = cardViewEcrId;
        this.lanSection = lanSection;
        this.customSettingItemIpAddress = customSettingItemIpAddress;
        this.customSettingsItemCashRegisterId = customSettingsItemCashRegisterId;
        this.customSettingsItemPort = customSettingsItemPort;
        this.networkDetailsItem = networkDetailsItem;
        this.editTextEcrId = editTextEcrId;
        this.editTextIpAddress = editTextIpAddress;
        this.networkIcon = networkIcon;
        this.progressConnecting = progressConnecting;
        this.separatorCashRegisterId = separatorCashRegisterId;
        this.separatorIpAddress = separatorIpAddress;
        this.separatorPort = separatorPort;
        this.textViewConnectingToIapr = textViewConnectingToIapr;
        this.networkStatusText = networkStatusText;
        this.textViewNetworkDetails = textViewNetworkDetails;
    }

    /**
     * The subclass implements this. Callers pass the new state here rather than writing
     * mconnectionState themselves, so the subclass can act on the change.
     */
    public abstract void setConnectionState(AadeConnectingFragment.ConnectionState connectionState);

    /**
     * This follows the same pattern as setConnectionState, for the network type whose field starts
     * out null.
     */
    public abstract void setNetworkType(NetworkType networkType);
}
