package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

/**
 * The settings menu's row of the terminal's hardware (HARDWARE), which the menu shows where the
 * device's NFC takes payments: its serial number, reporting HARDWARE (its checks); inactive in
 * debug-only mode.
 */
public class HardwareViewHolder extends BaseViewHolder {
    /** The selection the row reports. */
    public static final int HARDWARE = 40;

    private final CustomSettingItem hardwareItem;

    public HardwareViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_hardware, parent, false));
        hardwareItem = itemView.findViewById(R.id.hardwareItem);
    }

    public void bind(SettingsMenuItem item, MenuAdapter.OnSelectionListener listener, boolean debugOnly) {
        hardwareItem.setBottomText(itemView.getContext().getString(R.string.settings_serial_number, AppContainer.getInstance().getSerialNumber()));
        hardwareItem.setIsActive(!debugOnly);
        hardwareItem.setOnClickListener(debugOnly ? null : view -> listener.onSelected(HARDWARE, false));
    }
}
