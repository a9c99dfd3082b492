package unnamed;

/**
 * The terminal's profile: advanced mode gives the terminal its wider capabilities; the VAT number,
 * address and business descriptions (default, mode 1, mode 2) are what its receipts and responses show.
 */
public class TerminalProfile {
    public boolean isAdvancedMode() {
        return SettingsPreferences.getInstance().boolPref("advanced_mode", false).read();
    }

    public String getVatNumber() {
        return SettingsPreferences.getInstance().stringPref("vat_number").read();
    }

    public void setVatNumber(String vatNumber) {
        SettingsPreferences.getInstance().stringPref("vat_number").write(vatNumber);
    }

    public String getAddress() {
        return SettingsPreferences.getInstance().stringPref("address").read();
    }

    public void setAddress(String address) {
        SettingsPreferences.getInstance().stringPref("address").write(address);
    }

    public String getBusinessDescriptionDefault() {
        return SettingsPreferences.getInstance().stringPref("business_description_default").read();
    }

    public void setBusinessDescriptionDefault(String businessDescriptionDefault) {
        SettingsPreferences.getInstance().stringPref("business_description_default").write(businessDescriptionDefault);
    }

    public String getBusinessDescriptionMode1() {
        return SettingsPreferences.getInstance().stringPref("business_description_mode1").read();
    }

    public void setBusinessDescriptionMode1(String businessDescriptionMode1) {
        SettingsPreferences.getInstance().stringPref("business_description_mode1").write(businessDescriptionMode1);
    }

    public String getBusinessDescriptionMode2() {
        return SettingsPreferences.getInstance().stringPref("business_description_mode2").read();
    }

    public void setBusinessDescriptionMode2(String businessDescriptionMode2) {
        SettingsPreferences.getInstance().stringPref("business_description_mode2").write(businessDescriptionMode2);
    }

    /** The card label that receipts show instead of the card's own, or null when none is set. */
    public String getCardLabelOverride() {
        return SettingsPreferences.getInstance().stringPref("card_label_override").read();
    }
}
