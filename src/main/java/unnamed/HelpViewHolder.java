package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

/**
 * The settings menu's help row (HELP): the terminal id and serial number support asks for (and
 * debug-only mode), reporting HELP.
 */
public class HelpViewHolder extends BaseViewHolder {
    /** The selection the row reports. */
    public static final int HELP = 39;

    private final CustomSettingItem helpItem;

    public HelpViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_help, parent, false));
        helpItem = itemView.findViewById(R.id.helpItem);
    }

    public void bind(SettingsMenuItem item, MenuAdapter.OnSelectionListener listener, boolean debugOnly) {
        String text = itemView.getContext().getString(R.string.settings_help_terminal, DeviceStateStore.getInstance().getTerminalId(),
            AppContainer.getInstance().getSerialNumber());
        helpItem.setBottomText(debugOnly ? text + " " + itemView.getContext().getString(R.string.settings_help_debug_only) : text);
        helpItem.setOnClickListener(view -> listener.onSelected(HELP, false));
    }
}
