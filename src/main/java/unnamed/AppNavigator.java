/*
 * Routes the app between screens by wrapping a NavController: most public methods read the current
 * destination and pick the navigation action that screen defines, or bring back a screen already
 * on the back stack by popping to it and push a new one only when that pop fails. Navigation and
 * dialog requests are not run directly but handed to the given Lifecycle as UiRunnable observers.
 * navigate() later checks that the action exists on whatever screen is current at that moment and
 * otherwise does nothing. navigateDefault() navigates to the id with no such check. Both apply the
 * single-top and slide options from createNavOptions. A shared Bundle, arguments, collects
 * connection type, device type, Bluetooth device and a reconnect flag for the pairing, connection
 * and firmware screens, while the static businessPackageName decides whether the banking
 * activation path is offered and which app openBusinessApp launches.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.RefundFragment;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.PrintDialogFragment;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.ShareReceiptBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeReportingIssueFragment;

import java.util.Arrays;
import java.util.List;

/**
 * This is the "main" navigator class used mostly to hold references to all navigation actions in
 * the app.
 */
public class AppNavigator implements NavigationHost {

    /**
     * Static and mutable, so every instance and the static openBusinessApp share one value. It
     * holds the non-production package until updateBusinessPackage switches it, and an
     * openBusinessApp call made before any navigator exists uses this initial value.
     */
    public static String businessPackageName = "com.daltatec.business.dev";
    /**
     * Public and final. The methods below read its current destination to choose an action and pop
     * its back stack to reuse screens that are already open.
     */
    public final NavController navController;
    /**
     * Taken from the constructor's context and kept for isBankingAppEnabled and
     * navigateToAuthActivationFlow, which ask whether the business package is installed and
     * enabled.
     */
    public final PackageManager packageManager;
    /**
     * One Bundle shared across calls. setConnectionType, setDeviceType, setBluetoothDevice and
     * navigateToTimeoutOptions write keys into it, and the connection, pairing, firmware and USB
     * navigations send it through getArguments. Nothing in this class removes a key, so a value
     * set once travels with every later navigation that passes this bundle.
     */
    public final Bundle arguments;

    /**
     * Every deferred navigation, pop and dialog in this class is registered on this lifecycle as a
     * UiRunnable observer instead of running on the spot.
     */
    public final Lifecycle lifecycle;

    public AppNavigator(
            Context context, Lifecycle lifecycle, NavController navController) {
        this.navController = navController;
        this.lifecycle = lifecycle;
        this.packageManager = context.getPackageManager();
        // Runs on every construction. It only ever writes the production name, so in production
        // the static field keeps that value once any navigator has been built.
        updateBusinessPackage();
        arguments = new Bundle();
    }

    /**
     * Static, so code without a navigator instance can use it. Returns false both when the package
     * is not installed (NameNotFoundException) and when it is installed but disabled. Flags 0
     * requests no extra application data.
     */
    public static boolean isPackageEnabled(String packageName, PackageManager pm) {
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBusinessApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launchable activity; that null is what selects the store branch.
        Intent intent = packageManager.getLaunchIntentForPackage(businessPackageName);

        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
            // Android rejects starting an activity from a non-Activity context without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Falls back to the store listing through a market: URI. The package id in that URI is
            // fixed and does not follow businessPackageName.
            Intent play = new Intent(Intent.ACTION_VIEW);
            play.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            play.setData(Uri.parse("market://details?id=com.daltatec.business"));
            context.startActivity(play);
        }
    }

    public void navigateToAadeEncryption() {
        // Pop-or-push pattern used throughout this class. popBackStack(id, false) pops every entry
        // above an existing copy of the screen, leaves that copy on top and returns true. It
        // returns false when the screen is not on the stack or nothing was popped, and only then
        // does navigateDefault push a new one. No action from the current screen is needed on this
        // path.
        if (!navController.popBackStack(R.id.settingsAADEEncryptionFragment, false)) {
            navigateDefault(R.id.settingsAADEEncryptionFragment, null, null);
        }
    }

    public void navigateToFrobSettings() {
        // Same pop-or-push as the AADE encryption screen: reuse the FROB settings entry if
        // present, otherwise push it by id.
        if (!navController.popBackStack(R.id.settingsFROBFragment, false)) {
            navigateDefault(R.id.settingsFROBFragment, null, null);
        }
    }

    /**
     * Maps each screen that can finish a payment or refund to its own action into the receipt.
     * Nothing happens when there is no current destination, when the receipt is already showing,
     * or when the screen matches no branch.
     */
    public void navigateToReceipt() {
        if (navController.getCurrentDestination() != null) {
            // Read once and compared by most branches below; the navigation itself runs later,
            // against the screen that is current then.
            int currentDestinationId = navController.getCurrentDestination().getId();
            // The early return keeps a second receipt from being stacked on top of the first.
            if (currentDestinationId == R.id.FragmentReceipt) {
                return;
            }
            if (navController.getCurrentDestination() != null && currentDestinationId == R.id.FragmentCaptureCard) {
                navigate(R.id.action_FragmentCaptureCard_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.FragmentCardPin) {
                navigate(R.id.action_FragmentCardPin_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.installmentsInputFragment) {
                navigate(R.id.action_installmentsInputFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.motoFragment) {
                navigate(R.id.action_motoFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.otpCodeDialogFragment) {
                navigate(R.id.action_otpCodeDialogFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.dynamicCurrencyConversionSelectionFragment) {
                navigate(R.id.action_dynamicCurrencyConversionSelectionFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.refundReviewTransactionFragment) {
                // The refund review screen goes to a refund-specific receipt action, while the
                // payments refund review below uses the payments receipt action.
                navigate(R.id.action_refund_review_transaction_fragment_to_refund_review_receipt, null, null);
            } else if (currentDestinationId == R.id.paymentsRefundReviewTransactionFragment) {
                navigate(R.id.action_refundReviewTransactionFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.qrFragment) {
                navigate(R.id.action_qrFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.blikFragment) {
                navigate(R.id.action_blikFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.cardApplicationSelectionFragment) {
                navigate(R.id.action_cardApplicationSelectionFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.paymentValidationFragment) {
                navigate(R.id.action_paymentValidationFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.installmentsNotSupportedFragment) {
                navigate(R.id.action_installmentsNotSupportedFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.deepLinkFragment) {
                navigate(R.id.action_deepLinkFragment_to_FragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.refundTransactionsFragment) {
                // From the refund transactions list the target is the refund review receipt, not
                // FragmentReceipt.
                navigate(R.id.action_refundTransactionsFragment_to_refundReviewReceiptFragment, null, null);
            } else if (currentDestinationId == R.id.FragmentTip) {
                navigate(R.id.transition_tip_to_receipt, null, null);
            } else if (currentDestinationId == R.id.FragmentDeeplinkTipFullScreen) {
                // The full-screen tip has its own action; the regular tip screen uses the
                // transition above.
                navigate(R.id.transition_tip_fullscreen_to_receipt, null, null);
            } else if (currentDestinationId == R.id.validatePinBottomFragment) {
                navigate(R.id.action_validatePinBottomFragment_to_receipt, null, null);
            } else if (currentDestinationId == R.id.loyaltyInfoFragment) {
                navigate(R.id.action_loyalty_inform_to_fragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.loyaltyConfirmationFragment) {
                navigate(R.id.action_loyalty_confirm_to_fragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.cardAccountTypeSelectionFragment) {
                navigate(R.id.action_account_type_selection_to_fragmentReceipt, null, null);
            } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.transactionSurchargeFragment) {
                navigate(R.id.action_surcharge_to_fragmentReceipt, null, null);
            } else if (isPaymentFlowDestination()) {
                if (!navController.popBackStack(R.id.FragmentReceipt, false)) {
                    navigateDefault(R.id.FragmentReceipt, null, null);
                }
            } else if (currentDestinationId == R.id.ctapVoucherSelectionFragment) {
                navigate(R.id.action_ctapVoucherSelection_to_fragmentReceipt, null, null);
            } else if (currentDestinationId == R.id.historyTransactionFragment2) {
                // From a sale's detail screen the receipt id is navigated to directly, so no
                // action from that screen is looked up. NavController.navigate throws
                // IllegalArgumentException for an id the graph cannot resolve.
                navigateDefault(R.id.FragmentReceipt, null, null);
            }
        }
    }

    public void navigateToZeroconfPin(Bundle bundle) {
        // Each condition calls popBackStack first, and that call itself pops back to the zeroconf
        // PIN sheet when the sheet is on the stack. The current screen is tested only when the pop
        // fails, so each of the three source screens gets its own route to the sheet, carrying the
        // caller's bundle.
        if (!navController.popBackStack(R.id.bottomSheetZeroconfPin, false) && isCurrentDestination(R.id.zeroconfPinPadDevicesFragment)) {
            navigate(R.id.action_searchDevicesFragment_to_bottomSheetZeroconfPin, bundle, null);
        } else if (!navController.popBackStack(R.id.bottomSheetZeroconfPin, false) && isCurrentDestination(R.id.bottomSheetManualEntry)) {
            navigate(R.id.action_bottomSheetManualEntry_to_bottomSheetZeroconfPin, bundle, null);
        } else if (!navController.popBackStack(R.id.bottomSheetZeroconfPin, false) && isCurrentDestination(R.id.bottomSheetConnectDevice)) {
            // The connect-device sheet has no action here; the PIN sheet is reached by id through
            // navigateDefault.
            navigateDefault(R.id.bottomSheetZeroconfPin, bundle, null);
        }
    }

    public void navigateToFirmwareUpdate() {
        if (!navController.popBackStack(R.id.firmwareUpdateFragment, false)) {
            // Passes the shared arguments bundle itself. The deferred lambda holds the reference,
            // so values written into it before the navigation actually runs are also sent.
            navigateDefault(R.id.firmwareUpdateFragment, getArguments(), null);
        }
    }

    public void navigateToReceiptOptions() {
        // Reuses the receipt options settings entry if present, otherwise pushes it with no
        // arguments.
        if (!navController.popBackStack(R.id.settingsReceiptOptions, false)) {
            navigateDefault(R.id.settingsReceiptOptions, null, null);
        }
    }

    public void navigateToZeroconfServer() {
        // Only from the zeroconf settings screen; from any other screen nothing happens.
        if (isCurrentDestination(R.id.settingsZeroconfFragment)) {
            navigate(R.id.action_settingsZeroconfFragment_to_settingsZeroconfServerFragment, null, null);
        }
    }

    public void navigateToAade() {
        // Pop-or-push for the AADE settings screen, with no arguments.
        if (!navController.popBackStack(R.id.settingsAADEFragment, false)) {
            navigateDefault(R.id.settingsAADEFragment, null, null);
        }
    }

    public void navigateToFirmwareUpdateFromConnection() {
        // Each of the three connection screens has its own action to the firmware screen, and all
        // of them carry the shared arguments. Any other screen does nothing.
        if (isCurrentDestination(R.id.connectionProcess)) {
            navigate(R.id.action_connectionProcess_to_firmwareUpdateFragment, getArguments(), null);
        } else if (isCurrentDestination(R.id.usbInfoFragment)) {
            navigate(R.id.action_usbInfoFragment_to_firmwareUpdateFragment, getArguments(), null);
        } else if (isCurrentDestination(R.id.connectionProcessReconnect)) {
            navigate(R.id.action_connectionProcessReconnect_to_firmwareUpdateFragment, getArguments(), null);
        }
    }

    public void navigateToSetupFromReconnect() {
        // Both reconnect screens lead into the setup graph through their own actions; other
        // screens do nothing.
        if (isCurrentDestination(R.id.reconnectProcessFragment)) {
            navigate(R.id.action_reconnectProcessFragment_to_setup_navigation, null, null);
        } else if (isCurrentDestination(R.id.connectionProcessReconnect)) {
            navigate(R.id.action_connectionProcessReconnect_to_setup_navigation, null, null);
        }
    }

    public void navigateToZeroconf() {
        // Pop-or-push for zeroconf settings.
        if (!navController.popBackStack(R.id.settingsZeroconfFragment, false)) {
            navigateDefault(R.id.settingsZeroconfFragment, null, null);
        }
    }

    public void navigateToAadeConnecting(final AadeConnection connection) {
        // The || short-circuits. When already on AADE settings no pop happens. From the
        // connection-type dialog, the stack is first popped back to settings; popBackStack changes
        // the current destination immediately, so settings' action exists when performNavigation
        // later runs. If settings is not on the stack, the pop fails and nothing opens.
        if (isCurrentDestination(R.id.settingsAADEFragment) ||
                (isCurrentDestination(R.id.dialogAadeConnectionType) && navController.popBackStack(R.id.settingsAADEFragment, false))) {
            // The connection travels as the bundle built by AadeConnectingArgs.toBundle, which is
            // called now, before the deferred navigation.
            navigate(R.id.action_settingsAadeFragment_to_dialogAadeConnecting, AadeConnectingArgs.toBundle(connection), null);
        }
    }

    public void navigateToForgotPassword() {
        // Only the password screen leads to forgot-password.
        if (isCurrentDestination(R.id.authPasswordFragment)) {
            navigate(R.id.action_authPasswordFragment_to_authForgotPasswordFragment, null, null);
        }
    }

    /**
     * Sends the user into the connection graph from whichever screen defines an action for it. A
     * few screens instead return to an earlier screen: reconnect, pairing connection or onboarding
     * state, each reused from the stack or pushed by id.
     */
    public void navigateToConnection() {
        if (isCurrentDestination(R.id.splashFragment)) {
            navigate(R.id.action_splashFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.authActivationCodeFragment2)) {
            navigate(R.id.action_authActivationCodeFragment2_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.onBoardingStateFragment)) {
            navigate(R.id.action_onBoardingStateFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.checkoutFragment)) {
            navigate(R.id.action_checkoutFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.paymentOptionsBottomSheetFragment)) {
            navigate(R.id.action_paymentOptionsBottomSheetFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.firmwareUpdateFragment)) {
            // From the firmware update screen the target is the reconnect screen rather than the
            // connection graph.
            if (!navController.popBackStack(R.id.reconnectProcessFragment, false)) {
                navigateDefault(R.id.reconnectProcessFragment, null, null);
            }
        } else if (isCurrentDestination(R.id.firmwareUpdatePairingFragment)) {
            // From firmware update during pairing the target is the pairing connection screen.
            if (!navController.popBackStack(R.id.pairingDeviceConnectionFragment, false)) {
                navigateDefault(R.id.pairingDeviceConnectionFragment, null, null);
            }
        } else if (isCurrentDestination(R.id.deepLinkFragment)) {
            navigate(R.id.action_deepLinkFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.paymentsOptionsFragment)) {
            navigate(R.id.action_paymentsOptionsFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.authDeviceInitFragment)) {
            // Returning to the reconnect screen takes priority; the graph is checked only when
            // that screen is not on the stack.
            if (!navController.popBackStack(R.id.reconnectProcessFragment, false)) {
                // getGraph returns the root graph. The activation graph and the main graph each
                // define their own action id, and under any other root graph nothing happens.
                if (navController.getGraph().getId() == R.id.auth_activation_pos_navigation1) {
                    navigate(R.id.action_authDeviceInitFragment_to_connection_navigation2, null, null);
                } else if (navController.getGraph().getId() == R.id.mobile_navigation) {
                    navigate(R.id.action_authDeviceInitFragment_to_connection_navigation, null, null);
                }
            }
        } else if (isCurrentDestination(R.id.FragmentTip)) {
            navigate(R.id.action_FragmentTip_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.FragmentDeeplinkTipFullScreen)) {
            // The full-screen tip reuses the tip screen's action id. performNavigation resolves it
            // from the current screen, so it only moves when the full-screen tip also defines that
            // id.
            navigate(R.id.action_FragmentTip_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.refundFragment)) {
            navigate(R.id.action_refundFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.captureFragment)) {
            navigate(R.id.action_captureFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.permissionNotificationFragment) || isCurrentDestination(R.id.pinProtectionFragment)) {
            // From the notification permission and PIN protection screens the flow returns to
            // onboarding state, reused or pushed.
            if (!navController.popBackStack(R.id.onBoardingStateFragment, false)) {
                navigateDefault(R.id.onBoardingStateFragment, null, null);
            }
        } else if (isCurrentDestination(R.id.authAccountsFragment)) {
            navigate(R.id.action_authAccountsFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.authPasswordFragment)) {
            navigate(R.id.action_authPasswordFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.motoFragment)) {
            navigate(R.id.action_motoFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.qrFragment)) {
            navigate(R.id.action_qrFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.settingsFragment)) {
            navigate(R.id.action_settingsFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.authOptionsFragment)) {
            // These two hand an action id to navigateDefault. performNavigationDefault skips the
            // action lookup and passes createNavOptions, and explicit options make NavController
            // ignore the action's own options, so any pop-up setting defined on these actions is
            // not applied.
            navigateDefault(R.id.action_authOptionsFragment_to_connection_navigation, null, null);
        } else if (isCurrentDestination(R.id.transactionsFiltersBottomSheetFragment)) {
            navigateDefault(R.id.action_transactionsFiltersBottomSheetFragment_to_connection_navigation, null, null);
        } else if (isPaymentFlowDestination()) {
            if (!navController.popBackStack(R.id.connection_navigation, false)) {
                navigateDefault(R.id.connection_navigation, null, null);
            }
        }
    }

    public void navigateToZeroconfResult(Bundle bundle) {
        // Each of these five screens has its own action to the zeroconf transaction result,
        // carrying the caller's bundle unchanged. Other screens do nothing.
        if (isCurrentDestination(R.id.checkoutFragment)) {
            navigate(R.id.action_checkoutFragment_to_zeroconfTransactionResultFragment, bundle, null);
        } else if (isCurrentDestination(R.id.refundReviewTransactionFragment)) {
            navigate(R.id.action_refund_review_transaction_fragment_to_zeroconf_transaction_status_fragment, bundle, null);
        } else if (isCurrentDestination(R.id.paymentsRefundReviewTransactionFragment)) {
            navigate(R.id.action_paymentsRefundReviewTransactionFragment_to_zeroconfTransactionResultFragment, bundle, null);
        } else if (isCurrentDestination(R.id.refundFragment)) {
            navigate(R.id.action_refundFragment_to_zeroconfTransactionResultFragment, bundle, null);
        } else if (isCurrentDestination(R.id.transactionsFiltersBottomSheetFragment)) {
            navigate(R.id.action_transactionsFiltersBottomSheetFragment_to_zeroconfTransactionResultFragment, bundle, null);
        }
    }

    public void navigateToAadeConnectionType() {
        // Only from AADE settings; elsewhere nothing opens.
        if (isCurrentDestination(R.id.settingsAADEFragment)) {
            navigate(R.id.action_settingsAadeFragment_to_dialogAadeConnectionType, null, null);
        }
    }

    public void navigateToTransactionsFilters() {
        Bundle bundle = new Bundle();
        // Only the history screen receives this bundle; the report and refund-list screens open
        // their filter sheets with no arguments.
        bundle.putBoolean("IS_FROM_NFC_SEARCH", true);
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.historyFragment) {
            navigate(R.id.action_historyFragment_to_transactionsFiltersBottomSheetFragment, bundle, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.historyReportFragment) {
            navigate(R.id.action_historyReportFragment_to_transactionsFiltersBottomSheetFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.refundTransactionsFragment) {
            navigate(R.id.action_refundTransactionsFragment_to_refundTransactionsFiltersBottomSheetFragment, null, null);
        }
    }

    public void navigateToTimeoutOptions() {
        // Written into the shared bundle before the screen is checked, so the flag stays set even
        // if neither branch matches, and every later navigation that passes getArguments carries
        // it.
        arguments.putBoolean("isReconnectWithoutFwUpdate", true);
        if (isCurrentDestination(R.id.settingsCardReaders)) {
            // An action id given to navigateDefault, so no check is made that card reader settings
            // defines it, and the action's own options are replaced by createNavOptions.
            navigateDefault(R.id.action_settingsCardReaders_to_settings_timeout_options_navigation, arguments, null);
        } else if (isCurrentDestination(R.id.settingsOptionsTimeout)) {
            navigate(R.id.action_settingsTimeoutReaders_to_cardReaderReconnectProcessFragment, arguments, null);
        }
    }

    public void postNavigationIfAbsent(int destinationId, Bundle arguments, Navigator.Extras callback) {
        // Defers navigateIfAbsent itself, so the back-stack check happens when the observer fires
        // rather than now. When the screen is absent, navigateDefault then defers a second time.
        // The parameter named arguments shadows the shared field.
        getLifecycle().addObserver(new UiRunnable(() -> navigateIfAbsent(destinationId, arguments, callback)));
    }

    public void navigateToIntegrationsReset() {
        // Only from the integrations screen.
        if (isCurrentDestination(R.id.settingsIntegrationsFragment)) {
            navigate(R.id.action_settingsIntegrationsFragment_to_dialogAadeKeysReset, null, null);
        }
    }

    public void navigateToHistory() {
        // Reuses history if it is on the stack, otherwise pushes it with no filters.
        if (!navController.popBackStack(R.id.historyFragment, false)) {
            navigateDefault(R.id.historyFragment, null, null);
        }
    }

    public void navigateToReference() {
        // Checkout and deep link screens each have their own action to the reference screen.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.checkoutFragment) {
            navigate(R.id.action_checkoutFragment_to_referenceFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.deepLinkFragment) {
            navigate(R.id.action_deepLinkFragment_to_referenceFragment, null, null);
        }
    }

    public final void navigateToMoto() {
        // final. Also reached from navigateToMotoFromCheckout for screens with no direct moto
        // action.
        if (!navController.popBackStack(R.id.motoFragment, false)) {
            navigateDefault(R.id.motoFragment, null, null);
        }
    }

    public void navigateToAadeReportingIssue(final AadeReportingIssueFragment.Args type) {
        // From the issue-type dialog the stack is first popped back to integrations. popBackStack
        // updates the current destination at once, so the check that follows sees integrations and
        // its action is used. If integrations is not on the stack, the dialog stays current and
        // nothing opens.
        if (isCurrentDestination(R.id.dialogAadeSelectIssueType)) {
            if (navController.popBackStack(R.id.settingsIntegrationsFragment, false)) {
            }
        }

        if (isCurrentDestination(R.id.settingsIntegrationsFragment)) {
            // type is dereferenced here, so it must not be null whenever this branch is taken.
            navigate(R.id.action_settingsIntegrationsFragment_to_dialogAadeReportingIssue, type.toBundle(), null);
        }
    }

    public void navigateToHistoryFromReceipt() {
        // Only from the receipt.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentReceipt) {
            navigate(R.id.action_FragmentReceipt_to_HistoryFragment, null, null);
        }
    }

    public void navigateToReferenceSettings() {
        // Pop-or-push for reference settings.
        if (!navController.popBackStack(R.id.settingsReferenceFragment, false)) {
            navigateDefault(R.id.settingsReferenceFragment, null, null);
        }
    }

    public void setConnectionType(int argConnectionType) {
        // Stored under "Connection_Type" in the shared bundle and sent with later navigations that
        // pass getArguments.
        arguments.putInt("Connection_Type", argConnectionType);
    }

    public void navigateToAadeIssueType() {
        // Only from integrations.
        if (isCurrentDestination(R.id.settingsIntegrationsFragment)) {
            navigate(R.id.action_settingsIntegrationsFragment_to_dialogAadeSelectIssueType, null, null);
        }
    }

    public void navigateToHistoryWithFilters(DateRange dateRange, int filterOption, int typeOption, String status) {
        // One bundle carries the NFC-search flag, date range, filter and type options and status
        // to every branch.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_NFC_SEARCH", true);
        bundle.putParcelable("REPORT_BATCH", dateRange);
        bundle.putInt("FILTER_OPTION", filterOption);
        bundle.putInt("TYPE_OPTION", typeOption);
        bundle.putString("STATUS_OPTION", status);

        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentCaptureCard) {
            navigate(R.id.transaction_capture_card_to_HistoryFragment, bundle, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentCardPin) {
            navigate(R.id.action_FragmentCardPin_to_HistoryFragment, bundle, null);
        } else if (isCurrentDestination(R.id.refundFragment)) {
            navigate(R.id.action_refundFragment_to_HistoryFragment, bundle, null);
        } else if (isCurrentDestination(R.id.zeroconfTransactionResultFragment)) {
            // From the zeroconf result, one entry is popped and the method calls itself, so the
            // route is chosen from the screen below. For example, a result on top of the refund
            // screen is popped, the refund screen becomes current, and its history action is used.
            // The recursion stops when popBackStack() has nothing left to pop or a non-result
            // screen is current.
            if (navController.popBackStack()) {
                navigateToHistoryWithFilters(dateRange, filterOption, typeOption, status);
            }
        } else if (isCurrentDestination(R.id.transactionsFiltersBottomSheetFragment)) {
            navigate(R.id.action_transactionsFiltersBottomSheetFragment_to_HistoryFragment, bundle, null);
        }
    }

    public void navigateToRefundAmount() {
        // Two sources, the refund transaction screen and a sale's detail screen, each with their
        // own action to the refund amount screen.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.refundTransactionFragment) {
            navigate(R.id.action_refund_transaction_fragment_to_refund_amount_transaction, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.historyTransactionFragment2) {
            navigate(R.id.action_historyTransactionFragment2_to_refundAmountTransactionFragment, null, null);
        }
    }

    public void setBluetoothDevice(BluetoothDevice argBluetoothDevice) {
        // Stored as a Parcelable under "BluetoothDevice" in the shared bundle; later pairing and
        // connection navigations carry it.
        arguments.putParcelable("BluetoothDevice", argBluetoothDevice);
    }

    public void navigateToParentPage() {
        // Uses the root graph's start destination, which openStart may have replaced. When that
        // screen is already on top nothing is popped, so it is navigated to by id again, and
        // launchSingleTop keeps a duplicate from being stacked.
        if (!navController.popBackStack(navController.getGraph().getStartDestinationId(), false)) {
            navigateDefault(navController.getGraph().getStartDestinationId(), null, null);
        }
    }

    public void navigateToRefund() {
        // Pop-or-push for the refund screen, with no arguments.
        if (!navController.popBackStack(R.id.refundFragment, false)) {
            navigateDefault(R.id.refundFragment, null, null);
        }
    }

    public void setDeviceType(int argDeviceType) {
        // Stored under "Device_Type"; handleTerminalModel sets it before starting the pairing
        // flow.
        arguments.putInt("Device_Type", argDeviceType);
    }

    public void navigateToAbout() {
        // From settings the about screen opens through an action. From the payments logout sheet
        // settings' about screen is reused or pushed, and from the auth logout sheet the auth
        // graph's own about screen is used.
        if (isCurrentDestination(R.id.settingsFragment)) {
            navigate(R.id.action_settingsFragment_to_settingsAboutFragment, null, null);
        } else if (isCurrentDestination(R.id.paymentsLogoutBottomFragment)) {
            if (!navController.popBackStack(R.id.settingsAboutFragment, false)) {
                navigateDefault(R.id.settingsAboutFragment, null, null);
            }
        } else if (isCurrentDestination(R.id.authLogoutBottomFragment)) {
            if (!navController.popBackStack(R.id.authAboutFragment, false)) {
                navigateDefault(R.id.authAboutFragment, null, null);
            }
        }
    }

    public void navigateToPermissions() {
        // Onboarding and splash each use their own action into the permission graph.
        if (isCurrentDestination(R.id.onBoardingStateFragment)) {
            navigate(R.id.action_onBoardingStateFragment_to_permission_navigation, null, null);
        } else if (isCurrentDestination(R.id.splashFragment)) {
            navigate(R.id.action_splashFragment_to_permission_navigation2, null, null);
        }
    }

    public void navigateToRefundReview(int refundFlow) {
        Bundle bundle = new Bundle();
        // The refund flow is sent under REFUND_FLOW from all three source screens.
        bundle.putInt("REFUND_FLOW", refundFlow);

        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.refundAmountTransactionFragment) {
            navigate(R.id.action_refundAmountTransactionFragment_to_refundReviewTransactionFragment, bundle, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.paymentsRefundAmountTransactionFragment) {
            navigate(R.id.action_paymentsRefundAmountTransactionFragment_to_paymentsRefundReviewTransactionFragment, bundle, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.refundTransactionsFragment) {
            navigate(R.id.action_refundTransactionsFragment_to_refundReviewTransactionFragment, bundle, null);
        }
    }

    public void updateBusinessPackage() {
        // Only ever switches to the production name, never back. As an instance method writing a
        // static field, it changes the name for every instance and for openBusinessApp.
        if (SecurityConfig.isProduction()) {
            businessPackageName = "com.daltatec.business";
        }
    }

    public void navigateToAuthAccounts() {
        // Password, options and splash screens each lead to the accounts screen through their own
        // action.
        if (isCurrentDestination(R.id.authPasswordFragment)) {
            navigate(R.id.action_authPasswordFragment_to_authAccountsFragment, null, null);
        } else if (isCurrentDestination(R.id.authOptionsFragment)) {
            navigate(R.id.action_authOptionsFragment_to_authAccountsFragment, null, null);
        } else if (isCurrentDestination(R.id.splashFragment)) {
            navigate(R.id.action_splashFragment_to_authAccountsFragment, null, null);
        }
    }

    public void navigateToInstallments(InstallmentsHelper.InstallmentsInfo installments) {
        Bundle args = new Bundle();
        // The minimum and maximum counts travel as ints and the EMV count as a long; installments
        // must not be null.
        args.putInt("MIN_INSTALLMENTS_ARG", installments.minInstallments);
        args.putInt("MAX_INSTALLMENTS_ARG", installments.maxInstallments);
        args.putLong("EMV_INSTALLMENTS_ARG", installments.emvInstallments);
        // Five card screens each have their own action to installments input. No current
        // destination, or any other screen, leaves everything unchanged.
        if (navController.getCurrentDestination() != null) {
            if (navController.getCurrentDestination().getId() == R.id.FragmentCaptureCard) {
                navigate(R.id.action_FragmentCaptureCard_to_installmentsInputFragment, args, null);
            } else if (navController.getCurrentDestination().getId() == R.id.FragmentCardPin) {
                navigate(R.id.action_FragmentCardPin_to_installmentsInputFragment, args, null);
            } else if (navController.getCurrentDestination().getId() == R.id.motoFragment) {
                navigate(R.id.action_motoFragment_to_installmentsInputFragment, args, null);
            } else if (navController.getCurrentDestination().getId() == R.id.cardApplicationSelectionFragment) {
                navigate(R.id.action_cardApplicationSelectionFragment_to_installmentsInputFragment, args, null);
            } else if (navController.getCurrentDestination().getId() == R.id.cardAccountTypeSelectionFragment) {
                navigate(R.id.action_account_type_selection_to_fragmentInstallments, args, null);
            }
        }
    }

    public void navigateToRefundNavigation(int refundFlow) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_REFUND", true);
        // Both flags go to every branch; the zeroconf result branch rebuilds the same bundle
        // through the recursive call.
        bundle.putInt("REFUND_FLOW", refundFlow);

        if (isCurrentDestination(R.id.FragmentCardPin)) {
            navigate(R.id.action_FragmentCardPin_to_refund_navigation, bundle, null);
        } else if (isCurrentDestination(R.id.refundFragment)) {
            navigate(R.id.action_refundFragment_to_refund_navigation, bundle, null);
        } else if (isCurrentDestination(R.id.captureFragment)) {
            navigate(R.id.action_captureFragment_to_refund_navigation, bundle, null);
        } else if (isCurrentDestination(R.id.FragmentCaptureCard)) {
            navigate(R.id.action_FragmentCaptureCard_to_refund_navigation, bundle, null);
        } else if (isCurrentDestination(R.id.deepLinkFragment)) {
            navigate(R.id.action_deepLinkFragment_to_refund_navigation, bundle, null);
        } else if (isCurrentDestination(R.id.zeroconfTransactionResultFragment)) {
            // Same recursion as in navigateToHistoryWithFilters: pop one entry off the result
            // screen and route from the screen below, ending when nothing can be popped.
            if (navController.popBackStack()) {
                navigateToRefundNavigation(refundFlow);
            }
        } else if (isCurrentDestination(R.id.cardApplicationSelectionFragment)) {
            navigate(R.id.action_cardApplicationSelectionFragment_to_refundNavigation, bundle, null);
        } else if (isCurrentDestination(R.id.FragmentReceipt)) {
            navigate(R.id.action_ReceiptFragment_to_refundNavigation, bundle, null);
        }
    }

    public void showDialogSafely(final AppDialog dialog) {
        // Defers dialog.show() through the lifecycle in the same way as navigation, so showing
        // waits for the UiRunnable to fire instead of happening inside the caller.
        getLifecycle().addObserver(new UiRunnable(dialog::show));
    }

    public void navigateToAdvancedSettings() {
        // Pop-or-push for advanced settings.
        if (!navController.popBackStack(R.id.settingsAdvanceFragment, false)) {
            navigateDefault(R.id.settingsAdvanceFragment, null, null);
        }
    }

    public void navigateToInstallmentsNotSupported(InstallmentsHelper.InstallmentsInfo installments) {
        Bundle args = new Bundle();
        // Only the EMV count is sent. The branch order differs from navigateToInstallments, but
        // each screen id is tested once, so the result is the same.
        args.putLong("EMV_INSTALLMENTS_ARG", installments.emvInstallments);
        if (navController.getCurrentDestination() != null) {
            if (navController.getCurrentDestination().getId() == R.id.FragmentCaptureCard) {
                navigate(R.id.action_FragmentCaptureCard_to_installmentsNotSupportedFragment, args, null);
            } else if (navController.getCurrentDestination().getId() == R.id.motoFragment) {
                navigate(R.id.action_motoFragment_to_installmentsNotSupportedFragment, args, null);
            } else if (navController.getCurrentDestination().getId() == R.id.cardApplicationSelectionFragment) {
                navigate(R.id.action_cardApplicationSelectionFragment_to_installmentsNotSupportedFragment, args, null);
            } else if (navController.getCurrentDestination().getId() == R.id.FragmentCardPin) {
                navigate(R.id.action_FragmentCardPin_to_installmentsNotSupportedFragment, args, null);
            } else if (navController.getCurrentDestination().getId() == R.id.cardAccountTypeSelectionFragment) {
                navigate(R.id.action_account_type_selection_to_installmentsNotSupportedFragment, args, null);
            }
        }
    }

    public void navigateToAuthRegistration() {
        // Four auth screens lead to registration through their own actions.
        if (isCurrentDestination(R.id.authOptionsFragment)) {
            navigate(R.id.action_authOptionsFragment_to_authRegistrationFragment, null, null);
        } else if (isCurrentDestination(R.id.authMobileFragment)) {
            navigate(R.id.action_authMobileFragment_to_authRegistrationFragment, null, null);
        } else if (isCurrentDestination(R.id.authPasswordFragment)) {
            navigate(R.id.action_authPasswordFragment_to_authRegistrationFragment, null, null);
        } else if (isCurrentDestination(R.id.authDemoFragment)) {
            navigate(R.id.action_authDemoFragment_to_authRegistrationFragment, null, null);
        }
    }

    public void showSheetSafely(MessageDialog bottomSheetDialog) {
        // Same deferral as showDialogSafely, for a MessageDialog.
        getLifecycle().addObserver(new UiRunnable(bottomSheetDialog::show));
    }

    public void navigateToReceiptAdvanced() {
        // Pop-or-push for advanced receipt settings.
        if (!navController.popBackStack(R.id.receiptAdvancedSettings, false)) {
            navigateDefault(R.id.receiptAdvancedSettings, null, null);
        }
    }

    public void navigateToIntegrations() {
        // Pop-or-push for integrations.
        if (!navController.popBackStack(R.id.settingsIntegrationsFragment, false)) {
            navigateDefault(R.id.settingsIntegrationsFragment, null, null);
        }
    }

    public void navigateToRemoveOfflineData() {
        // Pop-or-push for the remove-offline-data sheet.
        if (!navController.popBackStack(R.id.settingsRemoveOfflineDataBottomSheet, false)) {
            navigateDefault(R.id.settingsRemoveOfflineDataBottomSheet, null, null);
        }
    }

    public void navigateToApms() {
        // Pop-or-push for the APMs list.
        if (!navController.popBackStack(R.id.apmsFragment, false)) {
            navigateDefault(R.id.apmsFragment, null, null);
        }
    }

    public void showInternetConnectionProblem() {
        // Only from checkout, and the dialog is opened by id; other screens get no dialog.
        if (isCurrentDestination(R.id.checkoutFragment)) {
            navigateDefault(R.id.dialogInternetConnectionProblem, null, null);
        }
    }

    public void navigateToResetDialog() {
        // Pop-or-push for the reset dialog.
        if (!navController.popBackStack(R.id.resetDialogFragment, false)) {
            navigateDefault(R.id.resetDialogFragment, null, null);
        }
    }

    public void navigateToPaymentMethod(PaymentMethod paymentMethod) {
        Bundle bundle = new Bundle();
        // paymentMethod must not be null; its code goes under PAYMENT_METHOD for the option
        // picker.
        bundle.putString("PAYMENT_METHOD", paymentMethod.getCode());

        // The option picker opens only when the method has options and the screen matches. Every
        // other case, including a method with options on an unlisted screen, falls to
        // navigateToPaymentMethodScreen. For example, a method with options while history is
        // current matches none of the first five branches, and the fallback matches none either,
        // so nothing opens.
        if (isCurrentDestination(R.id.apmsFragment) && paymentMethod.hasOptions()) {
            navigate(R.id.action_apmsFragment_to_selectApmOptionFragment, bundle, null);
        } else if (isCurrentDestination(R.id.checkoutFragment) && paymentMethod.hasOptions()) {
            navigate(R.id.action_checkoutFragment_to_selectApmOptionFragment, bundle, null);
        } else if (isAnyDestination(R.id.FragmentTip, R.id.FragmentDeeplinkTipFullScreen) && paymentMethod.hasOptions()) {
            // Both tip screens use the tip screen's action id, so the full-screen tip only moves
            // if it also defines it.
            navigate(R.id.action_FragmentTip_to_selectApmOptionFragment, bundle, null);
        } else if (isCurrentDestination(R.id.deepLinkFragment) && paymentMethod.hasOptions()) {
            navigate(R.id.action_deepLinkFragment_to_selectApmOptionFragment, bundle, null);
        } else if (isAnyDestination(R.id.FragmentCaptureCard, R.id.motoFragment, R.id.authDeviceInitFragment, R.id.qrFragment, R.id.blikFragment) && paymentMethod.hasOptions()) {
            // From screens further into a payment, the picker is reused from the stack or pushed
            // by id with the bundle. When it is reused, this bundle is not applied.
            if (!navController.popBackStack(R.id.selectApmOptionFragment, false)) {
                navigateDefault(R.id.selectApmOptionFragment, bundle, null);
            }
        } else navigateToPaymentMethodScreen(paymentMethod);
    }

    public void showPrintReceipt() {
        Bundle args = new Bundle();
        // The print flag is sent only when the sheet is pushed; when an existing sheet is popped
        // back to, these args are not used.
        args.putBoolean(PrintDialogFragment.IS_PRINT_ARG, true);
        if (!navController.popBackStack(R.id.printReceiptBottomSheet, false)) {
            navigateDefault(R.id.printReceiptBottomSheet, args, null);
        }
    }

    public void navigateToScanCode() {
        // Checkout and deep link screens each have their own action to the scanner.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.checkoutFragment) {
            navigate(R.id.action_checkoutFragment_to_scanCodeFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.deepLinkFragment) {
            navigate(R.id.action_deepLinkFragment_to_scanCodeFragment, null, null);
        }
    }

    public void navigateToPaymentMethodScreen(PaymentMethod paymentMethod) {
        // BLIK goes to its own screen through navigateToBlik, with no PAYMENT_METHOD bundle.
        if (paymentMethod == PaymentMethod.BLIK) {
            navigateToBlik();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("PAYMENT_METHOD", paymentMethod.getCode());

        // Every other method opens the QR screen with its code, using the action defined by the
        // current screen.
        if (isCurrentDestination(R.id.apmsFragment)) {
            navigate(R.id.action_apmsFragment_to_QrFragment, bundle, null);
        } else if (isCurrentDestination(R.id.checkoutFragment)) {
            navigate(R.id.action_checkoutFragment_to_qrFragment, bundle, null);
        } else if (isCurrentDestination(R.id.FragmentTip) || isCurrentDestination(R.id.FragmentDeeplinkTipFullScreen)) {
            navigate(R.id.action_FragmentTip_to_qrFragment, bundle, null);
        } else if (isCurrentDestination(R.id.deepLinkFragment)) {
            navigate(R.id.action_deepLinkFragment_to_qrFragment, bundle, null);
        } else if (isCurrentDestination(R.id.selectApmOptionFragment)) {
            navigate(R.id.action_selectApmOptionFragment_to_QRFragment, bundle, null);
        } else if (isAnyDestination(R.id.FragmentCaptureCard, R.id.motoFragment, R.id.authDeviceInitFragment, R.id.selectApmOptionFragment, R.id.qrFragment, R.id.blikFragment)) {
            if (!navController.popBackStack(R.id.qrFragment, false)) {
                navigateDefault(R.id.qrFragment, bundle, null);
            }
        }
    }

    public void navigateToLastReceiptOptions() {
        // Pop-or-push for the last-receipt options sheet.
        if (!navController.popBackStack(R.id.settingsLastReceiptOptionsBottomSheet, false)) {
            navigateDefault(R.id.settingsLastReceiptOptionsBottomSheet, null, null);
        }
    }

    public void navigateToPairingList() {
        if (isCurrentDestination(R.id.powerDevicesStepFragment)) {
            // Sends the shared arguments, so the device type and Bluetooth device set earlier
            // reach the device list.
            navigate(R.id.action_powerDevicesStepFragment_to_pairingDeviceList, getArguments(), null);
        }
    }

    public void navigateToPaymentMethods(List<PaymentMethod> availablePaymentMethods) {
        // Only the first method of the list is used. A null or empty list opens the APMs list
        // screen instead, routed by the current screen.
        if (availablePaymentMethods != null && !availablePaymentMethods.isEmpty()) {
            PaymentMethod paymentMethod = availablePaymentMethods.get(0);
            navigateToPaymentMethod(paymentMethod);
        } else if (isCurrentDestination(R.id.checkoutFragment)) {
            navigate(R.id.action_checkoutFragment_to_apmsFragment, null, null);
        } else if (isCurrentDestination(R.id.FragmentTip) || isCurrentDestination(R.id.FragmentDeeplinkTipFullScreen)) {
            navigate(R.id.action_FragmentTip_to_apmsFragment, null, null);
        } else if (isCurrentDestination(R.id.deepLinkFragment)) {
            navigate(R.id.action_deepLinkFragment_to_apmsFragment, null, null);
        } else if (isAnyDestination(R.id.FragmentCaptureCard, R.id.motoFragment, R.id.authDeviceInitFragment, R.id.qrFragment, R.id.blikFragment)) {
            // From screens deeper in a payment, the APMs list is reused or pushed by id.
            if (!navController.popBackStack(R.id.apmsFragment, false)) {
                navigateDefault(R.id.apmsFragment, null, null);
            }
        }
    }

    public void navigateToPermissionLocation() {
        // Only from the permission setup screen.
        if (isCurrentDestination(R.id.permissionSetup)) {
            navigate(R.id.action_permissionSetup_to_permissionLocation, null, null);
        }

    }

    public void navigateToZeroconfPinPad() {
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.settingsZeroconfFragment) {
            // Action ids handed to navigateDefault, so no action lookup is made and
            // createNavOptions replaces the actions' own options.
            navigateDefault(R.id.action_settingsZeroconfFragment_to_zeroconfPinPadDevicesFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.checkoutFragment) {
            navigateDefault(R.id.action_checkoutFragment_to_zeroconfPinPadDevicesFragment, null, null);
        }
    }

    public void navigateToSettings() {
        // Opens the app orientation screen, and only from settings; the settings screen itself is
        // reached by navigateToSettings2.
        if (isCurrentDestination(R.id.settingsFragment)) {
            navigate(R.id.action_settingsFragment_to_settingsAppOrientationFragment, null, null);
        }
    }

    public void showLogoutSheet(int action) {
        Bundle args = new Bundle();
        // The logout action is sent only when the sheet is pushed; a sheet already on the stack is
        // popped back to with its earlier arguments.
        args.putInt("LOGOUT_ACTION", action);
        if (!navController.popBackStack(R.id.logoutBottomFragment, false)) {
            navigateDefault(R.id.logoutBottomFragment, args, null);
        }
    }

    public void navigateToScanPrinters() {
        // Pop-or-push for printer scanning.
        if (!navController.popBackStack(R.id.scanPrintersFragment, false)) {
            navigateDefault(R.id.scanPrintersFragment, null, null);
        }
    }

    public void navigateToAuthActivation(Context context) {
        // Only from auth options. The banking activation screen opens when the business package is
        // enabled; otherwise openBusinessApp launches that app or its store listing, which is the
        // only use of context.
        if (isCurrentDestination(R.id.authOptionsFragment)) {
            if (isBankingAppEnabled()) {
                navigate(R.id.action_authOptionsFragment_to_authActivationBanking, null, null);
            } else
                openBusinessApp(context);
        }
    }

    public void navigateToManualEntry() {
        // The action belongs to the device search screen; performNavigation drops it when the
        // current screen does not define it.
        if (!navController.popBackStack(R.id.bottomSheetManualEntry, false)) {
            navigate(R.id.action_searchDevicesFragment_to_bottomSheetManualEntry, null, null);
        }
    }

    public void navigateToTimeoutPicker() {
        // Only from the timeout settings screen.
        if (isCurrentDestination(R.id.settingsOptionsTimeout)) {
            navigate(R.id.action_settingsTimeoutReaders_to_timeoutPickerDialog, null, null);
        }
    }

    public void navigateToAuthLogout() {
        // Pop-or-push for the auth logout sheet.
        if (!navController.popBackStack(R.id.authLogoutBottomFragment, false)) {
            navigateDefault(R.id.authLogoutBottomFragment, null, null);
        }
    }

    public void navigateToMealVouchers() {
        // Pop-or-push for meal voucher settings.
        if (!navController.popBackStack(R.id.settingsMealVouchersFragment, false)) {
            navigateDefault(R.id.settingsMealVouchersFragment, null, null);
        }
    }

    public void navigateToReceiptOptionsSheet() {
        // Pop-or-push for the receipt options sheet.
        if (!navController.popBackStack(R.id.receiptOptionsBottomSheetFragment, false)) {
            navigateDefault(R.id.receiptOptionsBottomSheetFragment, null, null);
        }
    }

    public void navigateToMotoFromCheckout() {
        // No current destination means nothing happens; otherwise checkout, both tip screens and
        // the deep link screen use their own actions.
        if (navController.getCurrentDestination() != null) {
            if (navController.getCurrentDestination().getId() == R.id.checkoutFragment) {
                navigate(R.id.action_FragmentCheckout_to_motoFragment, null, null);
            } else if (navController.getCurrentDestination().getId() == R.id.FragmentTip){
                navigate(R.id.action_FragmentTip_to_motoFragment, null, null);
            } else if (navController.getCurrentDestination().getId() == R.id.FragmentDeeplinkTipFullScreen){
                navigate(R.id.action_FragmentTip_to_motoFragment, null, null);
            } else if (navController.getCurrentDestination().getId() == R.id.deepLinkFragment) {
                navigate(R.id.action_deepLinkFragment_to_motoFragment, null, null);
            } else if (isAnyDestination(R.id.installmentsNotSupportedFragment, R.id.FragmentCaptureCard, R.id.historyFragment) || isPaymentFlowDestination()) {
                navigateToMoto();
            }
        }
    }

    public void navigateToSetPin() {
        // Pop-or-push for the set-PIN sheet, with no arguments; showSetPin is the variant that
        // sends them.
        if (!navController.popBackStack(R.id.setPinBottomFragment, false)) {
            navigateDefault(R.id.setPinBottomFragment, null, null);
        }
    }

    public void navigateToAuthOptions() {
        // Splash goes to the demo screen, welcome to options and demo to welcome; anywhere else
        // options are reused from the stack or pushed.
        if (isCurrentDestination(R.id.splashFragment)) {
            navigate(R.id.action_splashFragment_to_authDemoFragment, null, null);
        } else if (isCurrentDestination(R.id.authWelcomeFragment)) {
            navigate(R.id.AuthWelcomeFragment_to_AuthOptionsFragment, null, null);
        } else if (isCurrentDestination(R.id.authDemoFragment)) {
            navigate(R.id.action_authDemoFragment_to_authWelcomeFragment, null, null);
        } else if (!navController.popBackStack(R.id.authOptionsFragment, false)) {
            navigateDefault(R.id.authOptionsFragment, null, null);
        }
    }

    public void navigateToLoyaltyInfo() {
        // Pops up to and including the capture card; only if that pop succeeds is loyalty info
        // pushed by id onto what remains. If the capture card is not on the stack, nothing
        // happens.
        if (isDestinationShown(R.id.FragmentCaptureCard, true)) {
            navigateDefault(R.id.loyaltyInfoFragment, null, null);
        }
    }

    public void showSetPin(Bundle args) {
        // args reach the sheet only when it is pushed; an existing sheet is popped back to
        // unchanged.
        if (!navController.popBackStack(R.id.setPinBottomFragment, false)) {
            navigateDefault(R.id.setPinBottomFragment, args, null);
        }
    }

    public void navigateToBaseUrlEntry() {
        // Only from the demo screen.
        if (isCurrentDestination(R.id.authDemoFragment)) {
            navigate(R.id.action_authDemoFragment_to_baseURLEntryBottomSheet, null, null);
        }
    }

    /**
     * Only the first two modes start pairing. Each writes its device type into the shared bundle
     * before navigatePairingFlow, which sends that bundle. The shop mode sets -1 and opens a web
     * page in a browser, and context is used only for that. Any other mode does nothing.
     */
    public void handleTerminalModel(TerminalModels.DisplayMode displayMode, Context context) {
        if (displayMode == TerminalModels.DisplayMode.TERMINAL_MINI) {
            setDeviceType(265);
            navigatePairingFlow();
        } else if (displayMode == TerminalModels.DisplayMode.TERMINAL_POCKET) {
            setDeviceType(260);
            navigatePairingFlow();
        } else if (displayMode == TerminalModels.DisplayMode.TERMINAL_SHOP) {
            setDeviceType(-1);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.paymentterminals.example"));
            context.startActivity(browserIntent);
        }
    }

    public void navigateToSettings2() {
        // Pop-or-push for the settings screen itself.
        if (!navController.popBackStack(R.id.settingsFragment, false)) {
            navigateDefault(R.id.settingsFragment, null, null);
        }
    }

    public void navigateToBatchReportOptions() {
        // Only from the history report screen.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.historyReportFragment) {
            navigate(R.id.action_historyReportFragment_to_batchReportOptionsBottomSheet, null, null);
        }
    }

    public void navigateToNotificationSettings() {
        // Pop-or-push for notification settings.
        if (!navController.popBackStack(R.id.settingsNotificationsFragment, false)) {
            navigateDefault(R.id.settingsNotificationsFragment, null, null);
        }
    }

    public void navigateToSetupPosStep2() {
        // Step 2 is reached from the options or step 1 screen; from device init the whole setup
        // graph opens instead.
        if (isCurrentDestination(R.id.setupPosOptionsFragment)) {
            navigate(R.id.action_setupPosOptionsFragment_to_setupPosStep2Fragment, null, null);
        } else if (isCurrentDestination(R.id.setupPosStep1Fragment)) {
            navigate(R.id.action_setupPosStep1Fragment_to_setupPosStep2Fragment, null, null);
        } else if (isCurrentDestination(R.id.authDeviceInitFragment)) {
            navigate(R.id.action_authDeviceInitFragment_to_setup_navigation, null, null);
        }
    }

    public void navigateToHistoryReport(DateRange report) {
        Bundle bundle = new Bundle();
        // The range goes under BATCH, and only the history screen leads to the report.
        bundle.putParcelable("BATCH", report);

        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.historyFragment) {
            navigate(R.id.action_historyFragment_to_historyReportFragment, bundle, null);
        }
    }

    public void navigateToPermissionNotification() {
        // Storage and location permission screens both continue to the notification permission
        // screen.
        if (isCurrentDestination(R.id.permissionStorage)) {
            navigate(R.id.action_permissionStorage_to_permissionNotificationFragment, null, null);
        } else if (isCurrentDestination(R.id.permissionLocation)) {
            navigate(R.id.action_permissionLocation_to_permissionNotificationFragment, null, null);
        }
    }

    public void navigateToExternalSetup() {
        // Splash, notification permission and PIN protection each use their own action into the
        // external device setup graph.
        if (isCurrentDestination(R.id.splashFragment)) {
            navigate(R.id.action_splashFragment_to_setup_external_device_from_deep_link_navigation, null, null);
        } else if (isCurrentDestination(R.id.permissionNotificationFragment)) {
            navigate(R.id.action_permissionNotificationFragment_to_setup_external_device_from_deep_link_navigation, null, null);
        } else if (isCurrentDestination(R.id.pinProtectionFragment)) {
            navigate(R.id.action_pinProtectionFragment_to_setup_external_device_from_deep_link_navigation, null, null);
        }
    }

    public void navigateToBatches() {
        // Pop-or-push for batches.
        if (!navController.popBackStack(R.id.settingsBatchesFragment, false)) {
            navigateDefault(R.id.settingsBatchesFragment, null, null);
        }
    }

    public void navigateToOpi() {
        // Pop-or-push for OPI settings.
        if (!navController.popBackStack(R.id.settingsOPIFragment, false)) {
            navigateDefault(R.id.settingsOPIFragment, null, null);
        }
    }

    public void navigateToSetupNavigation() {
        // From onboarding an action opens setup; from device init the setup graph is reused from
        // the stack or pushed by id.
        if (isCurrentDestination(R.id.onBoardingStateFragment)) {
            navigate(R.id.action_onBoardingStateFragment_to_setup_navigation, null, null);
        } else if (isCurrentDestination(R.id.authDeviceInitFragment)) {
            if (!navController.popBackStack(R.id.setup_navigation, false)) {
                navigateDefault(R.id.setup_navigation, null, null);
            }
        }
    }

    public final void navigateToBlik() {
        // Same routing as navigateToPaymentMethodScreen but with no bundle. Both tip screens use
        // the tip screen's action id.
        if (isCurrentDestination(R.id.apmsFragment)) {
            navigate(R.id.action_apmsFragment_to_blikFragment, null, null);
        } else if (isCurrentDestination(R.id.checkoutFragment)) {
            navigate(R.id.action_checkoutFragment_to_blikFragment, null, null);
        } else if (isCurrentDestination(R.id.FragmentTip)) {
            navigate(R.id.action_FragmentTip_to_blikFragment, null, null);
        } else if (isCurrentDestination(R.id.FragmentDeeplinkTipFullScreen)) {
            navigate(R.id.action_FragmentTip_to_blikFragment, null, null);
        } else if (isCurrentDestination(R.id.deepLinkFragment)) {
            navigate(R.id.action_deepLinkFragment_to_blikFragment, null, null);
        } else if (isCurrentDestination(R.id.selectApmOptionFragment)) {
            navigate(R.id.action_selectApmOptionFragment_to_blikFragment, null, null);
        } else if (isAnyDestination(R.id.FragmentCaptureCard, R.id.motoFragment, R.id.authDeviceInitFragment, R.id.selectApmOptionFragment)) {
            if (!navController.popBackStack(R.id.blikFragment, false)) {
                navigateDefault(R.id.blikFragment, null, null);
            }
        }
    }

    public void navigateToOfflineLimits() {
        // Pop-or-push for offline limits.
        if (!navController.popBackStack(R.id.settingsOfflineLimitsFragment, false)) {
            navigateDefault(R.id.settingsOfflineLimitsFragment, null, null);
        }
    }

    /** The settings' diagnostics screen. */
    public void navigateToDiagnostics() {
        // Reuses the diagnostics entry or pushes it with no arguments.
        if (!navController.popBackStack(R.id.settingsDiagnosticsFragment, false)) {
            navigateDefault(R.id.settingsDiagnosticsFragment, null, null);
        }
    }

    public void navigateToSetupPosStep3() {
        // Step 3 is reached from step 2 or directly from step 1.
        if (isCurrentDestination(R.id.setupPosStep2Fragment)) {
            navigate(R.id.action_setupPosStep2Fragment_to_setupPosStep3Fragment, null, null);
        } else if (isCurrentDestination(R.id.setupPosStep1Fragment)) {
            navigate(R.id.action_setupPosStep1Fragment_to_setupPosStep3Fragment, null, null);
        } else if (isCurrentDestination(R.id.bottomSheet)) {
            // From the generic bottom sheet, step 3 is pushed by id only when the activation graph
            // is the root; under any other graph nothing happens.
            if (navController.getGraph().getId() == R.id.auth_activation_pos_navigation1) {
                navigateDefault(R.id.setupPosStep3Fragment, null, null);
            }
        }
    }

    public void navigateToCaptureCardBillPayment() {
        Bundle bundle = new Bundle();
        // Marks the capture as a bill payment for both branches.
        bundle.putBoolean("IS_BILL_PAYMENT_ARG", true);

        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.deepLinkFragment) {
            navigate(R.id.action_deepLinkFragment_to_FragmentCaptureCard, bundle, null);
        } else {
            // Outside the deep link screen the capture screen is reused or pushed by id; when it
            // is reused, the bill-payment bundle is not applied.
            navigateToCaptureCardIfAbsent(bundle);
        }
    }

    public void navigateToOnBoarding() {
        if (isCurrentDestination(R.id.splashFragment)) {
            // Splash uses its action; anywhere else onboarding state is reused or pushed.
            navigate(R.id.action_splashFragment_to_onBoardingStateFragment, null, null);
        } else if (!navController.popBackStack(R.id.onBoardingStateFragment, false)) {
            navigateDefault(R.id.onBoardingStateFragment, null, null);
        }
    }

    public void navigateToSetupPosStep4() {
        // Only from step 3.
        if (isCurrentDestination(R.id.setupPosStep3Fragment)) {
            navigate(R.id.action_setupPosStep3Fragment_to_setupPosStep4Fragment, null, null);
        }
    }

    public void navigateToCaptureCard() {
        // Checkout and both tip screens use transitions, and the full-screen tip reuses the tip's
        // transition id.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.checkoutFragment) {
            navigate(R.id.transition_checkout_to_capture_card, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentTip) {
            navigate(R.id.transition_tip_to_capture_card, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentDeeplinkTipFullScreen) {
            navigate(R.id.transition_tip_to_capture_card, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.deepLinkFragment) {
            navigate(R.id.action_deepLinkFragment_to_FragmentCaptureCard, null, null);
        } else if (isAnyDestination(R.id.authDeviceInitFragment, R.id.installmentsNotSupportedFragment, R.id.motoFragment, R.id.qrFragment, R.id.FragmentReceipt, R.id.historyFragment) || isPaymentFlowDestination()) {
            navigateToCaptureCardIfAbsent(null);
        } else if (isCurrentDestination(R.id.FragmentCardPin)) {
            navigate(R.id.action_FragmentCardPin_to_capture_card, null, null);
        } else if (isCurrentDestination(R.id.paymentValidationFragment)) {
            navigate(R.id.action_paymentValidationFragment_to_FragmentCaptureCard, null, null);
        } else if (isCurrentDestination(R.id.cardApplicationSelectionFragment)) {
            // From card application selection, the capture card is reused or pushed by id.
            if (!navController.popBackStack(R.id.FragmentCaptureCard, false)) {
                navigateDefault(R.id.FragmentCaptureCard, null, null);
            }
        }
    }

    public void navigateToOpiNetworkDetails() {
        // Pop-or-push for the OPI network details dialog.
        if (!navController.popBackStack(R.id.settingsOpiNetworkDetailsDialog, false)) {
            navigateDefault(R.id.settingsOpiNetworkDetailsDialog, null, null);
        }
    }

    public void navigateToSetupPosStep1() {
        // Only from setup options.
        if (isCurrentDestination(R.id.setupPosOptionsFragment)) {
            navigate(R.id.action_setupPosOptionsFragment_to_setupPosStep1Fragment, null, null);
        }
    }

    public void navigateToRefundCapture(int refundFlow) {
        // A plain refund capture: the transaction-broker flag is false.
        navigateToRefundCaptureCard(refundFlow, false);
    }

    public void navigateToActivationCode() {
        // From auth options an action is used; anywhere else the activation code screen is reused
        // or pushed.
        if (isCurrentDestination(R.id.authOptionsFragment)) {
            navigate(R.id.action_authOptionsFragment_to_authActivationCodeFragment2, null, null);
        } else if (!navController.popBackStack(R.id.authActivationCodeFragment2, false)) {
            navigateDefault(R.id.authActivationCodeFragment2, null, null);
        }
    }

    public void showShareOptions() {
        Bundle args = new Bundle();
        // The share flag reaches the sheet only when it is pushed.
        args.putBoolean(ShareReceiptBottomSheet.IS_SHARE_ARG, true);

        if (!navController.popBackStack(R.id.shareOptionsBottomSheetFragment, false)) {
            navigateDefault(R.id.shareOptionsBottomSheetFragment, args, null);
        }
    }

    public void dismissSurchargeSkip() {
        if (isCurrentDestination(R.id.surchargeSkipBottomSheet)) {
            // Inclusive pop removes the sheet itself so the screen below becomes current; this
            // only happens when the sheet is on top.
            navController.popBackStack(R.id.surchargeSkipBottomSheet, true);
        }
    }

    public void navigateToRefundCaptureCard(int argRefundType, boolean isFromTxBroker) {
        Bundle bundle = new Bundle();
        // All three refund values go to every branch, including the deferred ones.
        bundle.putBoolean("IS_REFUND_ARG", true);
        bundle.putInt("REFUND_FLOW", argRefundType);
        bundle.putBoolean("IS_FROM_TRANSACTION_BROKER_ACTION", isFromTxBroker);

        if (isCurrentDestination(R.id.refundFragment)) {
            navigate(R.id.action_refundFragment_to_FragmentCaptureCard, bundle, null);
        } else if (isCurrentDestination(R.id.captureFragment)) {
            navigate(R.id.action_captureFragment_to_FragmentCaptureCard, bundle, null);
        } else if (isCurrentDestination(R.id.authDeviceInitFragment)) {
            // From device init, checkout and deep link, the capture card goes through
            // postNavigationIfAbsent. The back-stack check and push happen later, and an existing
            // capture card is reused without this bundle.
            postNavigationIfAbsent(R.id.FragmentCaptureCard, bundle, null);
        } else if (isCurrentDestination(R.id.checkoutFragment)) {
            postNavigationIfAbsent(R.id.FragmentCaptureCard, bundle, null);
        } else if (isCurrentDestination(R.id.deepLinkFragment)) {
            postNavigationIfAbsent(R.id.FragmentCaptureCard, bundle, null);
        } else if (isCurrentDestination(R.id.refundReviewTransactionFragment)) {
            navigate(R.id.action_refund_review_transaction_fragment_to_FragmentCaptureCard, bundle, null);
        } else if (isCurrentDestination(R.id.paymentsRefundReviewTransactionFragment)) {
            // The payments refund review uses its own action id to the capture card.
            navigate(R.id.action_refund_review_transaction_fragment_to_Fragment_capture_card, bundle, null);
        } else if (isCurrentDestination(R.id.cardApplicationSelectionFragment)) {
            navigate(R.id.action_cardApplicationSelectionFragment_to_captureCardFragment, bundle, null);
        }
    }

    public void navigateToOtp() {
        // Pop-or-push for the OTP dialog.
        if (!navController.popBackStack(R.id.otpCodeDialogFragment, false)) {
            navigateDefault(R.id.otpCodeDialogFragment, null, null);
        }
    }

    public void dismissShareOptions() {
        // Pops back to the share sheet when it is on the stack, or pushes it without arguments;
        // this call never removes the sheet.
        if (!navController.popBackStack(R.id.shareOptionsBottomSheetFragment, false)) {
            navigateDefault(R.id.shareOptionsBottomSheetFragment, null, null);
        }
    }

    /**
     * A new builder on each call, because performNavigation adds a pop-up target to it.
     * launchSingleTop keeps a second copy of the top screen from being pushed, and the four
     * animations give forward moves a right-to-left slide and back moves the reverse.
     */
    public final NavOptions.Builder createNavOptions() {
        NavOptions.Builder opts = new NavOptions.Builder().setLaunchSingleTop(true);
        opts.setEnterAnim(R.anim.fragment_enter_from_right);
        opts.setExitAnim(R.anim.fragment_exit_to_left);
        opts.setPopEnterAnim(R.anim.fragment_enter_from_left);
        opts.setPopExitAnim(R.anim.fragment_exit_to_right);
        return opts;
    }

    public void navigateToCaptureFromFilters(int argRefundType, DateRange dateRange, int filterOption, int typeOption, final String statusOption, boolean isFromTxBroker) {
        // Combines the filter values with the refund flow and the transaction-broker flag, so the
        // capture screen can return to filtered history.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_TRANSACTIONS_FILTERS_ARG", true);
        bundle.putParcelable("REPORT_BATCH", dateRange);
        bundle.putInt("FILTER_OPTION", filterOption);
        bundle.putInt("TYPE_OPTION", typeOption);
        bundle.putInt("REFUND_FLOW", argRefundType);
        bundle.putString("STATUS_OPTION", statusOption);
        bundle.putBoolean("IS_FROM_TRANSACTION_BROKER_ACTION", isFromTxBroker);

        if (isCurrentDestination(R.id.transactionsFiltersBottomSheetFragment)) {
            // Filters, device init and deep link each have their own action to the capture card;
            // other screens do nothing.
            navigate(R.id.action_transactionsFiltersBottomSheetFragment_to_FragmentCaptureCard, bundle, null);
        } else if (isCurrentDestination(R.id.authDeviceInitFragment)) {
            navigate(R.id.action_authDeviceInitFragment_to_FragmentCaptureCard, bundle, null);
        } else if (isCurrentDestination(R.id.deepLinkFragment)) {
            navigate(R.id.action_deepLinkFragment_to_FragmentCaptureCard, bundle, null);
        }
    }

    public void navigateToAuthActivationFlow() {
        if (isCurrentDestination(R.id.authOptionsFragment)) {
            // From auth options, an enabled business package leads to banking activation and
            // otherwise to mobile sign-in.
            if (isPackageEnabled(businessPackageName, packageManager)) {
                navigate(R.id.action_authOptionsFragment_to_authActivationBanking, null, null);
            } else {
                navigate(R.id.action_authOptionsFragment_to_authMobileFragment, null, null);
            }
        } else if (isCurrentDestination(R.id.authActivationBankingFragment)) {
            // From banking activation, mobile sign-in is reused or pushed.
            if (!navController.popBackStack(R.id.authMobileFragment, false)) {
                navigateDefault(R.id.authMobileFragment, null, null);
            }
        } else if (isCurrentDestination(R.id.authActivationCodeFragment2)) {
            // From the activation code screen the target depends on the package again: banking
            // activation if enabled, mobile sign-in if not, each reused or pushed.
            if (isPackageEnabled(businessPackageName, packageManager)) {
                if (!navController.popBackStack(R.id.authActivationBankingFragment, false)) {
                    navigateDefault(R.id.authActivationBankingFragment, null, null);
                }
            } else {
                if (!navController.popBackStack(R.id.authMobileFragment, false)) {
                    navigateDefault(R.id.authMobileFragment, null, null);
                }
            }
        } else if (isCurrentDestination(R.id.authForgotPasswordFragment)) {
            if (!navController.popBackStack(R.id.authMobileFragment, false)) {
                navigateDefault(R.id.authMobileFragment, null, null);
            }
        }
    }

    public void navigateToSounds() {
        // Only from settings.
        if (isCurrentDestination(R.id.settingsFragment)) {
            navigate(R.id.action_settingsFragment_to_settingsSoundsFragment, null, null);
        }
    }

    public Lifecycle getLifecycle() {
        // Every deferral in this class registers on this lifecycle.
        return lifecycle;
    }

    public void navigateToCapture() {
        // The capture flag is built only when the screen is pushed; a reused capture screen keeps
        // its earlier arguments.
        if (!navController.popBackStack(R.id.captureFragment, false)) {
            Bundle args = new Bundle();
            args.putBoolean(RefundFragment.IS_CAPTURE_ARG, true);
            navigateDefault(R.id.captureFragment, args, null);
        }
    }

    public void navigateToConnectionCompleted() {
        if (isCurrentDestination(R.id.firmwareUpdatePairingFragment)) {
            // The action id is named after the firmware update screen but is resolved from the
            // pairing firmware screen that must be current.
            navigate(R.id.action_firmwareUpdateFragment_to_connectionCompleted, null, null);
        }
    }

    public void navigateToStatus() {
        // Only from settings.
        if (isCurrentDestination(R.id.settingsFragment)) {
            navigate(R.id.action_settingsFragment_to_settingsStatusFragment, null, null);
        }
    }

    public Bundle getArguments() {
        // Returns the shared bundle itself, not a copy, so writes by callers change what later
        // navigations send.
        return arguments;
    }

    public void navigateToCardApplication() {
        // The capture card and moto screens have actions to card application selection; the
        // remaining three are pushed by id.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentCaptureCard) {
            navigate(R.id.action_FragmentCaptureCard_to_cardApplicationSelectionFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.motoFragment) {
            navigate(R.id.action_motoFragment_to_cardApplicationSelectionFragment, null, null);
        } else if (isCurrentDestination(R.id.historyTransactionFragment2) || isCurrentDestination(R.id.deepLinkFragment)
                || isCurrentDestination(R.id.checkoutFragment)) {
            // The card read for a refund from a sale's details, another app's request or the checkout (a void refunded).
            navigateDefault(R.id.cardApplicationSelectionFragment, null, null);
        }
    }

    public void navigateToBottomSheetPairing() {
        // Setup step 2 and the external-device setup screen both open the pairing sheet through
        // their own actions.
        if (isCurrentDestination(R.id.setupPosStep2Fragment)) {
            navigate(R.id.action_setupPosStep2Fragment_to_bottomSheetPairing, null, null);
        } else if (isCurrentDestination(R.id.setupExternalDeviceFromDeepLinkFragment)) {
            navigate(R.id.action_setupExternalDeviceFromDeepLinkFragment_to_bottomSheetPairing, null, null);
        }
    }

    public void navigateToPermissionStorage() {
        // Only from location permission.
        if (isCurrentDestination(R.id.permissionLocation)) {
            navigate(R.id.action_permissionLocation_to_permissionStorage, null, null);
        }
    }

    public void popToPairingList() {
        // Pops down to the device list and keeps it. The result is ignored, so nothing happens
        // when the list is not on the stack.
        isDestinationShown(R.id.pairingDeviceList, false);
    }

    public void navigateToCardPinLayout() {
        // Only from settings.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.settingsFragment) {
            navigate(R.id.action_settingsFragment_to_cardPinLayoutSettingsFragment, null, null);
        }
    }

    public void navigateToPairingExplanation() {
        // Sends the shared arguments to the explanation screen.
        if (isCurrentDestination(R.id.pairingDeviceList)) {
            navigate(R.id.action_pairingDeviceList_to_pairingProcessExplanation, getArguments(), null);
        }
    }

    public void navigateToSurcharge() {
        // Same as loyalty info: the capture card is popped inclusively, then the surcharge screen
        // is pushed by id; nothing happens when the capture card is absent.
        if (isDestinationShown(R.id.FragmentCaptureCard, true)) {
            navigateDefault(R.id.transactionSurchargeFragment, null, null);
        }
    }

    public void popToSplash() {
        // Keeps splash on top when it is on the stack; finishSplash is the inclusive counterpart.
        isDestinationShown(R.id.splashFragment, false);
    }

    public void navigateToCardReaders() {
        // Only from settings.
        if (isCurrentDestination(R.id.settingsFragment)) {
            navigate(R.id.action_settingsFragment_to_settingsCardReaders, null, null);
        }
    }

    public void navigatePairingFlow() {

        // The pairing sheet and card reader settings enter the pairing graph through actions. Any
        // other screen reuses or pushes the pairing connection screen. All three paths send the
        // shared arguments.
        if (isCurrentDestination(R.id.bottomSheetPairing)) {
            navigate(R.id.action_bottomSheetPairing_to_pairing_navigation, getArguments(), null);
        } else if (isCurrentDestination(R.id.settingsCardReaders)){
            navigate(R.id.action_settingsCardReaders_to_pairing_navigation, getArguments(), null);
        } else {
            if (!navController.popBackStack(R.id.pairingDeviceConnectionFragment, false)) {
                navigateDefault(R.id.pairingDeviceConnectionFragment, getArguments(), null);
            }
        }
    }

    public void navigateToSurchargeSkip() {
        // Only from the surcharge screen.
        if (isCurrentDestination(R.id.transactionSurchargeFragment)) {
            navigate(R.id.action_surcharge_to_surchargeSkipBottomSheet, null, null);
        }
    }

    public boolean isPaymentScreen(int destination) {
        // The four screens counted as payment-flow destinations; the check does not look at the
        // back stack.
        return destination == R.id.qrFragment || destination == R.id.apmsFragment || destination == R.id.selectApmOptionFragment || destination == R.id.blikFragment;
    }

    public void navigateToChargeOptions() {
        if (navController.getCurrentDestination() != null) {
            // No current destination means nothing opens. Only the refund source marks the sheet
            // with isRefund.
            if (navController.getCurrentDestination().getId() == R.id.checkoutFragment) {
                navigate(R.id.action_checkoutFragment_to_chargeOptionsBottomSheet, null, null);
            } else if (navController.getCurrentDestination().getId() == R.id.refundFragment) {
                Bundle args = new Bundle();
                args.putBoolean("isRefund", true);
                navigate(R.id.action_refundFragment_to_chargeOptionsBottomSheet, args, null);
            }
        }
    }

    public void navigateToAuthPassword() {
        // Only from mobile sign-in.
        if (isCurrentDestination(R.id.authMobileFragment)) {
            navigate(R.id.action_authMobileFragment_to_authPasswordFragment, null, null);
        }
    }

    public void navigateToTip() {
        Bundle args = new Bundle();
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.checkoutFragment) {
            // From checkout the tip action depends on DeviceInfo's flag, and only the tip-fragment
            // action gets isFromDeeplinkFragment. The deep link branch sends the empty bundle.
            if (DeviceInfo.Companion.isTipFragmentEnabled()) {
                args.putBoolean("isFromDeeplinkFragment", false);
                navigate(R.id.transition_checkout_to_tip_fragment, args, null);
            } else {
                navigate(R.id.transition_checkout_to_tip, args, null);
            }
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.deepLinkFragment) {
            navigate(R.id.action_deepLinkFragment_to_FragmentTip, args, null);
        } else if (isCurrentDestination(R.id.historyFragment)) {
            args.putBoolean("isFromDeeplinkFragment", false);
            navigate(R.id.action_historyFragment_to_tipFragment, args, null);
        }
    }

    public boolean isBankingAppEnabled() {
        // Reads the static package name at call time, so it follows whatever updateBusinessPackage
        // last set.
        return isPackageEnabled(businessPackageName, packageManager);
    }

    public void navigateToConfirmation() {
        // History, batches, checkout and settings each have their own action to the confirmation
        // sheet.
        if (isCurrentDestination(R.id.historyFragment)) {
            navigate(R.id.action_historyFragment_to_confirmationBottomSheet, null, null);
        } else if (isCurrentDestination(R.id.settingsBatchesFragment)) {
            navigate(R.id.action_settingsBatchesFragment_to_confirmationBottomSheet, null, null);
        } else if (isCurrentDestination(R.id.checkoutFragment)) {
            navigate(R.id.action_checkoutFragment_to_confirmationBottomSheet, null, null);
        } else if (isCurrentDestination(R.id.settingsFragment)) {
            navigate(R.id.action_settingsFragment_to_confirmationBottomSheet, null, null);
        }
    }

    public void navigateToPaymentOptions() {
        // Only from checkout.
        if (navController.getCurrentDestination() != null) {
            if (navController.getCurrentDestination().getId() == R.id.checkoutFragment) {
                navigate(R.id.action_checkoutFragment_to_paymentOptionsBottomSheetFragment, null, null);
            }
        }
    }

    public void navigateToTipping() {
        // Pop-or-push for tipping settings.
        if (!navController.popBackStack(R.id.settingsTippingFragment, false)) {
            navigateDefault(R.id.settingsTippingFragment, null, null);
        }
    }

    public boolean isCurrentDestination(int destination) {
        // Null-safe: false when there is no controller or no current destination.
        return navController != null && navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == destination;
    }

    public void navigateToConnectDevice() {
        // Same structure as navigateToZeroconfPin: each condition first tries to pop back to the
        // connect-device sheet, and only when that fails is the source screen tested.
        if (!navController.popBackStack(R.id.bottomSheetConnectDevice, false) && isCurrentDestination(R.id.zeroconfPinPadDevicesFragment)) {
            navigate(R.id.action_searchDevicesFragment_to_bottomSheetConnectDevice, null, null);
        } else if (!navController.popBackStack(R.id.bottomSheetConnectDevice, false) && isCurrentDestination(R.id.bottomSheetManualEntry)) {
            navigate(R.id.action_bottomSheetManualEntry_to_bottomSheetConnectDevice, null, null);
        }
    }

    public void navigateToPaymentsOptions() {
        // The payment options sheet and settings each have their own action.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.paymentOptionsBottomSheetFragment) {
            navigate(R.id.action_paymentOptionsBottomSheetFragment_to_paymentsOptionsFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.settingsFragment) {
            navigate(R.id.action_settingsFragment_to_paymentsOptionsFragment, null, null);
        }
    }

    public void navigateToTransactionDetails(Transaction2.OrderItem transaction) {
        Bundle args = new Bundle();
        // The order item travels as a Parcelable under TRANSACTION_ARG; routing is left to
        // navigateToHistoryTransaction.
        args.putParcelable("TRANSACTION_ARG", transaction);
        navigateToHistoryTransaction(args);
    }

    public boolean isAnyDestination(int... destinations) {
        boolean isAnyDestination = false;
        // An empty argument list, a missing controller or no current destination gives false. For
        // example, with qr current and arguments (capture card, moto, qr), anyMatch finds qr and
        // returns true.
        if (destinations.length != 0 && navController != null && navController.getCurrentDestination() != null) {
            int currentDestination = this.navController.getCurrentDestination().getId();
            isAnyDestination = Arrays.stream(destinations).anyMatch(o -> currentDestination == o);
        }

        return isAnyDestination;
    }

    public void navigateToConnectedDeviceDetails(Bundle arguments) {
        // If the device list is on the stack, it is popped to and its action is used; otherwise
        // the details screen is pushed by id. The branch is chosen now, while the navigation runs
        // later against the screen that is current then.
        if (!navController.popBackStack(R.id.zeroconfPinPadDevicesFragment, false)) {
            navigateDefault(R.id.connectedDeviceDetailsFragment, arguments, null);
        } else {
            navigate(R.id.action_searchDevicesFragment_to_connectedDeviceDetailsFragment, arguments, null);
        }
    }

    public void navigateToPaymentValidation() {
        // Each of five card screens has its own action to payment validation; other screens do
        // nothing.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentCaptureCard) {
            navigate(R.id.action_FragmentCaptureCard_to_paymentValidationFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.cardApplicationSelectionFragment) {
            navigate(R.id.action_cardApplicationSelectionFragment_to_paymentValidationFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.installmentsInputFragment) {
            navigate(R.id.action_installmentsInputFragment_to_FragmentPaymentValidation, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.installmentsNotSupportedFragment) {
            navigate(R.id.action_installmentsNotSupportedFragment_to_FragmentPaymentValidation, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentCardPin) {
            navigate(R.id.action_cardPinFragmentFragment_to_FragmentPaymentValidation, null, null);
        }
    }

    public void navigateToRefundTransactionDetails(Transaction2.OrderItem transaction, boolean isRefundFlow) {
        Bundle args = new Bundle();
        args.putParcelable("TRANSACTION_ARG", transaction);
        // Adds the refund-flow flag to the same transaction argument used for plain details.
        args.putBoolean("IS_REFUND_FLOW_ARG", isRefundFlow);

        navigateToHistoryTransaction(args);
    }

    public boolean isPaymentFlowDestination() {
        // False when there is no controller or destination; otherwise delegates to
        // isPaymentScreen.
        if (navController != null && navController.getCurrentDestination() != null) {
            return isPaymentScreen(this.navController.getCurrentDestination().getId());
        }

        return false;
    }

    public void navigateToConnectionProcess() {
        // Pop-or-push with the shared arguments; a reused connection screen keeps its earlier
        // arguments.
        if (!navController.popBackStack(R.id.connectionProcess, false)) {
            navigateDefault(R.id.connectionProcess, getArguments(), null);
        }
    }

    public void navigateToCardPin() {
        // Capture card, card application selection, receipt, currency conversion and surcharge
        // screens each lead to PIN entry through their own actions.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentCaptureCard) {
            navigate(R.id.transition_capture_card_to_pin, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.cardApplicationSelectionFragment) {
            navigate(R.id.action_cardApplicationSelectionFragment_to_FragmentCardPin, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentReceipt) {
            navigate(R.id.action_FragmentReceipt_to_FragmentCardPin, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.dynamicCurrencyConversionSelectionFragment) {
            navigate(R.id.action_dynamicCurrencyConversionSelectionFragment_to_FragmentCardPin, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.transactionSurchargeFragment) {
            navigate(R.id.action_surcharge_to_fragmentCardPin, null, null);
        }
    }

    public final void navigateToHistoryTransaction(Bundle bundle) {
        // History, refund list and report screens use actions; every other screen pushes the
        // detail screen by id.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.historyFragment) {
            navigate(R.id.action_historyFragment_to_historyTransactionFragment, bundle, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.refundTransactionsFragment) {
            navigate(R.id.action_refund_transactions_fragment_to_refund_transaction, bundle, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.historyReportFragment) {
            navigate(R.id.action_historyReportFragment_to_historyTransactionFragment2, bundle, null);
        } else {
            navigateDefault(R.id.historyTransactionFragment2, bundle, null);
        }
    }

    public void navigateToReconnect() {
        // isDestinationShown pops back to the reconnect screen when it is present. Only when that
        // returns false is it pushed with the shared arguments; if it is already on top nothing is
        // popped, so it is pushed again and launchSingleTop reuses it.
        if (!isDestinationShown(R.id.connectionProcessReconnect, false)) {
            navigateDefault(R.id.connectionProcessReconnect, getArguments(), null);
        }
    }

    public void navigateToPinSettings() {
        if (!navController.popBackStack(R.id.settingsPinFragment, false)) {
            navigateDefault(R.id.settingsPinFragment, null, null);
        }
    }

    public void navigateToLoyaltyRedemptionFailed(long failedAmount) {
        // Logs the destination current at call time.
        Logger2.debug("currendet destination %s", navController.getCurrentDestination());
        Bundle args = new Bundle();
        args.putLong("EMV_TAG", failedAmount);
        // Opened by id from any screen, with failedAmount sent as a long under EMV_TAG.
        navigateDefault(R.id.loyaltyRedemptionFailedDialog, args, null);
    }

    public void navigateToReconnectFromPairing() {
        // Only the reconnect branch uses this bundle; the explanation branch sends the shared
        // arguments instead.
        Bundle bundle = new Bundle();

        if (isCurrentDestination(R.id.pairingProcessExplanation)) {
            navigate(R.id.action_pairingProcessExplanation_to_connectionProcess, getArguments(), null);
        } else if (isCurrentDestination(R.id.reconnectProcessFragment)) {
            bundle.putBoolean("isFromReconnectFragment", true);
            navigate(R.id.action_reconnectProcessFragment_to_connectionProcessReconnect, bundle, null);
        }
    }

    public void navigateToDeepLink() {
        // Only from the PIN payments protection screen.
        if (isCurrentDestination(R.id.pinPaymentsProtectionFragment)) {
            navigate(R.id.action_pinProtect_toDeppLinkFragment, null, null);
        }
    }

    public void showPrintReceiptDialog(Transaction2.OrderItem originalTx, Transaction2.OrderItem refundTx) {
        Bundle args = new Bundle();
        // Both order items travel as Parcelables; they are applied only when the dialog is pushed,
        // not when it is popped back to.
        args.putParcelable("TRANSACTION_FOR_PRINT_ARG", originalTx);
        args.putParcelable("PARENT_TRANSACTION_FOR_PRINT_ARG", refundTx);
        if (!navController.popBackStack(R.id.printReceiptDialog, false)) {
            navigateDefault(R.id.printReceiptDialog, args, null);
        }
    }

    /**
     * Runs when the deferred observer fires. The action must be defined from the screen current at
     * that moment; otherwise nothing happens and no exception is raised.
     */
    public final void performNavigation(final int destination, Bundle bundle, Navigator.Extras callback) {
        if (navController != null && navController.getCurrentDestination() != null) {
            final NavAction graphEntry = this.navController.getCurrentDestination().getAction(destination);
            if (graphEntry != null) {
                final NavOptions.Builder navOptions = createNavOptions();
                // Carry over the action's own pop-up target, if it defines one
                if (graphEntry.getNavOptions() != null && graphEntry.getNavOptions().getPopUpToId() != -1) {
                    navOptions.setPopUpTo(graphEntry.getNavOptions().getPopUpToId(), graphEntry.getNavOptions().isPopUpToInclusive());
                }
                navController.navigate(destination, bundle, navOptions.build(), callback);
            }
        }
    }

    public void navigate(final int destination, Bundle bundle, Navigator.Extras callback) {
        // Only the request is registered now; the current destination is read again when
        // performNavigation runs.
        getLifecycle().addObserver(new UiRunnable(() -> performNavigation(destination, bundle, callback)));
    }

    public void navigateToBottomSheet() {
        // Opened by id from any screen.
        navigateDefault(R.id.bottomSheet, null, null);
    }

    public void navigateToPinProtection() {
        // Splash uses the same permission-graph action as navigateToPermissions. From the deep
        // link screen the PIN graph opens with PIN_MANDATORY set.
        if (isCurrentDestination(R.id.permissionNotificationFragment)) {
            navigate(R.id.action_permissionNotificationFragment_to_setupPinProtectionFragment, null, null);
        } else if (isCurrentDestination(R.id.permissionSetup)) {
            navigate(R.id.action_permissionSetup_to_pinProtectionFragment, null, null);
        } else if (isCurrentDestination(R.id.deepLinkFragment)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("PIN_MANDATORY", true);
            navigate(R.id.action_deepLinkFragment_to_pinNav, bundle, null);
        } else if (isCurrentDestination(R.id.permissionStorage)) {
            navigate(R.id.action_permissionStorage_to_pinProtectionFragment, null, null);
        } else if (isCurrentDestination(R.id.splashFragment)) {
            navigate(R.id.action_splashFragment_to_permission_navigation2, null, null);
        }
    }

    public void navigateToLoyaltyConfirmation() {
        // Only from loyalty info, and the confirmation is pushed by id.
        if (isCurrentDestination(R.id.loyaltyInfoFragment)) {
            navigateDefault(R.id.loyaltyConfirmationFragment, null, null);
        }
    }

    /**
     * No action lookup: destination may be a screen or an action id. NavController.navigate throws
     * IllegalArgumentException when it cannot resolve the id from the current position.
     */
    public final void performNavigationDefault(final int destination, Bundle bundle, Navigator.Extras callback) {
        if (navController != null && navController.getCurrentDestination() != null) {
            NavOptions navOptions = createNavOptions().build();
            this.navController.navigate(destination, bundle, navOptions, callback);
        }
    }

    public void navigateToBatchCreateOrEnd() {
        // Only from checkout.
        if (isCurrentDestination(R.id.checkoutFragment)) {
            navigate(R.id.action_checkoutFragment_to_historyCreateOrEndBatchFragment, null, null);
        }
    }

    public void navigatePowerDeviceStep() {
        // Sends the shared arguments on to the power step.
        if (isCurrentDestination(R.id.pairingDeviceConnectionFragment)) {
            navigate(R.id.action_power_device_step, getArguments(), null);
        }
    }

    public void showUpdatePrompt() {
        // Pop-or-push for the update prompt.
        if (!navController.popBackStack(R.id.updatePromptDialog, false)) {
            navigateDefault(R.id.updatePromptDialog, null, null);
        }
    }

    public void navigateDefault(final int destination, Bundle bundle, Navigator.Extras callback) {
        // Same deferral as navigate, but ends in performNavigationDefault, so no action from the
        // current screen is required.
        getLifecycle().addObserver(new UiRunnable(() -> performNavigationDefault(destination, bundle, callback)));
    }

    public final void navigateIfAbsent(final int destination, Bundle bundle, Navigator.Extras callback) {
        // Checked now: when the screen is on the stack it becomes current at once and nothing is
        // pushed, so the bundle is not applied. When the pop fails, including when the screen is
        // already on top, the push is deferred and launchSingleTop keeps a top copy from being
        // duplicated.
        if (!navController.popBackStack(destination, false)) {
            navigateDefault(destination, bundle, callback);
        }
    }

    public void navigateToCtapVoucher() {
        // Capture card, card application and PIN screens each have their own action to voucher
        // selection.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentCaptureCard) {
            navigate(R.id.action_FragmentCaptureCard_to_ctapVoucherSelectionFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.cardApplicationSelectionFragment) {
            navigate(R.id.action_cardApplicationSelectionFragment_to_ctapVoucherSelectionFragment, null, null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentCardPin) {
            navigate(R.id.action_cardPinFragmentFragment_to_FragmentCtapVoucherSelection, null, null);
        }
    }

    public void showRenderReceipt() {
        // Pop-or-push for the render receipt sheet.
        if (!navController.popBackStack(R.id.renderReceiptBottomSheet, false)) {
            navigateDefault(R.id.renderReceiptBottomSheet, null, null);
        }
    }

    public void navigateToUsbSerial() {
        // Only from the USB info screen.
        if (isCurrentDestination(R.id.usbInfoFragment)) {
            navigate(R.id.action_usbInfoFragment_to_usbSerialBottomSheet, null, null);
        }
    }

    public final void logNoMatch(String where) {
        // Works with no controller or no destination, writing "null" in place of the id and label.
        NavDestination currentDestination = navController != null ? navController.getCurrentDestination() : null;
        Logger2.warn("%s NO MATCH for currentDestination! id=%s, label=%s",
                where,
                currentDestination != null ? Integer.valueOf(currentDestination.getId()) : "null",
                currentDestination != null ? currentDestination.getLabel() : "null"
        );
    }

    public void navigateToCardAccountSelection() {
        // All three sources push the account-type screen by id; any other screen is only logged.
        if (isCurrentDestination(R.id.FragmentCaptureCard) || isCurrentDestination(R.id.FragmentCardPin) || isCurrentDestination(R.id.dynamicCurrencyConversionSelectionFragment)) {
            navigateDefault(R.id.cardAccountTypeSelectionFragment, null, null);
        } else {
            logNoMatch("openDebitCardAccountSelectionFragment");
        }
    }

    public void showLoyaltyParameters() {
        // Pop-or-push for the loyalty parameters sheet.
        if (!navController.popBackStack(R.id.printLoyaltyParametersBottomSheetFragment, false)) {
            navigateDefault(R.id.printLoyaltyParametersBottomSheetFragment, null, null);
        }
    }

    public void navigateToUsbInfo() {
        // Only from the connection screen, with the shared arguments.
        if (isCurrentDestination(R.id.connectionProcess)) {
            navigate(R.id.action_connectionProcess_to_usbInfoFragment, getArguments(), null);
        }
    }

    public void refreshDestination() {
        // Pops the top entry later, when the observer fires.
        getLifecycle().addObserver(new UiRunnable(navController::popBackStack));
    }

    public void navigateToDeleteReceipt() {
        // Only from history.
        if (isCurrentDestination(R.id.historyFragment)) {
            navigate(R.id.action_historyFragment_to_deleteRegReceiptConfirmationBottomSheet, null, null);
        }
    }

    public void navigateToPrintOrShare(DateRange report) {
        Bundle args = new Bundle();
        // The range goes under BATCH for all five sources.
        args.putParcelable("BATCH", report);

        if (isCurrentDestination(R.id.historyCreateOrEndBatchFragment)) {
            navigate(R.id.action_historyCreateOrEndBatchFragment_to_PrintOrShareBatchDetailsDialogBox, args, null);
        } else if (isCurrentDestination(R.id.checkoutFragment)) {
            navigate(R.id.action_checkoutFragment_to_printOrShareDetails, args, null);
        } else if (isCurrentDestination(R.id.settingsBatchesFragment)) {
            navigate(R.id.action_settingsBatchesFragment_to_printOrShareDetails, args, null);
        } else if (isCurrentDestination(R.id.historyFragment)) {
            navigate(R.id.action_historyFragment_to_printOrShareBatchDetails, args, null);
        } else if (isCurrentDestination(R.id.settingsFragment)) {
            navigate(R.id.action_settingsFragment_to_printOrShareBatchDetails, args, null);
        }
    }

    public void navigateToDemoHistory() {
        // Pop-or-push for demo history.
        if (!navController.popBackStack(R.id.demoHistoryTransactionsFragment, false)) {
            navigateDefault(R.id.demoHistoryTransactionsFragment, null, null);
        }
    }

    public void showPrintReceiptSheet() {
        // Like showPrintReceipt but pushes the sheet with no print flag.
        if (!navController.popBackStack(R.id.printReceiptBottomSheet, false)) {
            navigateDefault(R.id.printReceiptBottomSheet, null, null);
        }
    }

    public void showValidatePin() {
        // Pop-or-push for PIN validation, with no arguments.
        if (!navController.popBackStack(R.id.validatePinBottomFragment, false)) {
            navigateDefault(R.id.validatePinBottomFragment, null, null);
        }
    }

    public final void navigateToCaptureCardIfAbsent(Bundle bundle) {
        // Capture card pop-or-push. The bundle applies only when the screen is pushed.
        if (!navController.popBackStack(R.id.FragmentCaptureCard, false)) {
            navigateDefault(R.id.FragmentCaptureCard, bundle, null);
        }
    }

    public void navigateToSettingsTimeoutReaders() {
        // Only from the card reader reconnect screen.
        if (isCurrentDestination(R.id.cardReaderReconnectProcessFragment)) {
            navigate(R.id.action_cardReaderReconnectProcessFragment_to_settingsTimeoutReaders, null, null);
        }
    }

    public void showPrintReceiptDialogWithFlag(boolean printFlag) {
        final Bundle args = new Bundle();
        // The flag is applied only when the dialog is pushed.
        args.putBoolean(PrintDialogFragment.IS_PRINT_ARG, printFlag);

        if (!navController.popBackStack(R.id.printReceiptDialog, false)) {
            navigateDefault(R.id.printReceiptDialog, args, null);
        }
    }

    public void showValidatePinUnattended() {
        final Bundle args = new Bundle();
        // Marks PIN validation as cancellable for unattended use; an existing sheet is reused
        // without it.
        args.putBoolean("unAttendedCancellable", true);
        if (!navController.popBackStack(R.id.validatePinBottomFragment, false)) {
            navigateDefault(R.id.validatePinBottomFragment, args, null);
        }
    }

    public void navigateToAuthDeviceInit() {
        // Pop-or-push for device init.
        if (!navController.popBackStack(R.id.authDeviceInitFragment, false)) {
            navigateDefault(R.id.authDeviceInitFragment, null, null);
        }
    }

    public void navigateBackToConnection() {
        // Looks at the graph that contains the current screen. A graph starting at reconnect leads
        // back to reconnect, while a graph starting at the connection screen, or the pairing
        // graph, leads back to the connection screen. Any other graph does nothing.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getParent() != null) {
            if (navController.getCurrentDestination().getParent().getStartDestinationId() == R.id.reconnectProcessFragment) {
                navigateToReconnect();
            } else if (navController.getCurrentDestination().getParent().getStartDestinationId() == R.id.connectionProcess || navController.getCurrentDestination().getParent().getId() == R.id.pairing_navigation) {
                navigateToConnectionProcess();
            }
        } else {
            Logger2.warn("Destination or get parent is null");
        }
    }

    public void navigateToWebVerify() {
        // Pop-or-push for web verification.
        if (!navController.popBackStack(R.id.webVerifyAccountFragment, false)) {
            navigateDefault(R.id.webVerifyAccountFragment, null, null);
        }
    }

    public boolean isDestinationShown(int destinationId, boolean shouldPop) {
        // Despite its name this pops the back stack: down to destinationId, or also removing it
        // when shouldPop is true. It returns true only when at least one entry was popped.
        return navController.popBackStack(destinationId, shouldPop);
    }

    public void navigateToCurrencyConversion(DynamicCurrencyConversionOfferModel conversionOffer) {
        // Each source screen turns the offer into a route with its own helper, and the route's two
        // values go to navigate.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.FragmentCaptureCard) {
            DccCaptureRoute.Route route = DccCaptureRoute.fromOffer(conversionOffer);
            navigate(route.a(), route.b(), null);
        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.transactionSurchargeFragment) {
            DccSurchargeRoute.Route route = DccSurchargeRoute.fromOffer(conversionOffer);
            navigate(route.a(), route.b(), null);

        } else if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.cardApplicationSelectionFragment) {
            DccCardApplicationRoute.Route route = DccCardApplicationRoute.fromOffer(conversionOffer);
            navigate(route.a(), route.b(), null);
        } else {
            // Any other screen, or no current destination, is only logged.
            logNoMatch("openDynamicCurrencyConversionSelectionFragment");
        }
    }

    public void navigateToDemoReceipt() {
        // Opened by id from any screen.
        navigateDefault(R.id.demoReceiptFragment, null, null);
    }

    public void navigateToZeroconfDeviceChooser(TransactionResult transactionResult) {
        // The bundle is built before the screen is checked, so transactionResult must not be null
        // even when no branch matches.
        final Bundle args = transactionResult.toBundle();
        if (isCurrentDestination(R.id.checkoutFragment)) {
            navigate(R.id.action_checkoutFragment_to_zeroconfTransactionDeviceChooserBottomSheet, args, null);
        } else if (isCurrentDestination(R.id.refundTransactionsFragment)) {
            navigate(R.id.action_refundTransactionsFragment_to_zeroconfTransactionDeviceChooserBottomSheet, args, null);
        } else if (isCurrentDestination(R.id.refundReviewTransactionFragment)) {
            navigate(R.id.action_refund_review_transaction_fragment_to_device_shooser_bottom_sheet, args, null);
        } else if (isCurrentDestination(R.id.refundTransactionFragment)) {
            navigate(R.id.action_refund_transaction_fragment_to_device_chooser_bottom_sheet, args, null);
        }
    }

    /** Whether the given destination is the current one; the same check as isCurrentDestination. */
    public boolean isCurrent(int destination) {
        return isCurrentDestination(destination);
    }

    /** Whether the current destination is one of those given; the same check as isAnyDestination. */
    public boolean isAnyCurrent(int... destinations) {
        return isAnyDestination(destinations);
    }

    /** Same deferral as showDialogSafely, for the activity's alert dialog. */
    public void showDialog(final AlertDialog2 dialog) {
        getLifecycle().addObserver(new UiRunnable(dialog::show));
    }

    /** Same deferral as showSheetSafely, for a sheet dialog. */
    public void showSheet(final SheetDialog sheet) {
        getLifecycle().addObserver(new UiRunnable(sheet::show));
    }

    /** Pops the back stack down to the start destination of the current graph. */
    public void popToRoot() {
        // Nothing is popped when the start screen is already on top; when it is absent from the
        // stack, nothing happens.
        isDestinationShown(navController.getGraph().getStartDestinationId(), false);
    }

    /** Goes back one screen: pops the top destination off the back stack, as navController.H() does. */
    public void navigateUp() {
        navController.popBackStack();
    }

    /** Takes the splash screen off the back stack (popToSplash keeps it). */
    public void finishSplash() {
        // The inclusive pop also removes every entry above splash; nothing happens when splash is
        // not on the stack.
        isDestinationShown(R.id.splashFragment, true);
    }

    /**
     * Opens the home screen after sign-in, the checkout, where this navigator's screens hold it (the
     * payments'): it becomes the start of the screens, and is shown. The sign-in's screens hold no
     * home: the payments screen they go on to starts on it.
     */
    public void openHome() {
        openStart(R.id.checkoutFragment);
    }

    /**
     * Opens the home screen of the fiscal (AADE) mode after sign-in: the screen that waits for the
     * cash register's requests (deepLinkFragment, where the payments screen starts in that mode).
     */
    public void openModeHome() {
        openStart(R.id.deepLinkFragment);
    }

    private void openStart(int home) {
        // Only when the current graph can find the home id. The start destination is replaced
        // first, so later navigateToParentPage and popToRoot calls target the new home; then home
        // is reused from the stack or pushed.
        if (navController.getGraph().findNode(home) != null) {
            navController.getGraph().setStartDestination(home);
            navigateIfAbsent(home, null, null);
        }
    }

    /** Opens the payment screen for a request of another app: the payments graph's deep link screen. */
    public void openPayments() {
        // Pushed by id from any screen, with no arguments and no check of the current destination.
        navigateDefault(R.id.deepLinkFragment, null, null);
    }
}
