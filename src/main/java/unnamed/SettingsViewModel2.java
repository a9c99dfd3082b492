/*
 * Exposes a display mode and four boolean settings, each held in its own BooleanCallback. The flag
 * getters treat an unset (null) value as true and write that default back, so later reads of the
 * holder see true. getMode returns the holder itself, while the flag getters return the current
 * value.
 */
package unnamed;

public class SettingsViewModel2 extends BaseViewModel2 {

    public final BooleanCallback<DisplayConfig.DisplayMode> mode = new BooleanCallback<>();

    public final BooleanCallback<Boolean> balanceFlag = new BooleanCallback<>();
    public final BooleanCallback<Boolean> customerPrintFlag = new BooleanCallback<>();
    public final BooleanCallback<Boolean> bmrFlag = new BooleanCallback<>();
    public final BooleanCallback<Boolean> autocompleteFlag = new BooleanCallback<>();
    /**
     * A SettingsStore is created with each view model.
     */
    public final SettingsStore settings = new SettingsStore();

    public Boolean getBalanceFlag() {
        // The default is stored, not just returned, so it is visible through the public field
        // afterwards.
        if (balanceFlag.getValue() == null) {
            balanceFlag.setValue(true);
        }
        return balanceFlag.getValue();
    }

    public Boolean getAutocompleteFlag() {
        if (autocompleteFlag.getValue() == null) {
            autocompleteFlag.setValue(true);
        }
        return autocompleteFlag.getValue();
    }

    public Boolean getBmrFlag() {
        if (bmrFlag.getValue() == null) {
            bmrFlag.setValue(true);
        }
        return bmrFlag.getValue();
    }

    public BooleanCallback<DisplayConfig.DisplayMode> getMode() {
        return mode;
    }

    public Boolean getCustomerPrintFlag() {
        if (customerPrintFlag.getValue() == null) {
            customerPrintFlag.setValue(true);
        }
        return customerPrintFlag.getValue();
    }

    /**
     * The primitive argument is boxed, so the setters never store null.
     */
    public void setBalanceFlag(boolean flagBoolean) {
        this.balanceFlag.setValue(flagBoolean);
    }

    public void setAutocompleteFlag(boolean flagBoolean) {
        this.autocompleteFlag.setValue(flagBoolean);
    }

    public void setBmrFlag(boolean flagBoolean) {
        this.bmrFlag.setValue(flagBoolean);
    }

    public void setMode(DisplayConfig.DisplayMode displayMode) {
        this.mode.setValue(displayMode);
    }

    public void setCustomerPrintFlag(boolean flagBoolean) {
        this.customerPrintFlag.setValue(flagBoolean);
    }
}
