/*
 * Feeds a settings menu RecyclerView. Each SettingsMenuItem's type supplies the view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts it back and binds it
 * with the presenter, analytics repository, merchant info and the shared selection listener. The
 * constructor captures the account formatter, currency and display mode from the presenter's
 * preferences, while the items and listener arrive later through setters. Hardware rows depend on
 * NFC readiness and the restricted flag.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Currency;
import java.util.List;
import java.util.Objects;

/**
 * Populates Main Settings Menu
 */
public class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public BasePaymentPresenter activity;
    public RecyclerView recyclerView;
    public Analytics2 repository;

    public Currency currency;
    public List<SettingsMenuItem> items;
    public AccountFormatter formatter;
    public OnSelectionListener listener;
    public ConfigProvider navigator;
    public boolean isRestricted;
    /**
     * The display mode is resolved once in the constructor from the presenter and the restricted
     * flag, then handed to each checkout holder.
     */
    public int mode = 0;

    public MenuAdapter(BasePaymentPresenter activity,
                       Analytics2 repository,
                       ConfigProvider navigator, boolean isRestricted) {
        this.activity = activity;
        this.repository = repository;
        this.navigator = navigator;
        formatter = new AccountFormatter(activity.getPreferences().getAccountDetails());
        this.currency = activity.getPreferences().getCurrency();
        mode = DisplayConfig.resolveMode(activity, isRestricted);
        this.isRestricted = isRestricted;
    }

    /**
     * Returns the first item with the given type, or null when none matches; items must already be
     * set.
     */
    public SettingsMenuItem findItemByType(SettingsMenuItem.Type type) {
        return items.stream()
                .filter(i -> i.getType() == type)
                .findFirst()
                .orElse(null);
    }

    /**
     * A missing NFC capability counts as ready; only a present capability that reports not ready
     * returns false.
     */
    public final boolean isPaymentReady() {
        NfcCapability bpInfo = AppConfig.instance.getNfcCapability();
        return bpInfo == null || bpInfo.isReady();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final SettingsMenuItem item = items.get(position);
        boolean debugOnly = activity.isDebugOnlyMode();
        // Each branch casts the holder to the class that onCreateViewHolder made for that type. A
        // hardware item while restricted or not ready, and any type with no branch here, is left
        // unbound.
        if (item.getType() == SettingsMenuItem.Type.ACCOUNT) {
            ((AccountViewHolder) holder).bind(activity, repository, item, listener);
        } else if (item.getType() == SettingsMenuItem.Type.MULTI_MERCHANT) {
            ((MultiMerchantViewHolder) holder).bind(activity, repository.getMerchantInfo(), item, listener);
        } else if (item.getType() == SettingsMenuItem.Type.HELP) {
            ((HelpViewHolder) holder).bind(item, listener, debugOnly);
        } else if (item.getType() == SettingsMenuItem.Type.CHECKOUT) {
            ((SettingItemViewHolder) holder).bind(activity, repository, item, listener);
        } else if (item.getType() == SettingsMenuItem.Type.HARDWARE && !isRestricted && isPaymentReady()) {
            ((HardwareViewHolder) holder).bind(item, listener, debugOnly);
        } else if (item.getType() == SettingsMenuItem.Type.LOCKED_SETTINGS) {
            ((LockedSettingsViewHolder) holder).bind(item, listener, debugOnly);
        } else if (item.getType() == SettingsMenuItem.Type.APP) {
            // The configuration is fetched from the service locator on every bind of an app row.
            final AppConfiguration configurationProvider = ServiceLocator.getInstance().getConfiguration();
            ((SettingItemViewHolder2) holder).bind(item, repository.getMerchantInfo(), currency, listener, configurationProvider.getDisplayOption(), activity.isCashbackEnabled());
        }
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SettingsMenuItem.Type.ACCOUNT.getViewType()) {
            return new AccountViewHolder(parent, formatter, isRestricted);
        } else if (viewType == SettingsMenuItem.Type.MULTI_MERCHANT.getViewType()) {
            return new MultiMerchantViewHolder(parent, navigator);
        } else if (viewType == SettingsMenuItem.Type.HELP.getViewType()) {
            return new HelpViewHolder(parent);
        } else if (viewType == SettingsMenuItem.Type.CHECKOUT.getViewType()) {
            return new SettingItemViewHolder(parent, mode, isRestricted);
        } else if (viewType == SettingsMenuItem.Type.HARDWARE.getViewType() && isPaymentReady()) {
            return new HardwareViewHolder(parent);
        } else if (viewType == SettingsMenuItem.Type.LOCKED_SETTINGS.getViewType()) {
            return new LockedSettingsViewHolder(parent);
        } else if (viewType == SettingsMenuItem.Type.APP.getViewType()) {
            return new SettingItemViewHolder2(parent);
        }
        return new DefaultViewHolder(parent);
    }

    /**
     * Stores the list as given without notifying the RecyclerView; it must be set before the
     * adapter is asked for a count or a position.
     */
    public void setItems(List<SettingsMenuItem> items) {
        this.items = items;
    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item's type, which is the value onCreateViewHolder
        // compares against.
        return items.get(position).getType().getViewType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // A zero change duration turns off the change animation; requireNonNull throws if the
        // RecyclerView has no item animator.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);
    }

    public interface OnSelectionListener {
        void onSelected(int position, boolean savedCardOnly);
    }

}
