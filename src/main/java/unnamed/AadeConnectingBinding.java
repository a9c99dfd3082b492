/*
 * Data binding for the AADE connecting screen. Two setters store a connection state and a network
 * type, set dirty bits and request a rebind. executeBindings then turns those values into button
 * visibility, status texts, the network icon and the LAN section's visibility. All methods share
 * the bits in dirtyFlags under the instance lock: setters only add bits, and executeBindings takes
 * and clears them in one step. Bit 4 counts as both changes, so a full rebind refreshes every
 * bound view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeConnectingFragment;

public class AadeConnectingBinding extends ViewDataBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 = connection state, 2 = network type, 4 = full rebind
    public long dirtyFlags = -1;
    @NonNull
    public final ScrollView rootScrollView;

    static {
        // Gives the views that have no binding expressions slots 8 to 18 of the bindings array,
        // and the constructor reads them back by those indices.
        sViewsWithIds.put(R.id.textViewConnectingToIapr, 8);
        sViewsWithIds.put(R.id.textViewNetworkDetails, 9);
        sViewsWithIds.put(R.id.cardViewDetails, 10);
        sViewsWithIds.put(R.id.customSettingsItemCashRegisterId, 11);
        sViewsWithIds.put(R.id.cardViewEcrId, 12);
        sViewsWithIds.put(R.id.editTextEcrId, 13);
        sViewsWithIds.put(R.id.separatorCashRegisterId, 14);
        sViewsWithIds.put(R.id.customSettingItemIpAddress, 15);
        sViewsWithIds.put(R.id.separatorIpAddress, 16);
        sViewsWithIds.put(R.id.customSettingsItemPort, 17);
        sViewsWithIds.put(R.id.separatorPort, 18);
    }

    public AadeConnectingBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-element array, so every index the
        // other constructor casts must stay below 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public AadeConnectingBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[6],
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[7], (MaterialCardView) bindings[10],
                (MaterialCardView) bindings[12],
                (ConstraintLayout) bindings[3], (CustomSettingItem) bindings[15],
                (CustomSettingItem) bindings[11], (CustomSettingItem) bindings[17],
                (CustomSettingItem) bindings[4], (AppCompatEditText) bindings[13],
                null, (AppCompatImageView) bindings[1], null, (View) bindings[14],
                (View) bindings[16], (View) bindings[18], (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[2], (MaterialTextView) bindings[9]);
        // The tags of the views this binding updates are cleared once mapBindings has located
        // them.
        this.buttonRetry.setTag(null);
        this.buttonConnect.setTag(null);
        this.buttonDisconnect.setTag(null);
        this.lanSection.setTag(null);
        ((View) this.networkDetailsItem).setTag(null);
        this.networkIcon.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.networkStatusText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the initial
        // -1 with bit 4, so the first executeBindings fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings, and after that only when
        // a setter or invalidateAll has added bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any pending bits, but bit 4 alone makes
            // executeBindings refresh both groups of views.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll ever schedule
        // a rebind.
        return false;
    }

    @Override
    public void setConnectionState(@Nullable AadeConnectingFragment.ConnectionState connectionState) {

        this.mconnectionState = connectionState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setNetworkType(@Nullable NetworkType networkType) {
        this.mnetworkType = networkType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AadeConnectingFragment.ConnectionState connectionState = mconnectionState;
        NetworkType networkType = mnetworkType;
        // Bit 1 or bit 4 selects the connection group. For example, flags 4 gives 4 & 5 = 4, which
        // is non-zero, while flags 2 gives 0.
        long connectionStateDirty = flags & 5L;
        boolean networkTypeIsLAN = true;
        Drawable networkIconDrawable = null;
        int lanSectionVisibility = 0;
        String serverStatusText;
        int buttonConnectVisibility;
        int buttonDisconnectVisibility;
        int buttonRetryVisibility;
        int networkStatusTextRes;

        if (connectionStateDirty != 0) {
            boolean connectionStateIsCONNECTED =
                    connectionState == AadeConnectingFragment.ConnectionState.CONNECTED;
            if (connectionStateDirty != 0) {
                flags |= connectionStateIsCONNECTED ? 256L : 128L;
            }
            boolean connectionStateIsInProgress;
            boolean connectionStateIsCompleted;
            Integer connectionStateNetworkTypeId;
            // A null state counts as neither in progress nor completed and has no text id. That
            // hides Connect and Disconnect, shows Retry, uses the disconnected text and gives
            // resource id 0 through safeUnbox.
            if (connectionState != null) {
                connectionStateIsInProgress = connectionState.isInProgress();
                connectionStateIsCompleted = connectionState.isCompleted();
                connectionStateNetworkTypeId = connectionState.getNetworkTypeId();
            } else {
                connectionStateNetworkTypeId = null;
                connectionStateIsInProgress = false;
                connectionStateIsCompleted = false;
            }
            if ((flags & 5L) != 0) {
                flags |= connectionStateIsInProgress ? 16384L : 8192L;
            }
            if ((flags & 5L) != 0) {
                flags |= connectionStateIsCompleted ? 4112L : 2056L;
            }
            // Only CONNECTED shows the connected text; every other state, null included, shows the
            // disconnected one.
            serverStatusText = connectionStateIsCONNECTED
                    ? ((View) networkDetailsItem).getResources().getString(R.string.server_status_connected)
                    : ((View) networkDetailsItem).getResources().getString(R.string.server_status_disconnected);
            // 0 and 8 are View.VISIBLE and View.GONE. Connect shows only while in progress,
            // Disconnect only once completed, and Retry whenever not completed, so a completed
            // state that is not in progress shows only Disconnect.
            buttonConnectVisibility = connectionStateIsInProgress ? 0 : 8;
            buttonDisconnectVisibility = connectionStateIsCompleted ? 0 : 8;
            buttonRetryVisibility = connectionStateIsCompleted ? 8 : 0;
            networkStatusTextRes = ViewDataBinding.safeUnbox(connectionStateNetworkTypeId);
        } else {
            // These defaults never reach a view, because without bit 1 or 4 the block that writes
            // them is skipped too.
            serverStatusText = null;
            networkStatusTextRes = 0;
            buttonConnectVisibility = 0;
            buttonDisconnectVisibility = 0;
            buttonRetryVisibility = 0;
        }

        long networkTypeDirty = flags & 6L;
        if (networkTypeDirty != 0) {
            // Any type other than LAN, null included, counts as not LAN.
            if (networkType != NetworkType.LAN) {
                networkTypeIsLAN = false;
            }
            if (networkTypeDirty != 0) {
                flags |= networkTypeIsLAN ? 1088L : 544L;
            }
            // LAN picks ic_lan_wifi_aade_type and hides the LAN section (8). Any other type picks
            // ic_data_aade_type and shows the section (0).
            networkIconDrawable = AppCompatResources.getDrawable(networkIcon.getContext(),
                    networkTypeIsLAN ? R.drawable.ic_lan_wifi_aade_type : R.drawable.ic_data_aade_type);
            lanSectionVisibility = networkTypeIsLAN ? 8 : 0;
        }
        // Views are written only for groups whose bits were set, so a setNetworkType call alone
        // leaves the buttons and texts untouched.
        if ((flags & 5L) != 0) {
            this.buttonRetry.setVisibility(buttonRetryVisibility);
            this.buttonConnect.setVisibility(buttonConnectVisibility);
            this.buttonDisconnect.setVisibility(buttonDisconnectVisibility);
            this.networkDetailsItem.setRightText(serverStatusText);
            this.networkStatusText.setText(networkStatusTextRes);
        }
        if ((flags & 6L) != 0) {
            this.lanSection.setVisibility(lanSectionVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.networkIcon, networkIconDrawable);
        }
    }
}
