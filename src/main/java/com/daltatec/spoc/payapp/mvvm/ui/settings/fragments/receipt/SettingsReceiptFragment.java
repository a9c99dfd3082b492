/*
 * Ties each receipt option on the screen to a SettingsPreferences value. A listener writes the new
 * value, then either updates its own binding flag or calls show(), which re-reads every value and
 * recomputes all checks and visibilities. The options that change what else appears (receipts, the
 * two copies, the prompt) go through show(). The address, the QR code, the description switch and
 * its mode only write their own values. show() also runs once at creation to fill the screen.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.receipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.SettingsPreferences;
import unnamed.TerminalSettingsRepository;
import unnamed.ViewBindingBase;

/**
 * The terminal's receipt settings (ReceiptSettingsBinding), kept in SettingsPreferences where the
 * sale's receipt reads them (TerminalSettingsRepository, ReceiptRenderer): receipts on or off, the
 * merchant details and the name they print, the merchant's and the customer's copies, the address
 * and the receipt number's QR code, and whether the cashier is asked before a receipt prints.
 */
public class SettingsReceiptFragment extends androidx.fragment.app.Fragment {
    private ViewBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewBindingBase.inflate(inflater, container, false);
        SettingsPreferences settings = SettingsPreferences.getInstance();
        TerminalSettingsRepository terminalSettings = ((PaymentsActivity) requireActivity()).viewModel.getTerminalSettings();

        binding.enableReceiptItem.setIsChecked(settings.getReceiptEnabled().read());
        binding.enableReceiptItem.setOnSettingCheckedListener((item, checked) -> {
            settings.getReceiptEnabled().write(checked);
            show(settings, terminalSettings);
        });
        binding.setupPrinterSwitch.setOnSettingCheckedListener((item, checked) -> {
            settings.getPrintBusinessDescriptionEnabled().write(checked);
            binding.setSetupPrinterChecked(checked);
        });
        // The three items pick identifiers 0, 1 and 2 in this order; the loop copies i into mode
        // so each click handler keeps its own value.
        CustomSettingItem[] names = {binding.receiptModeZeroItem, binding.receiptModeOneItem, binding.receiptModeTwoItem};
        for (int i = 0; i < names.length; i++) {
            int mode = i;
            names[i].setOnClickListener(v -> {
                settings.getBusinessDescriptionIdentifier().write(mode);
                binding.setReceiptMode(mode);
            });
        }
        binding.enableReceiptSwitch.setOnSettingCheckedListener((item, checked) -> {
            settings.getMerchantReceiptEnabled().write(checked);
            show(settings, terminalSettings);
        });
        binding.firstPrintOptionItem.setOnSettingCheckedListener((item, checked) -> {
            settings.getCustomerReceiptEnabled().write(checked);
            show(settings, terminalSettings);
        });
        binding.secondPrintOptionItem.setOnSettingCheckedListener((item, checked) ->
            settings.getPrintAddressEnabled().write(checked));
        binding.thirdPrintOptionItem.setOnSettingCheckedListener((item, checked) ->
            settings.getPrintOrderCodeBarcodeEnabled().write(checked));
        binding.setupPrinterItem.setOnSettingCheckedListener((item, checked) -> {
            // Stored inverted: checking the item (ask each time) writes autoPrint false and
            // unchecking writes true; show() then reads the prompt back through
            // TerminalSettingsRepository.
            settings.getAutoPrint().write(!checked);
            show(settings, terminalSettings);
        });
        show(settings, terminalSettings);
        return binding.getRoot();
    }

    /**
     * Shows the settings as stored (the copies and the question as the sale reads them); the
     * question and the customer copy's print row show only while receipts are on.
     */
    private void show(SettingsPreferences settings, TerminalSettingsRepository terminalSettings) {
        boolean receipts = settings.getReceiptEnabled().read();
        // The copies are read through the repository, not the raw preferences: isCopyEnabled(true)
        // feeds both merchant bindings and isCopyEnabled(false) the customer check.
        boolean merchantCopy = terminalSettings.isCopyEnabled(true);
        boolean customerCopy = terminalSettings.isCopyEnabled(false);
        boolean ask = terminalSettings.isReceiptPromptEnabled();
        binding.setReceiptEnabled(receipts);
        binding.setSetupPrinterChecked(settings.getPrintBusinessDescriptionEnabled().read());
        binding.setReceiptMode(settings.getBusinessDescriptionIdentifier().read());
        binding.setEnableReceipt(merchantCopy);
        binding.setMerchantPrintEnabled(merchantCopy);
        binding.firstPrintOptionItem.setIsChecked(customerCopy);
        binding.secondPrintOptionItem.setIsChecked(settings.getPrintAddressEnabled().read());
        binding.thirdPrintOptionItem.setIsChecked(settings.getPrintOrderCodeBarcodeEnabled().read());
        binding.setupPrinterItem.setIsChecked(ask);
        // One prompt flag drives three bindings: when asking is on, auto-print of the merchant
        // copy and the separators are set off, and the reverse when it is off.
        binding.setAskEveryTime(ask);
        binding.setAutoPrintMerchant(!ask);
        binding.setShowSeparators(!ask);
        // This row's visibility follows receipts only; its checked state is still set above while
        // it is hidden.
        binding.setupPrinterItem.setVisibility(receipts ? View.VISIBLE : View.GONE);
        // Example: receipts on and customer copy off gives GONE for both the row and its
        // separator; only both on gives VISIBLE.
        int customerPrint = receipts && customerCopy ? View.VISIBLE : View.GONE;
        binding.alwaysPrintCustomerItem.setVisibility(customerPrint);
        binding.alwaysPrintCustomerSeparator.setVisibility(customerPrint);
    }
}
