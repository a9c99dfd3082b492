package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

/**
 * The receipt_settings layout's binding base: the receipt switch, the merchant details on the
 * receipt (its switch and the three names it can print), the copies and their print options, with
 * the variables ReceiptSettingsBinding binds. ReceiptSettingsBinding fills them from the inflated
 * views.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    /**
     * What the binding shows of the terminal under the merchant name items: the names, the
     * firmware, the tamper state and whether a user is signed in.
     */
    public interface TerminalInfo {
        String getModelName();

        String getFirmwareVersion();

        boolean isTamperDetected();

        String getTerminalName();

        boolean hasLoggedInUser();
    }

    public final CustomSettingItem firstPrintOptionItem;
    public final CustomSettingItem alwaysPrintCustomerItem;
    public final View alwaysPrintCustomerSeparator;
    public final CustomSettingItem alwaysPrintMerchantItem;
    public final View alwaysPrintMerchantSeparator;
    public final CustomSettingItem enableReceiptSwitch;
    public final CustomSettingItem setupPrinterSwitch;
    public final CustomSettingItem receiptModeZeroItem;
    public final CustomSettingItem askEveryTimeItem;
    /** The receipt switch itself, which stays shown while receipts are off. */
    public final CustomSettingItem enableReceiptItem;
    public final MaterialTextView thirdSectionTitle;
    public final NestedScrollView scrollView;
    public final LinearLayout merchantPrintLayout;
    public final MaterialTextView firstSectionTitle;
    public final MaterialTextView secondSectionTitle;
    public final CustomSettingItem thirdPrintOptionItem;
    /** Whether the cashier is asked before a receipt prints. */
    public final CustomSettingItem setupPrinterItem;
    public final CustomSettingItem secondPrintOptionItem;
    public final CustomSettingItem receiptModeTwoItem;
    public final CustomSettingItem receiptModeOneItem;

    /** Which of the three names the receipt's merchant details print (0, 1 or 2). */
    public int receiptMode;
    public boolean setupPrinterChecked;
    public boolean merchantPrintEnabled;
    public boolean autoPrintMerchant;
    public boolean enableReceipt;
    public boolean askEveryTime;
    public boolean showSeparators;
    public boolean receiptEnabled;
    public TerminalInfo viewModel;

    protected ViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CustomSettingItem firstPrintOptionItem, CustomSettingItem alwaysPrintCustomerItem,
            View alwaysPrintCustomerSeparator, CustomSettingItem alwaysPrintMerchantItem,
            View alwaysPrintMerchantSeparator, CustomSettingItem enableReceiptSwitch,
            CustomSettingItem setupPrinterSwitch, CustomSettingItem receiptModeZeroItem,
            CustomSettingItem askEveryTimeItem, CustomSettingItem enableReceiptItem,
            MaterialTextView thirdSectionTitle, NestedScrollView scrollView,
            LinearLayout merchantPrintLayout, MaterialTextView firstSectionTitle,
            MaterialTextView secondSectionTitle, CustomSettingItem thirdPrintOptionItem,
            CustomSettingItem setupPrinterItem, CustomSettingItem secondPrintOptionItem,
            CustomSettingItem receiptModeTwoItem, CustomSettingItem receiptModeOneItem) {
        super(bindingComponent, root, localFieldCount);
        this.firstPrintOptionItem = firstPrintOptionItem;
        this.alwaysPrintCustomerItem = alwaysPrintCustomerItem;
        this.alwaysPrintCustomerSeparator = alwaysPrintCustomerSeparator;
        this.alwaysPrintMerchantItem = alwaysPrintMerchantItem;
        this.alwaysPrintMerchantSeparator = alwaysPrintMerchantSeparator;
        this.enableReceiptSwitch = enableReceiptSwitch;
        this.setupPrinterSwitch = setupPrinterSwitch;
        this.receiptModeZeroItem = receiptModeZeroItem;
        this.askEveryTimeItem = askEveryTimeItem;
        this.enableReceiptItem = enableReceiptItem;
        this.thirdSectionTitle = thirdSectionTitle;
        this.scrollView = scrollView;
        this.merchantPrintLayout = merchantPrintLayout;
        this.firstSectionTitle = firstSectionTitle;
        this.secondSectionTitle = secondSectionTitle;
        this.thirdPrintOptionItem = thirdPrintOptionItem;
        this.setupPrinterItem = setupPrinterItem;
        this.secondPrintOptionItem = secondPrintOptionItem;
        this.receiptModeTwoItem = receiptModeTwoItem;
        this.receiptModeOneItem = receiptModeOneItem;
    }

    public abstract void setReceiptMode(int receiptMode);

    public abstract void setShowSeparators(boolean showSeparators);

    public abstract void setMerchantPrintEnabled(boolean merchantPrintEnabled);

    public abstract void setAutoPrintMerchant(boolean autoPrintMerchant);

    public abstract void setAskEveryTime(boolean askEveryTime);

    public abstract void setEnableReceipt(boolean enableReceipt);

    public abstract void setSetupPrinterChecked(boolean setupPrinterChecked);

    public abstract void setReceiptEnabled(boolean receiptEnabled);

    public abstract void setViewModel(TerminalInfo viewModel);

    /**
     * Inflates receipt_settings with parent's layout params and binds it; the root is added to
     * parent only when attachToParent is set.
     */
    public static ViewBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.receipt_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding of an inflated receipt_settings root. */
    public static ViewBindingBase bind(View root) {
        return new ReceiptSettingsBinding(null, root);
    }
}
