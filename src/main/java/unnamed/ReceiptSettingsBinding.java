/*
 * Binds a receipt-settings screen layout to a set of printing and terminal values. The constructor
 * pulls the layout's views out of a 27-slot bindings array and passes them to the base binding.
 * Each setter stores its value, raises one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits and recomputes visibility, switch state, bottom text and
 * selection marks only for the views whose inputs changed. mDirtyFlags is the shared state between
 * setters and binding passes and is only read or written while holding the lock on this. Because
 * the constructor ends with invalidateAll, the first pass writes every bound view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

public class ReceiptSettingsBinding extends ViewBindingBase {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing nested
     * to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 23 to 26 of the bindings array, so mapBindings can place these views
     * even though no binding expression targets them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once at class load and shared by every instance, because the slot positions are
        // the same for each inflation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.enableReceipt, 23);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.setupPrinter, 24);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.alwaysPrintMerchantSeparator, 25);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.alwaysPrintCustomerSeparator, 26);
    }

    /**
     * Bits per input: 0x2 receiptMode, 0x4 setupPrinterChecked, 0x10 merchantPrintEnabled, 0x20
     * autoPrintMerchant, 0x80 enableReceipt, 0x100 askEveryTime, 0x200 showSeparators, 0x400
     * receiptEnabled, 0x800 viewModel, and 0x1000 for a full refresh.
     */
    public long mDirtyFlags;
    /**
     * The mboundView fields hold views that are bound here but are not exposed by the base class;
     * each is named after its slot in the bindings array.
     */
    public final View mboundView11;
    public final View mboundView15;
    public final Group mboundView22;
    public final View mboundView3;
    public final View mboundView5;
    public final View mboundView7;
    public final View mboundView9;

    public ReceiptSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 27 slots because the highest index used, 26, comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ReceiptSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (CustomSettingItem) bindings[12]
                , (CustomSettingItem) bindings[21]
                , (View) bindings[26]
                , (CustomSettingItem) bindings[20]
                , (View) bindings[25]
                , (CustomSettingItem) bindings[10]
                , (CustomSettingItem) bindings[2]
                , (CustomSettingItem) bindings[4]
                , (CustomSettingItem) bindings[18]
                , (CustomSettingItem) bindings[23]
                , (MaterialTextView) bindings[17]
                , (NestedScrollView) bindings[0]
                , (LinearLayout) bindings[19]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[13]
                , (CustomSettingItem) bindings[16]
                , (CustomSettingItem) bindings[24]
                , (CustomSettingItem) bindings[14]
                , (CustomSettingItem) bindings[8]
                , (CustomSettingItem) bindings[6]
        );
        // Marks everything dirty while the views are being set up; invalidateAll at the end
        // replaces this with the single full-refresh bit.
        mDirtyFlags = -1L;
        ((View) firstPrintOptionItem).setTag(null);
        ((View) alwaysPrintCustomerItem).setTag(null);
        ((View) alwaysPrintMerchantItem).setTag(null);
        ((View) enableReceiptSwitch).setTag(null);
        ((View) setupPrinterSwitch).setTag(null);
        ((View) receiptModeZeroItem).setTag(null);
        ((View) askEveryTimeItem).setTag(null);
        // Each cast relies on the layout placing a view of that type at that slot; a layout change
        // that moves views would need these indexes updated to match.
        mboundView11 = (View) bindings[11];
        mboundView11.setTag(null);
        mboundView15 = (View) bindings[15];
        mboundView15.setTag(null);
        mboundView22 = (Group) bindings[22];
        mboundView22.setTag(null);
        mboundView3 = (View) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (View) bindings[5];
        mboundView5.setTag(null);
        mboundView7 = (View) bindings[7];
        mboundView7.setTag(null);
        mboundView9 = (View) bindings[9];
        mboundView9.setTag(null);
        thirdSectionTitle.setTag(null);
        scrollView.setTag(null);
        merchantPrintLayout.setTag(null);
        firstSectionTitle.setTag(null);
        secondSectionTitle.setTag(null);
        ((View) thirdPrintOptionItem).setTag(null);
        ((View) secondPrintOptionItem).setTag(null);
        ((View) receiptModeTwoItem).setTag(null);
        ((View) receiptModeOneItem).setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from the
        // inflated view.
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void setReceiptMode(int receiptMode) {
        // The value is stored before the bit is raised, so a pass that sees the bit also sees the
        // new value; the number passed to notifyPropertyChanged is this property's generated id.
        this.receiptMode = receiptMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShowSeparators(boolean showSeparators) {
        // Changing showSeparators only redoes the bottom text of the always-print-customer item
        // (bit 0x200).
        this.showSeparators = showSeparators;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setMerchantPrintEnabled(boolean merchantPrintEnabled) {
        // merchantPrintEnabled only affects merchantPrintLayout, through bit 0x10.
        this.merchantPrintEnabled = merchantPrintEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setAutoPrintMerchant(boolean autoPrintMerchant) {
        // autoPrintMerchant chooses between the two bottom texts of the always-print-merchant
        // item.
        this.autoPrintMerchant = autoPrintMerchant;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setAskEveryTime(boolean askEveryTime) {
        // askEveryTime feeds the visibility of askEveryTimeItem, together with receiptEnabled.
        this.askEveryTime = askEveryTime;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setEnableReceipt(boolean enableReceipt) {
        // enableReceipt only sets the checked state of enableReceiptSwitch; the visibility logic
        // uses receiptEnabled, not this value.
        this.enableReceipt = enableReceipt;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setSetupPrinterChecked(boolean setupPrinterChecked) {
        // setupPrinterChecked drives the setup switch's checked state and, together with
        // receiptEnabled, the printer and user item visibility.
        this.setupPrinterChecked = setupPrinterChecked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setReceiptEnabled(boolean receiptEnabled) {
        // receiptEnabled is part of most masks (0x400), so changing it reruns nearly every
        // visibility step.
        this.receiptEnabled = receiptEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TerminalInfo viewModel) {
        // A new view model refreshes the bottom texts, the tamper group and the logged-in-user
        // check.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the bits and clearing them in one locked step means a setter that runs during
        // this pass raises a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Works from local copies so one pass uses a consistent set of values.
        int receiptMode = this.receiptMode;
        boolean setupPrinterChecked = this.setupPrinterChecked;
        boolean merchantPrintEnabled = this.merchantPrintEnabled;
        boolean autoPrintMerchant = this.autoPrintMerchant;
        boolean enableReceipt = this.enableReceipt;
        boolean askEveryTime = this.askEveryTime;
        boolean showSeparators = this.showSeparators;
        boolean receiptEnabled = this.receiptEnabled;
        TerminalInfo viewModel = this.viewModel;
        // Stays VISIBLE unless the user-items block below runs and finds no logged-in user to
        // show.
        int loggedInUserVisibility = View.VISIBLE;
        boolean receiptModeOne;
        boolean receiptModeTwo;
        boolean receiptModeZero;
        // Only the item that matches the mode gets a check mark. For example, receiptMode 1 marks
        // receiptModeOneItem only, and a value outside 0 to 2 marks none.
        if ((dirtyFlags & 0x1002L) != 0L) {
            receiptModeOne = receiptMode == 1;
            receiptModeTwo = receiptMode == 2;
            receiptModeZero = receiptMode == 0;
        } else {
            receiptModeZero = false;
            receiptModeTwo = false;
            receiptModeOne = false;
        }
        long merchantTextFlags = dirtyFlags & 0x1020L;
        String terminalNameViewModelString = null;
        String receiptViewAlwaysPrintMerchantAskEveryTim;
        if (merchantTextFlags != 0L) {
            if (merchantTextFlags != 0L) {
                dirtyFlags |= autoPrintMerchant ? 268435456L : 134217728L;
            }
            // Resources are read from the item's own view, so the text follows the current
            // configuration.
            receiptViewAlwaysPrintMerchantAskEveryTim = autoPrintMerchant ? ((View) alwaysPrintMerchantItem).getResources()
                    .getString(com.daltatec.spoc.payapp.R.string.receipt_opt_merchant_print_auto)
                    : ((View) alwaysPrintMerchantItem).getResources().getString(com.daltatec.spoc.payapp.R.string.recipt_opt_ask_every_time);
        } else {
            receiptViewAlwaysPrintMerchantAskEveryTim = null;
        }
        long customerTextFlags = dirtyFlags & 0x1200L;
        String receiptViewAlwaysPrintCustomerAskEveryTime;
        if (customerTextFlags != 0L) {
            if (customerTextFlags != 0L) {
                dirtyFlags |= showSeparators ? 4194304L : 2097152L;
            }
            // The customer item's text is chosen by showSeparators, using the same pair of strings
            // as the merchant item.
            receiptViewAlwaysPrintCustomerAskEveryTime = showSeparators ? ((View) alwaysPrintCustomerItem).getResources()
                    .getString(com.daltatec.spoc.payapp.R.string.receipt_opt_merchant_print_auto)
                    : ((View) alwaysPrintCustomerItem).getResources().getString(com.daltatec.spoc.payapp.R.string.recipt_opt_ask_every_time);
        } else {
            receiptViewAlwaysPrintCustomerAskEveryTime = null;
        }
        int isWithPrinterVisibility;
        int isReceiptAndAskEveryTimeVisibility;
        int isReceiptAndMerchantPrintVisibility;
        // 0x1d14 combines every input that any of the three visibilities below depends on; if none
        // of them changed, each visibility keeps a default that is never applied.
        if ((0x1d14L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x1400L) != 0L) {
                dirtyFlags |= receiptEnabled ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x1c04L) != 0L) {
                dirtyFlags |= receiptEnabled ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x1400L) != 0L && !receiptEnabled) {
                isWithPrinterVisibility = View.GONE;
            } else {
                isWithPrinterVisibility = View.VISIBLE;
            }
            long merchantPrintFlags = dirtyFlags & 0x1410L;
            if (merchantPrintFlags != 0L) {
                // Both flags must be true. For example, merchantPrintEnabled true with
                // receiptEnabled false hides merchantPrintLayout.
                boolean merchantPrintShown = merchantPrintEnabled & receiptEnabled;
                if (merchantPrintFlags != 0L) {
                    dirtyFlags |= merchantPrintShown ? 1048576L : 524288L;
                }
                if (!merchantPrintShown) {
                    isReceiptAndMerchantPrintVisibility = View.GONE;
                } else {
                    isReceiptAndMerchantPrintVisibility = View.VISIBLE;
                }
            } else {
                isReceiptAndMerchantPrintVisibility = View.VISIBLE;
            }
            long askEveryTimeFlags = dirtyFlags & 0x1500L;
            if (askEveryTimeFlags != 0L) {
                // askEveryTimeItem shows only when both askEveryTime and receiptEnabled are true.
                boolean askEveryTimeShown = askEveryTime & receiptEnabled;
                if (askEveryTimeFlags != 0L) {
                    dirtyFlags |= askEveryTimeShown ? 4294967296L : 2147483648L;
                }
                if (!askEveryTimeShown) {
                    isReceiptAndAskEveryTimeVisibility = View.GONE;
                } else {
                    isReceiptAndAskEveryTimeVisibility = View.VISIBLE;
                }
            } else {
                isReceiptAndAskEveryTimeVisibility = View.VISIBLE;
            }
        } else {
            isReceiptAndMerchantPrintVisibility = View.VISIBLE;
            isReceiptAndAskEveryTimeVisibility = View.VISIBLE;
            isWithPrinterVisibility = View.VISIBLE;
        }
        long viewModelFlags = dirtyFlags & 0x1800L;
        String terminalNameViewModelString13;
        String viewModelFirmwareVersion;
        int viewModelIsTamperVisibility;
        if (viewModelFlags != 0L) {
            boolean viewModelIsTamper;
            // With a null view model, all three texts become null and tamper counts as false,
            // which hides the tamper group.
            if (viewModel != null) {
                terminalNameViewModelString = viewModel.getModelName();
                viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                viewModelIsTamper = viewModel.isTamperDetected();
                terminalNameViewModelString13 = viewModel.getTerminalName();
            } else {
                viewModelIsTamper = false;
                viewModelFirmwareVersion = null;
                terminalNameViewModelString13 = null;
            }
            dirtyFlags = viewModelFlags != 0L ? dirtyFlags | (viewModelIsTamper ? 1073741824L : 536870912L) : dirtyFlags;
            // The tamper group is shown only while the view model reports tampering.
            viewModelIsTamperVisibility = viewModelIsTamper ? View.VISIBLE : View.GONE;
        } else {
            terminalNameViewModelString13 = null;
            viewModelFirmwareVersion = null;
            terminalNameViewModelString = null;
            viewModelIsTamperVisibility = View.VISIBLE;
        }
        // printer items are shown only when receipts are enabled and the printer is set up
        boolean printerItemsShown;
        int setupPrinterVisibility;
        // The mask 0x1c04 also covers viewModel and full refresh, because the user check below
        // must rerun when the view model changes even if the printer inputs did not.
        if ((dirtyFlags & 0x1c04L) != 0L) {
            if (receiptEnabled) {
                printerItemsShown = setupPrinterChecked;
            } else {
                printerItemsShown = false;
            }
            if ((dirtyFlags & 0x1404L) != 0L) {
                dirtyFlags |= printerItemsShown ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x1c04L) != 0L) {
                if (printerItemsShown) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x1404L) != 0L) {
                setupPrinterVisibility = printerItemsShown ? View.VISIBLE : View.GONE;
            } else {
                setupPrinterVisibility = View.VISIBLE;
            }
        } else {
            setupPrinterVisibility = View.VISIBLE;
            printerItemsShown = false;
        }
        boolean userItemsShown;
        // A null view model counts as no logged-in user.
        if ((dirtyFlags & 0x4000000L) != 0L && viewModel != null) {
            userItemsShown = viewModel.hasLoggedInUser();
        } else {
            userItemsShown = false;
        }
        long userItemsFlags = dirtyFlags & 0x1c04L;
        if (userItemsFlags != 0L) {
            // Forces false when the printer items are hidden. For example, receiptEnabled true and
            // setupPrinterChecked false gives GONE for receiptModeTwoItem regardless of the user.
            if (!printerItemsShown) {
                userItemsShown = false;
            }
            if (userItemsFlags != 0L) {
                dirtyFlags |= userItemsShown ? 262144L : 131072L;
            }
            if (!userItemsShown) {
                loggedInUserVisibility = View.GONE;
            }
        }
        // Applies one visibility to every section title and switch, so turning receipts off
        // collapses the whole screen except the items handled below.
        if ((dirtyFlags & 0x1400L) != 0L) {
            ((View) firstPrintOptionItem).setVisibility(isWithPrinterVisibility);
            ((View) enableReceiptSwitch).setVisibility(isWithPrinterVisibility);
            ((View) setupPrinterSwitch).setVisibility(isWithPrinterVisibility);
            mboundView11.setVisibility(isWithPrinterVisibility);
            mboundView15.setVisibility(isWithPrinterVisibility);
            mboundView3.setVisibility(isWithPrinterVisibility);
            thirdSectionTitle.setVisibility(isWithPrinterVisibility);
            firstSectionTitle.setVisibility(isWithPrinterVisibility);
            secondSectionTitle.setVisibility(isWithPrinterVisibility);
            ((View) thirdPrintOptionItem).setVisibility(isWithPrinterVisibility);
            ((View) secondPrintOptionItem).setVisibility(isWithPrinterVisibility);
        }
        // Texts are written only when their own inputs changed, so a pass triggered by another
        // setter leaves them alone.
        if ((dirtyFlags & 0x1200L) != 0L) {
            alwaysPrintCustomerItem.setBottomText(receiptViewAlwaysPrintCustomerAskEveryTime);
        }
        if ((dirtyFlags & 0x1020L) != 0L) {
            alwaysPrintMerchantItem.setBottomText(receiptViewAlwaysPrintMerchantAskEveryTim);
        }
        if ((dirtyFlags & 0x1080L) != 0L) {
            enableReceiptSwitch.setIsChecked(enableReceipt);
        }
        if ((dirtyFlags & 0x1004L) != 0L) {
            setupPrinterSwitch.setIsChecked(setupPrinterChecked);
        }
        // When receiptEnabled changes, the printer-dependent items follow printerItemsShown rather
        // than receiptEnabled alone.
        if ((dirtyFlags & 0x1404L) != 0L) {
            ((View) receiptModeZeroItem).setVisibility(setupPrinterVisibility);
            mboundView5.setVisibility(setupPrinterVisibility);
            mboundView7.setVisibility(setupPrinterVisibility);
            ((View) receiptModeOneItem).setVisibility(setupPrinterVisibility);
        }
        // The view model's model name, terminal name and firmware version become the bottom texts
        // of the three mode items.
        if ((dirtyFlags & 0x1800L) != 0L) {
            receiptModeZeroItem.setBottomText(terminalNameViewModelString);
            mboundView22.setVisibility(viewModelIsTamperVisibility);
            receiptModeTwoItem.setBottomText(terminalNameViewModelString13);
            receiptModeOneItem.setBottomText(viewModelFirmwareVersion);
        }
        if ((dirtyFlags & 0x1002L) != 0L) {
            receiptModeZeroItem.setHasRightImage(receiptModeZero);
            receiptModeTwoItem.setHasRightImage(receiptModeTwo);
            receiptModeOneItem.setHasRightImage(receiptModeOne);
        }
        if ((dirtyFlags & 0x1500L) != 0L) {
            ((View) askEveryTimeItem).setVisibility(isReceiptAndAskEveryTimeVisibility);
        }
        // View 9 and receiptModeTwoItem show only when receipts are enabled, the printer is set up
        // and a user is logged in.
        if ((dirtyFlags & 0x1c04L) != 0L) {
            mboundView9.setVisibility(loggedInUserVisibility);
            ((View) receiptModeTwoItem).setVisibility(loggedInUserVisibility);
        }
        if ((dirtyFlags & 0x1410L) != 0L) {
            merchantPrintLayout.setVisibility(isReceiptAndMerchantPrintVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is still set, including the full-refresh bit from
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs in the bit, since 0x1000 is part of every mask in
            // executeBindings and already forces a full pass on its own.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }
}
