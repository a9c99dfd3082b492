package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

/**
 * The settings menu's locked settings (LOCKED_SETTINGS), which only a user who manages the account
 * may use: the terminal's reset (RESET) and the removal of the sales it keeps offline
 * (REMOVE_OFFLINE_DATA), with how many are kept and whether they reached the offline limit; in
 * debug-only mode neither is offered.
 */
public class LockedSettingsViewHolder extends BaseViewHolder {
    /** The selection the reset reports. */
    public static final int RESET = 41;
    /** The selection the removal of the offline data reports. */
    public static final int REMOVE_OFFLINE_DATA = 42;

    private final CustomSettingItem resetItem;
    private final CustomSettingItem removeOfflineDataItem;

    public LockedSettingsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_locked, parent, false));
        resetItem = itemView.findViewById(R.id.resetTerminalItem);
        removeOfflineDataItem = itemView.findViewById(R.id.removeOfflineDataItem);
    }

    public void bind(SettingsMenuItem item, MenuAdapter.OnSelectionListener listener, boolean debugOnly) {
        int kept = AppContainer.getInstance().getSafRepository().getJournalTransactions().size();
        removeOfflineDataItem.setBottomText(itemView.getContext().getString(R.string.settings_offline_kept, kept));
        removeOfflineDataItem.setBadgeText(item.isOfflineLimitReached() ? itemView.getContext().getString(R.string.set_offline_limits_reached) : null);
        resetItem.setIsActive(!debugOnly);
        removeOfflineDataItem.setIsActive(!debugOnly);
        resetItem.setOnClickListener(debugOnly ? null : view -> listener.onSelected(RESET, false));
        removeOfflineDataItem.setOnClickListener(debugOnly ? null : view -> listener.onSelected(REMOVE_OFFLINE_DATA, false));
    }
}
