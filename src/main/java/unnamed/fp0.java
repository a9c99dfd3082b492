/*
 * Declares 52 abstract methods that any concrete subclass must implement before it can be
 * instantiated: one returning Hilt's DefaultViewModelFactories.InternalFactoryFactory and 51
 * returning void, each of those taking a different class from the app's UI packages. The methods
 * carry single-letter names, uppercase A to Z and then lowercase a to z, and no parameter type
 * repeats, so the type of the object a caller holds selects exactly one method. Because the class
 * implements Hilt's FragmentComponent, its subclasses are typed as Hilt fragment-scoped
 * components.
 */
package unnamed;

import com.daltatec.spoc.payapp.CloseBatchConfirmationBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.account.WebVerifyAccountFragment;
import com.daltatec.spoc.payapp.mvvm.ui.apms.fragments.ApmsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.apms.fragments.BlikFragment;
import com.daltatec.spoc.payapp.mvvm.ui.apms.fragments.QrFragment;
import com.daltatec.spoc.payapp.mvvm.ui.apms.fragments.SelectApmOptionFragment;
import com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_device_activation.AuthActivationCodeFragment;
import com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_device_init.AuthDeviceInitFragment;
import com.daltatec.spoc.payapp.mvvm.ui.deepLink.DeepLinkFragment;
import com.daltatec.spoc.payapp.mvvm.ui.demo.DemoHistoryTransactionsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.demo.DemoReceiptFragment;
import com.daltatec.spoc.payapp.mvvm.ui.history.HistoryFragment;
import com.daltatec.spoc.payapp.mvvm.ui.history.details.TransactionDetailsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.history.transactions.HistoryTransactionsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.pairing.fragments.ConnectionProcessFragment;
import com.daltatec.spoc.payapp.mvvm.ui.pairing.fragments.ReconnectProcessFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.CreateOrEndBatchBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.InternetConnectionProblemFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.PrintOrShareBatchesDetailsDialogFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.TipOptionsBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionSelectionFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.CheckoutFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.CtapVoucherSelectionFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.MotoFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.TipOptionsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.capturecard.CaptureCardFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.cardpin.CardPinFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.confirmation.LoyaltyConfirmationFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.fail.LoyaltyRedemptionFailFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.info.LoyaltyInfoFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge.SurchargeFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge.SurchargeSkipBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.PrintDialogFragment;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.PrintReceiptBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.ReceiptFragment;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.SendReceiptBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.receipt.ShareReceiptBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs.SettingsLogoutBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs.SettingsRemoveOfflineDataBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.SettingsHomeFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.SettingsIntegrationsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.batches.SettingsBatchesFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.dialogs.PrintLoyaltyParametersBottomSheet;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeConnectingFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeKeysResetFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeReportingIssueFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.SettingsAADEFragment;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.receipt.LastReceiptOptionsBottomSheet;
import com.daltatec.spoc.payapp.ui.features.settings.cardpinlayout.SettingsCardPinLayoutFragment;
import com.daltatec.spoc.payapp.ui.features.settings.offlinelimits.SettingsOfflineLimitsFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.components.FragmentComponent;

/** Base of the graph's FragmentComponentImpl: what the app asks of that component. */
public abstract class fp0 implements FragmentComponent {
    /**
     * First of the 26 uppercase declarations; each takes one argument, returns void and differs
     * from the others only in parameter type, so the letter tells a caller nothing about which
     * screen class it serves.
     */
    public abstract void A(CreateOrEndBatchBottomSheet sheet);

    public abstract void B(CheckoutFragment fragment);

    public abstract void C(SettingsAADEFragment fragment);

    public abstract void D(SettingsLogoutBottomSheet sheet);

    public abstract void E(AuthDeviceInitFragment fragment);

    public abstract void F(DynamicCurrencyConversionSelectionFragment fragment);

    public abstract void G(CtapVoucherSelectionFragment fragment);

    public abstract void H(AadeKeysResetFragment fragment);

    public abstract void I(TransactionDetailsFragment fragment);

    public abstract void J(SurchargeSkipBottomSheet sheet);

    public abstract void K(CaptureCardFragment fragment);

    public abstract void L(CardPinFragment fragment);

    public abstract void M(SurchargeFragment fragment);

    public abstract void N(HistoryFragment fragment);

    public abstract void O(PrintDialogFragment fragment);

    public abstract void P(ApmsFragment fragment);

    public abstract void Q(PrintLoyaltyParametersBottomSheet sheet);

    public abstract void R(SettingsCardPinLayoutFragment fragment);

    public abstract void S(InternetConnectionProblemFragment fragment);

    public abstract void T(TipOptionsFragment fragment);

    public abstract void U(SettingsRemoveOfflineDataBottomSheet sheet);

    public abstract void V(AadeReportingIssueFragment fragment);

    public abstract void W(DeepLinkFragment fragment);

    public abstract void X(AuthActivationCodeFragment fragment);

    public abstract void Y(PrintOrShareBatchesDetailsDialogFragment fragment);

    public abstract void Z(ShareReceiptBottomSheet sheet);

    /**
     * The only non-void declaration: its return type is Hilt's
     * DefaultViewModelFactories.InternalFactoryFactory, the type Hilt uses to build a default
     * ViewModel factory; dp0 declares the same return type for activities.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();

    /**
     * From here the lowercase letters b to z resume the void, one-argument pattern, 25
     * declarations in all.
     */
    public abstract void b(QrFragment fragment);

    public abstract void c(WebVerifyAccountFragment fragment);

    public abstract void d(SettingsOfflineLimitsFragment fragment);

    public abstract void e(ConnectionProcessFragment fragment);

    public abstract void f(LoyaltyInfoFragment fragment);

    /**
     * SettingsIntegrationsFragment is also the target of gtf's static setter, which writes its om0
     * field.
     */
    public abstract void g(SettingsIntegrationsFragment fragment);

    public abstract void h(HistoryTransactionsFragment fragment);

    public abstract void i(BlikFragment fragment);

    public abstract void j(SettingsHomeFragment fragment);

    public abstract void k(SelectApmOptionFragment fragment);

    public abstract void l(TipOptionsBottomSheet sheet);

    public abstract void m(SendReceiptBottomSheet sheet);

    public abstract void n(LoyaltyRedemptionFailFragment fragment);

    public abstract void o(ReconnectProcessFragment fragment);

    public abstract void p(MotoFragment fragment);

    public abstract void q(LastReceiptOptionsBottomSheet sheet);

    public abstract void r(LoyaltyConfirmationFragment fragment);

    public abstract void s(SettingsBatchesFragment fragment);

    /**
     * ReceiptFragment's rphLazy and rph fields are written by e0e's static setters.
     */
    public abstract void t(ReceiptFragment fragment);

    /**
     * f97 is the only parameter type here whose declaration appears in this code: a plain AndroidX
     * Fragment subclass with no members of its own.
     */
    public abstract void u(f97 fragment);

    public abstract void v(DemoHistoryTransactionsFragment fragment);

    public abstract void w(CloseBatchConfirmationBottomSheet sheet);

    public abstract void x(AadeConnectingFragment fragment);

    public abstract void y(PrintReceiptBottomSheet sheet);

    /**
     * Last of the 51 void declarations; adding another screen type means adding one more abstract
     * method, which every concrete subclass must then implement.
     */
    public abstract void z(DemoReceiptFragment fragment);
}
