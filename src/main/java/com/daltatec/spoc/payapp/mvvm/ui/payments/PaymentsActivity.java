package com.daltatec.spoc.payapp.mvvm.ui.payments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.daltatec.spoc.payapp.R;

import com.daltatec.spoc.payapp.mvvm.custom.CustomNavigationPaymentMethodsBarView;
import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;

import java.util.function.Consumer;

import scp.Loader;

import unnamed.AppContext;
import unnamed.BaseNavigationActivity;
import kotlin.Unit;
import unnamed.CardReaderManager;
import unnamed.ChargeOption;
import androidx.compose.runtime.Composer;
import unnamed.CurrencyOfferController;
import unnamed.DeviceStateStore;
import unnamed.DisplayConfig;
import unnamed.Installments;
import unnamed.InstallmentsHelper;
import unnamed.PaymentSession;
import unnamed.Money;
import unnamed.OfferState;
import unnamed.PaymentMethod;
import unnamed.PaymentMethodsState;
import unnamed.PaymentRequest;
import unnamed.PaymentRouter;
import kotlin.Triple;
import unnamed.PaymentStatus;
import unnamed.PaymentStatusInfo;
import unnamed.PaymentSummary;
import unnamed.PaymentViewModel;
import unnamed.PaymentsNavigator;
import unnamed.PaymentsView;
import unnamed.PaymentsViewModel;
import unnamed.PosTransactionController;
import unnamed.ReportBatch;
import unnamed.Resource;
import unnamed.ResponseMeta;
import unnamed.ScreenLockManager;
import unnamed.SessionManager;
import unnamed.SheetDialog;
import unnamed.StateHolder;
import unnamed.ToolbarHost;
import unnamed.AlertType;
import unnamed.CardEvent;
import unnamed.LookupPurpose;
import unnamed.TerminalRce;
import unnamed.TransactionController;
import unnamed.CommandQueue;
import unnamed.Request;
import unnamed.TransactionError2;
import unnamed.TransactionOutcome;
import unnamed.SettingsPreferences;
import unnamed.TransactionResponse;
import unnamed.TransactionResultState;

/**
 * The payments screen: its screens are the fragments of the payments graph (Y2), opened through
 * AppNavigator; its view model is PaymentsViewModel with PosTransactionController, whose
 * navigator it is. A card sale starts at the checkout (o7), runs on the card screen and ends on
 * the result screen when the transaction controller's state tells its end (K7: G or N). The bodies were
 * native methods of the code protector and are Java now, each in place with its name, signature and
 * modifiers. The static helpers take the activity as their first argument and call the instance
 * method of the same parameters (the lambdas' targets); methods whose behaviour neither their
 * name, parameters, callers nor comments tell do nothing (void) or give false, 0, null or Unit.
 */
public class PaymentsActivity extends BaseNavigationActivity<PaymentViewModel, PosTransactionController, PaymentsViewModel>
        implements PaymentsView, PaymentsNavigator, unnamed.DisplayController {
    /**
     * These fields are public and non-final so they can be set from outside the class: the graph
     * sets the injected ones (hic), the constructor's second hook the two plain helpers.
     */
    public SessionManager transactionStore;
    public PaymentRouter paymentRouter;
    public ToolbarHost paymentFlowHandler;
    public StateHolder<PaymentMethodsState> paymentMethodsState;
    public StateHolder<OfferState> offerState;
    public AppContext paymentRepository;
    public LiveData<Pair<PaymentStatus, PaymentStatusInfo>> paymentResultLiveData;
    public LiveData<Triple<PaymentStatus, Boolean, Boolean>> paymentStateLiveData;
    public DeviceStateStore nfcController;
    public CardReaderManager cardReaderManager;
    public ScreenLockManager sessionManager;
    public CurrencyOfferController currencyOfferController;

    // Registers the class with the code protector's loader.
    static {
        Loader.l(-1540278235);
    }

    /**
     * Only the constructor calls this. The array it returns is the one passed to $scp$Ee4d5ae9e,
     * so the two calls must run in that order.
     */
    private static Object[] $scp$Be4d5ae9e() {
        // The fields need nothing computed before the state is attached.
        return new Object[0];
    }

    private static void $scp$Ee4d5ae9e(Object target, Object state) {
        PaymentsActivity activity = (PaymentsActivity) target;
        // The graph sets the injected fields (hic); the two plain helpers are made here.
        activity.paymentFlowHandler = new ToolbarHost();
        activity.currencyOfferController = new CurrencyOfferController();
    }

    public PaymentsActivity() {
        super();
        // The initial state is built and attached to this instance.
        Object[] state = $scp$Be4d5ae9e();
        // The state is attached while the object is being constructed, which is before Android
        // calls onCreate. Every lifecycle callback below therefore runs with it already in place.
        $scp$Ee4d5ae9e(this, state);
    }

    public static void A5(PaymentsActivity activity) {
        activity.A8();
    }

    public static void B5(PaymentsActivity activity, String text, Composer composer, int changed) {
        activity.i7(text, composer, changed);
    }

    public static void C5(PaymentsActivity activity, View view) {
        activity.L7(view);
    }

    public static void D5(PaymentsActivity activity, Boolean value) {
        activity.C8(value);
    }

    public static void E5(PaymentsActivity activity) {
        activity.C7();
    }

    public static void F5(PaymentsActivity activity) {
        activity.F7();
    }

    public static void G5(PaymentsActivity activity, Intent intent) {
        activity.v7(intent);
    }

    public static void H5(PaymentsActivity activity, ReportBatch batch) {
        activity.M6(batch);
    }

    public static void I5(PaymentsActivity activity, Boolean value) {
        activity.j7(value);
    }

    public static void J5(PaymentsActivity activity) {
        activity.G6();
    }

    public static void K5(PaymentsActivity activity, Boolean value) {
        activity.m7(value);
    }

    public static Unit L5(PaymentsActivity activity) {
        return activity.M7();
    }

    public static void M5(PaymentsActivity activity) {
        activity.J6();
    }

    public static void N5(PaymentsActivity activity, Composer composer, int changed) {
        activity.Q7(composer, changed);
    }

    public static void O5(PaymentsActivity activity, Integer value) {
        activity.K7(value);
    }

    public static void P5(PaymentsActivity activity, PaymentViewModel.Event event) {
        activity.k7(event);
    }

    public static void Q5(PaymentsActivity activity, TransactionResultState.Completed result, TransactionResponse response) {
        activity.E7(result, response);
    }

    public static void R5(PaymentsActivity activity, PaymentMethod method) {
        activity.o7(method);
    }

    /** Closes a sheet dialog (its button handler). */
    public static void S5(SheetDialog dialog) {
        dialog.dismiss();
    }

    public static void T5(PaymentsActivity activity, Integer value) {
        activity.r7(value);
    }

    public static void U5(PaymentsActivity activity, Composer composer, int changed) {
        activity.R7(composer, changed);
    }

    public static void V5(PaymentsActivity activity, PaymentSummary summary) {
        activity.G7(summary);
    }

    public static void W5(PaymentsActivity activity) {
        activity.O6();
    }

    public static Unit X5(PaymentsActivity activity) {
        return activity.N6();
    }

    public static void Y5(PaymentsActivity activity, DialogInterface dialog) {
        activity.h7(dialog);
    }

    public static void Z5(PaymentsActivity activity, String text, SheetDialog.Action action) {
        activity.J7(text, action);
    }

    public static Unit a6(PaymentsActivity activity, Resource resource) {
        return activity.w7(resource);
    }

    public static void b6(PaymentsActivity activity, TransactionOutcome outcome, Runnable action, Composer first, Composer second, int changed) {
        activity.c7(outcome, action, first, second, changed);
    }

    public static void c6(PaymentsActivity activity) {
        activity.O7();
    }

    public static void d6(PaymentsActivity activity) {
        activity.P6();
    }

    public static void e6(PaymentsActivity activity, Composer composer, int changed) {
        activity.S7(composer, changed);
    }

    public static void f6(PaymentsActivity activity, Composer composer, int changed) {
        activity.d7(composer, changed);
    }

    public static void g6(PaymentsActivity activity, int value) {
        activity.A7(value);
    }

    public static void h6(PaymentsActivity activity) {
        activity.P7();
    }

    public static void i6(PaymentsActivity activity, Triple state) {
        activity.I7(state);
    }

    public static void j6(PaymentsActivity activity) {
        activity.R6();
    }

    public static void k6(PaymentsActivity activity) {
        activity.S6();
    }

    public static void l6(PaymentsActivity activity, PaymentsViewModel.UiState state) {
        activity.N7(state);
    }

    /**
     * This is a plain Java forwarder to the instance method V7. A null activity throws
     * NullPointerException.
     */
    public static void runPendingAction(PaymentsActivity activity) {
        activity.V7();
    }

    public static void n5(PaymentsActivity activity, Boolean value) {
        activity.n7(value);
    }

    /**
     * Returns d8's result unchanged, passing the same arguments in the same order. A null activity
     * throws NullPointerException.
     */
    public static boolean dispatchAction(PaymentsActivity activity, int value, boolean flag) {
        return activity.d8(value, flag);
    }

    public static void o5(PaymentsActivity activity, CustomNavigationPaymentMethodsBarView.NavigationItem item) {
        activity.g8(item);
    }

    public static void p5(PaymentsActivity activity, Boolean value) {
        activity.s7(value);
    }

    public static void q5(PaymentsActivity activity, boolean flag) {
        activity.F8(flag);
    }

    public static void r5(PaymentsActivity activity, TransactionResponse response, ResponseMeta meta, TransactionResultState.Completed result) {
        activity.D7(response, meta, result);
    }

    public static void s5(PaymentsActivity activity, Pair pair) {
        activity.H7(pair);
    }

    public static void t5(PaymentsActivity activity, int value) {
        activity.y7(value);
    }

    public static void u5(PaymentsActivity activity) {
        activity.T7();
    }

    public static void v5(PaymentsActivity activity) {
        activity.U7();
    }

    public static void w5(PaymentsActivity activity, Boolean value) {
        activity.t7(value);
    }

    public static void x5(PaymentsActivity activity, Composer composer, int changed) {
        activity.g7(composer, changed);
    }

    public static void y5(PaymentsActivity activity, int value) {
        activity.z7(value);
    }

    public static void z5(PaymentsActivity activity, TransactionOutcome outcome) {
        activity.B7(outcome);
    }

    @Override
    public void A() {
    }

    public final void A7(int value) {
    }

    public final void A8() {
    }

    /** Methods declared without final, such as B6, B8, K6 and c8, can be overridden by a subclass. */
    public void B6(boolean flag) {
    }

    public final void B7(TransactionOutcome outcome) {
    }

    public void B8(int value) {
    }

    public final int C6() {
        return 0;
    }

    public final void C7() {
    }

    public final void C8(Boolean value) {
    }

    @Override
    public void D() {
    }

    public final Composer D6() {
        return null;
    }

    public final void D7(TransactionResponse response, ResponseMeta meta, TransactionResultState.Completed result) {
    }

    /** Shows an error with its title and message. */
    @Override
    public void E(String title, String message, int value) {
        showSimpleErrorDialog(title, message);
    }

    public final Composer E6(String text) {
        return null;
    }

    /** A completed transaction's result screen. */
    public final void E7(TransactionResultState.Completed result, TransactionResponse response) {
        getFragmentNavigator().navigateToReceipt();
    }

    public final int F6() {
        return 0;
    }

    public final void F7() {
    }

    public final void F8(boolean flag) {
    }

    /** A transaction completed: its result and response go to E7. */
    @Override
    public void G(TransactionResultState.Completed result, TransactionResponse response) {
        E7(result, response);
    }

    public final void G6() {
    }

    public final void G7(PaymentSummary summary) {
    }

    public final void H6(PaymentStatus status, PaymentStatusInfo info) {
    }

    /** The payment result (status and its details) goes to H6. */
    public final void H7(Pair pair) {
        H6((PaymentStatus) pair.first, (PaymentStatusInfo) pair.second);
    }

    public final void I7(Triple state) {
    }

    public final void J6() {
    }

    public final void J7(String text, SheetDialog.Action action) {
    }

    public void K6() {
    }

    /**
     * The transaction controller's state: 5 (the sale completed) shows its result (G), 3 and 4 (an
     * error, or the sale cancelled) the failure (N); the other states are shown by the screens.
     */
    public final void K7(Integer value) {
        if (value == null) {
            return;
        }
        if (value == 5) {
            G(new TransactionResultState.Completed(), new TransactionResponse());
        } else if (value == 3 || value == 4) {
            N(new TransactionResultState.Failed());
        }
    }

    /** Shows a short message. */
    @Override
    public void L(String text) {
        showToast(text);
    }

    public final void L6(DisplayConfig config) {
    }

    public final void L7(View view) {
    }

    public final void M6(ReportBatch batch) {
    }

    public final Unit M7() {
        return Unit.INSTANCE;
    }

    /** A failed, declined or cancelled transaction's result screen. */
    @Override
    public void N(TransactionResultState.Failed result) {
        getFragmentNavigator().navigateToReceipt();
    }

    public final Unit N6() {
        return Unit.INSTANCE;
    }

    public final void N7(PaymentsViewModel.UiState state) {
    }

    @Override
    public void O() {
    }

    public final void O6() {
    }

    public final void O7() {
    }

    public final void P6() {
    }

    public final void P7() {
    }

    @Override
    public void Q() {
    }

    public final void Q7(Composer composer, int changed) {
    }

    @Override
    public void R() {
    }

    public final void R6() {
    }

    public final void R7(Composer composer, int changed) {
    }

    public final void S6() {
    }

    public final void S7(Composer composer, int changed) {
    }

    public final boolean T6() {
        return false;
    }

    public final void T7() {
    }

    @Override
    public void U(DynamicCurrencyConversionOfferModel offer) {
    }

    public final boolean U6() {
        return false;
    }

    public final void U7() {
    }

    @Override
    public void V() {
    }

    public final boolean V6() {
        return false;
    }

    public final void V7() {
    }

    public final boolean W6() {
        return false;
    }

    public void W7() {
    }

    public boolean X6() {
        return false;
    }

    public void X7() {
    }

    /** The navigation graph of the payments screens. */
    @Override
    public int Y2() {
        return R.xml.payments_navigation;
    }

    public boolean Y6() {
        return false;
    }

    public void Y7() {
    }

    public final boolean Z6() {
        return false;
    }

    public void Z7() {
    }

    /**
     * Registers the observers of the view model, of the transaction controller's state (K7) and of
     * the payment result and state, when set, and becomes the view model's navigator.
     */
    @Override
    public void a() {
        viewModel.setNavigator(this);
        viewModel.loadingLiveData.observe(this, value -> D5(this, value));
        CommandQueue.getInstance().command.observe(this, this::runProxyRequest);
        viewModel.getMessage().observe(this, text -> {
            if (text != null) {
                L(text);
            }
        });
        TransactionController.getInstance().getStateLiveData().observe(this, value -> O5(this, value));
        // A card with several applications the terminal accepts, whichever screen reads it (a sale's, a refund's): the
        // cardholder chooses one; the only one a chip card's directory leaves is read; none leaves the card not supported.
        viewModel.getViewState().getApplications().observe(this, applications -> {
            if (applications != null && applications.size() > 1) {
                getFragmentNavigator().navigateToCardApplication();
            } else if (applications != null && applications.size() == 1) {
                viewModel.selectApplication(0);
            } else if (applications != null) {
                viewModel.getViewState().setDisplayMessage(getString(R.string.Not_supported));
            }
        });
        // A parameters update that failed or could not run (FAILURE) says so; its Retry updates again.
        viewModel.getViewState().parametersStatus.observe(this, status -> {
            if (status == PaymentViewModel.ParametersStatus.FAILURE) {
                showParametersFailedDialog(viewModel::onUpdateParametersClicked, null);
            }
        });
        if (paymentResultLiveData != null) {
            paymentResultLiveData.observe(this, pair -> s5(this, pair));
        }
        if (paymentStateLiveData != null) {
            paymentStateLiveData.observe(this, state -> i6(this, state));
        }
    }

    @Override
    public void a4(boolean flag) {
    }

    public final void a7() {
    }

    public final void a8() {
    }

    @Override
    public void b4() {
    }

    public final void b7() {
    }

    public final void b8() {
    }

    public final void c7(TransactionOutcome outcome, Runnable action, Composer first, Composer second, int changed) {
    }

    public void c8(PaymentRequest request) {
    }

    @Override
    public void d(Installments installments) {
    }

    /** Resets the screen: closes its dialog. */
    @Override
    public void d4() {
        dismissDialog();
    }

    public final void d7(Composer composer, int changed) {
    }

    /** A menu item (PaymentsActivity$MenuCallback): the settings, or the terminal parameters fetched again. */
    public final boolean d8(int value, boolean flag) {
        if (value == R.id.menuSettings) {
            getFragmentNavigator().navigateToSettings2();
            return true;
        }
        if (value == R.id.menuUpdateParameters) {
            viewModel.onUpdateParametersClicked();
            return true;
        }
        return false;
    }

    /** A transaction outcome with its follow-up action goes to u6. */
    @Override
    public void e0(TransactionOutcome outcome, Runnable action) {
        u6(outcome, action);
    }

    @Override
    public void e4(int value) {
    }

    public final void e7() {
    }

    public final void e8() {
    }

    @Override
    public void f() {
    }

    public final void f7() {
    }

    public void f8(TransactionOutcome outcome) {
    }

    @Override
    public void g() {
    }

    @Override
    public void g0() {
    }

    public final void g7(Composer composer, int changed) {
    }

    /** A method chosen on the payment methods' bar: the amount is paid by it. */
    public final void g8(CustomNavigationPaymentMethodsBarView.NavigationItem item) {
        R5(this, item.getMethod());
    }

    /** Hides the progress. */
    @Override
    public void h4() {
        toggleProgressH(false);
    }

    /** Closes a dialog (its dismiss handler). */
    public final void h7(DialogInterface dialog) {
        dialog.dismiss();
    }

    public void h8(boolean flag) {
    }

    @Override
    public void i() {
    }

    public final void i7(String text, Composer composer, int changed) {
    }

    public void i8() {
    }

    @Override
    public void j0() {
    }

    public final void j7(Boolean value) {
    }

    public void j8(int first, int second, Money money, int third, int fourth, String text) {
    }

    public final void k7(PaymentViewModel.Event event) {
    }

    public void k8(int first, int second, Money money, int third, int fourth, String text, boolean flag) {
    }

    @Override
    public void l() {
    }

    public final void l7(CustomNavigationPaymentMethodsBarView.NavigationItem item) {
    }

    public void l8() {
    }

    @Override
    public void m0(String title, String message, Money money, int first, int second, String text) {
    }

    public final void m7(Boolean value) {
    }

    public void m8(boolean flag) {
    }

    @Override
    public void n() {
    }

    public final void n7(Boolean value) {
    }

    public void n8() {
    }

    @Override
    public void o4(String text) {
    }

    public final void o6() {
    }

    /**
     * A way to pay was chosen at the checkout. A zero amount is refused with its message, and a
     * terminal whose mobile data is down shows the connection problem; otherwise a card sale starts
     * with the tip step where the terminal offers tips, else on the card screen; a mail or telephone
     * order opens its form, and another method its own screen.
     */
    public final void o7(PaymentMethod method) {
        if (viewModel.getViewState().getAmountValue() <= 0) {
            E(getString(R.string.Error), getString(R.string.InvalidAmounts), 0);
            return;
        }
        if (viewModel.isDataDisconnected()) {
            onConnectionError();
            return;
        }
        if (method == PaymentMethod.MOTO) {
            TransactionController.getInstance().startSaleWithMode(0);
            getFragmentNavigator().navigateToMoto();
            return;
        }
        if (method != PaymentMethod.CARD_PRESENT) {
            getFragmentNavigator().navigateToPaymentMethod(method);
            return;
        }
        // The checkout's refund option makes the card payment an unreferenced refund (flow type 7).
        if (SettingsPreferences.getInstance().getRefundSetting().read() && viewModel.isRefundFlowEnabled()) {
            viewModel.getChargeOptions().setChargeOption(ChargeOption.SEND_MONEY_REFUND_UNREFERENCED);
            TransactionController.getInstance().startSaleWithMode(7);
            getFragmentNavigator().navigateToCaptureCard();
            return;
        }
        // The checkout's pre-authorisation option makes the card sale a pre-authorisation (flow type 2).
        TransactionController.getInstance().startSaleWithMode(SettingsPreferences.getInstance().getPreauthSetting().read() || preauthRequested ? 2 : 0);
        if (viewModel.isTipsFlowEnabled() && viewModel.isTipEnabled()) {
            getFragmentNavigator().navigateToTip();
        } else {
            getFragmentNavigator().navigateToCaptureCard();
        }
    }

    public void o8() {
    }

    /** The request being taken asks for a pre-authorisation (the cloud's preauth), as the checkout's option does. */
    private boolean preauthRequested;

    /**
     * Another app's request through ProxyService: its sale is charged with the card, its abort cancels the sale; its
     * cancel voids a sale, its completion captures a pre-authorisation, its unreferenced cancel refunds to the card.
     */
    public final void runProxyRequest(Request request) {
        if (request == null) {
            return;
        }
        if (needsSetUpAgain()) {
            // As for another app's intent (DeepLinkFragment): the request stays for the payments screen the sign-in
            // opens, to which no link already answered (the reset's own) is handed on.
            storeIntent(null);
            navigateToAuth();
            return;
        }
        CommandQueue.getInstance().take();
        if (request instanceof Request.UnreferencedRefund refund) {
            startUnreferencedRefund(refund);
            return;
        }
        if (request instanceof Request.Sale sale) {
            getFragmentNavigator().popToRoot();
            // A sale, whatever the last request sent the money as (an unreferenced or fast refund, a rebate).
            viewModel.getChargeOptions().setChargeOption(ChargeOption.CHARGE);
            viewModel.getViewState().setAmount(String.valueOf(sale.amount));
            preauthRequested = sale.preauth;
            o7(PaymentMethod.CARD_PRESENT);
            preauthRequested = false;
        } else if (request instanceof Request.PreloadedSale preloaded) {
            getFragmentNavigator().popToRoot();
            viewModel.getChargeOptions().setChargeOption(ChargeOption.CHARGE);
            viewModel.getViewState().setAmount(String.valueOf(preloaded.amount));
            o7(PaymentMethod.CARD_PRESENT);
            preloadSession(String.valueOf(preloaded.preloadedId), java.math.BigDecimal.valueOf(preloaded.amount, 2).toPlainString());
        } else if (request instanceof Request.PreloadedCapturePreauth capture) {
            getFragmentNavigator().popToRoot();
            viewModel.startCapture(capture.transaction, capture.amount);
            preloadSession(String.valueOf(capture.preloadedId), java.math.BigDecimal.valueOf(capture.amount, 2).toPlainString());
            resetWhenEnded();
        } else if (request instanceof Request.Abort) {
            viewModel.abortTransaction(AlertType.CANCEL, () -> TransactionController.getInstance().setSaleCanceled());
        } else if (request instanceof Request.Cancel cancel) {
            getFragmentNavigator().popToRoot();
            viewModel.startVoid(cancel.transaction);
            resetWhenEnded();
        } else if (request instanceof Request.Completion completion) {
            getFragmentNavigator().popToRoot();
            viewModel.startCapture(completion.transaction, completion.amount);
            resetWhenEnded();
        } else if (request instanceof Request.UnreferencedCancel refund) {
            getFragmentNavigator().popToRoot();
            viewModel.getViewState().setAmount(String.valueOf(refund.amount));
            viewModel.getChargeOptions().setChargeOption(ChargeOption.SEND_MONEY_REFUND_UNREFERENCED);
            TransactionController.getInstance().startSaleWithMode(7);
            getFragmentNavigator().navigateToCaptureCard();
        }
    }

    /**
     * A reset removed the activated terminal's keys and parameters: the sign-in screen sets it up again (AuthActivity.L5,
     * whose check this is: activated, with no keys in the PIN device).
     */
    public static boolean needsSetUpAgain() {
        return com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity.K5() && !com.daltatec.devicestub.SecurePinDevice.get().hasKeys();
    }

    /**
     * The void or capture runs at the checkout, which has no result screen (whose New sale starts the next sale) and
     * shows the operation's amount: once the transaction controller tells its end, the checkout is left for the next sale.
     */
    private void resetWhenEnded() {
        LiveData<Integer> state = TransactionController.getInstance().getStateLiveData();
        state.observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                if (value != null && (value == 5 || value == 3 || value == 4)) {
                    state.removeObserver(this);
                    viewModel.reset();
                }
            }
        });
    }

    /** The session runs the preloaded transaction: its amount fixed (not editable) and its id selected for payment. */
    private void preloadSession(String preloadedId, String amount) {
        viewModel.getController().getSession().getData().setPreloadedAmount(amount);
        viewModel.getController().getSession().setSelectedIds(new java.util.ArrayList<>(java.util.List.of(preloadedId)));
    }

    /** The broker's unreferenced refund, fast refund or rebate: the amount goes to the card held (flow type 7, 5 or 6). */
    private void startUnreferencedRefund(Request.UnreferencedRefund refund) {
        getFragmentNavigator().popToRoot();
        viewModel.getViewState().setAmount(String.valueOf(refund.amount));
        viewModel.getChargeOptions().setChargeOption(refund.option);
        TransactionController.getInstance().startSaleWithMode(refund.option == ChargeOption.SEND_MONEY_FAST_REFUND ? 5
            : refund.option == ChargeOption.SEND_MONEY_REBATE ? 6 : 7);
        getFragmentNavigator().navigateToCaptureCard();
    }

    @Override
    public void onBackPressed() {
        // The base ignores back on the firmware screen (the reader's connection flow); opened from the
        // settings, back leaves it, though not while an update runs (its button shown and disabled).
        View update = findViewById(R.id.firmwareUpdateButton);
        if (getNavigationController().getCurrentDestination() != null
                && getNavigationController().getCurrentDestination().getId() == R.id.firmwareUpdateFragment
                && (update == null || update.isEnabled() || update.getVisibility() != View.VISIBLE)) {
            getNavigationController().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Android throws SuperNotCalledException if this override does not call the superclass method.
     * Any Java replacement must keep that call.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The same super-call rule applies to onCreate, onStart, onResume, onPause, onStop and
     * onDestroy. Android throws SuperNotCalledException if an override skips the call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transaction controller is the app's: the end state an earlier transaction left (a sale
        // at the checkout, a bound app's) is no result of the request this screen takes on; shown, it
        // would take the request's screen to that result, answered in place of the request's own sale.
        if (savedInstanceState == null && unnamed.PaymentSdk.hasRequest()) {
            TransactionController.getInstance().clearState();
        }
        a();
        com.daltatec.spoc.payapp.service.VivaTerminalService.Companion.g(this);
        com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.SettingsZeroconfFragment.announceIfEnabled(this);
        // Where the P2P port is set, the local API takes a cash register's requests for this screen.
        if (SettingsPreferences.getInstance().getP2pPort().read() > 0) {
            ((com.daltatec.spoc.payapp.application.BaseApp) getApplication()).transactionBroker.startLocalApi();
        }
        // Where the cloud protocol is on and configured, its requests come in through the broker too.
        viewModel.startCloudProtocol(Boolean.FALSE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returning true consumes the key event. Returning false lets Android continue its default
     * handling, for example for the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This follows the same contract as onKeyDown: returning true marks the key release as
     * handled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Android calls this instead of onCreate when it reuses the running activity for a new intent.
     * getIntent() keeps returning the old intent unless setIntent is called.
     */
    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public final boolean p6() {
        return false;
    }

    public final void p7() {
    }

    public void p8() {
    }

    @Override
    public void q0() {
    }

    public void q6() {
    }

    public final void q7() {
    }

    public void q8() {
    }

    @Override
    public void r0() {
    }

    public void r6() {
    }

    public final void r7(Integer value) {
    }

    public void r8(String text) {
    }

    public void s6(int value) {
    }

    public final void s7(Boolean value) {
    }

    public final void s8() {
    }

    @Override
    public void t0(long value) {
    }

    public final boolean t6() {
        return false;
    }

    public final void t7(Boolean value) {
    }

    public void t8() {
    }

    @Override
    public void u(int value) {
    }

    public void u6(TransactionOutcome outcome, Runnable action) {
    }

    public final void u7() {
    }

    public final void u8(boolean flag) {
    }

    public void v6(Consumer<Boolean> callback) {
    }

    public final void v7(Intent intent) {
    }

    public final Composer w6() {
        return null;
    }

    public final Unit w7(Resource resource) {
        return Unit.INSTANCE;
    }

    public void w8() {
    }

    public final Composer x6() {
        return null;
    }

    public final void x7() {
    }

    public boolean x8() {
        return false;
    }

    @Override
    public void y0() {
    }

    public final Composer y6() {
        return null;
    }

    public final void y7(int value) {
    }

    public void y8() {
    }

    @Override
    public boolean z2() {
        return false;
    }

    public final void z7(int value) {
    }

    public void z8() {
    }

    /** Shows the transaction controller's current state again (K7). */
    @Override
    public void refresh() {
        runOnUiThread(() -> K7(TransactionController.getInstance().getStateLiveData().getValue()));
    }

    /** Shows an error in the error dialog. */
    @Override
    public void showError(TransactionError2 error) {
        showSimpleErrorDialog(getString(R.string.Error), error != null ? error.message : null);
    }

    /** The reader's PIN status: while the PIN is to be entered (ENTER_PIN, 11) the PIN screen opens. */
    @Override
    public void showPinStatus(int pinStatus) {
        if (pinStatus == 11) {
            runOnUiThread(() -> getFragmentNavigator().navigateToCardPin());
        }
    }

    /**
     * The card's points or vouchers can pay part of the sale: the cardholder chooses a voucher where
     * the card holds some, else is told the points.
     */
    @Override
    public void showLoyaltySkipped() {
        java.util.List<unnamed.LoyaltyData.Voucher> vouchers = PaymentSession.getInstance().getData().loyaltyData.vouchers;
        runOnUiThread(() -> {
            if (vouchers != null && !vouchers.isEmpty()) {
                getFragmentNavigator().navigateToCtapVoucher();
            } else {
                getFragmentNavigator().navigateToLoyaltyInfo();
            }
        });
    }

    /**
     * The action (cancelling the payment) failed: a dialog says so, its Retry tries the action
     * again and its Cancel leaves the payment as it is.
     */
    @Override
    public void retryAction(AlertType alertType, Runnable onAborted) {
        unnamed.ErrorInfo info = new unnamed.ErrorInfo(getString(R.string.Error), getString(R.string.abort_failed));
        info.setRetryAction(() -> {
            dismissDialog();
            viewModel.abortTransaction(alertType, onAborted);
        });
        info.setCancelAction(this::dismissDialog);
        runOnUiThread(() -> showErrorDialog(info));
    }

    /** The credentials are there: the sale goes on to the card. */
    @Override
    public void onCredentialsReady() {
        runOnUiThread(() -> getFragmentNavigator().navigateToCaptureCard());
    }

    /** The credentials could not be had: the sale, failed with its error, shows its end. */
    @Override
    public void onCredentialsError() {
        refresh();
    }

    /** The card's payment carries a surcharge: the surcharge screen shows it. */
    @Override
    public void showSurcharge() {
        runOnUiThread(() -> getFragmentNavigator().navigateToSurcharge());
    }

    /** The completed transaction's order is kept as the payment's result. */
    @Override
    public void onTransactionCompleted(String orderCode) {
        viewModel.setTransactionResult(new unnamed.TransactionResult(orderCode, 0, null));
    }

    /** The terminal has no connection: the checkout shows the connection problem. */
    @Override
    public void onConnectionError() {
        getFragmentNavigator().showInternetConnectionProblem();
    }

    /**
     * The card was checked for installments: a card that may pay in several chooses how many, any
     * other goes on in one; a card the check refused ends the sale with its error.
     */
    @Override
    public void onCardChecked(CardEvent.CardCheckEvent event) {
        if (event.error != null) {
            TransactionController.getInstance().markFailed(viewModel.getController(), event.error);
        } else if (event.maxInstallments > 1) {
            InstallmentsHelper.InstallmentsInfo installments = new InstallmentsHelper.InstallmentsInfo();
            installments.minInstallments = 1;
            installments.maxInstallments = event.maxInstallments;
            getFragmentNavigator().navigateToInstallments(installments);
        } else {
            viewModel.processLoyalty(event.reference);
        }
    }

    /** The order was declined: the sale, failed with its error, shows its end. */
    @Override
    public void onOrderDeclined() {
        viewModel.hideProgress();
        refresh();
    }

    /** The order is made, with its amount and tip: the screen says it is under way. */
    @Override
    public void showOrderProgress() {
        viewModel.showProgress("", getString(R.string.loading));
    }

    /** The order step ends: the sale goes on to the card for the order's amount. */
    @Override
    public void closeOrder() {
        viewModel.hideProgress();
        runOnUiThread(() -> getFragmentNavigator().navigateToCaptureCard());
    }

    /**
     * A sale on a domestic network (its response code the network's) is not voided on its own: its
     * amount (the view state's original amount) goes back to the card, which the cardholder presents:
     * the card's read voids the sale (the result of its order).
     */
    @Override
    public void onRefundWithoutCancel() {
        runOnUiThread(() -> {
            android.widget.Toast.makeText(this, getString(R.string.RefundableTransaction) + ": "
                + getString(R.string.tap_card_prompt), android.widget.Toast.LENGTH_LONG).show();
            unnamed.TransactionsResponse.Item sale = viewModel.getController().getSelectedTransaction();
            viewModel.startRefund(sale, viewModel.getViewState().originalAmount.getValue(),
                new unnamed.TransactionResult(sale.getOrderCode(), 0, null));
        });
    }

    /** A card of another currency: the currency conversion screen offers the conversion. */
    @Override
    public void showDccOffer(DynamicCurrencyConversionOfferModel offer) {
        getFragmentNavigator().navigateToCurrencyConversion(offer);
    }

    /** The parameters changed: the checkout, whose payment methods and options they give, is drawn from them afresh. */
    @Override
    public void onParametersUpdated() {
        androidx.navigation.NavController controller = getNavigationController();
        if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getId() == R.id.checkoutFragment) {
            controller.navigate(R.id.checkoutFragment, null,
                new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.checkoutFragment, true).build());
        }
    }

    /** A demo sale's result, which no back end authorised, shows on the demo receipt. */
    @Override
    public void showDemoResult() {
        getFragmentNavigator().navigateToDemoReceipt();
    }

    @Override
    public void onTransactionLoading() {
        viewModel.showProgress("", getString(R.string.fetching_transactions));
    }

    /** The transaction looked up by its order code becomes the one selected. */
    @Override
    public void onTransactionLoaded(CardEvent.TransactionLookupEvent event, LookupPurpose purpose) {
        viewModel.hideProgress();
        viewModel.selectTransaction(event.transaction);
    }

    @Override
    public void onTransactionLoadFailed() {
        viewModel.hideProgress();
        showError(new unnamed.PaymentError(unnamed.ErrorCode.VOID_CANCEL_NO_TRANSACTIONS, getString(R.string.history_error)));
    }

    /** The back end refused the loyalty redemption: the screen says why, for the cardholder to pay by card or cancel. */
    @Override
    public void showRedemptionFailure(String message) {
        runOnUiThread(() -> getFragmentNavigator().navigateToLoyaltyRedemptionFailed(PaymentSession.getInstance().getData().refusedRedemption));
    }

    /** The reader started reading the card: the card screen says so. */
    @Override
    public void onStartReading() {
        viewModel.getViewState().setDisplayMessage(getString(R.string.card_reading));
    }

    /** The card is to be inserted: the card screen asks for it and the reader waits for the card again. */
    @Override
    public void restartCardReading() {
        runOnUiThread(() -> {
            viewModel.startWaitingForCard(unnamed.CardReadMode.CONTACTLESS, false);
            viewModel.getViewState().setDisplayMessage(getString(R.string.capture_card_insert_text));
        });
    }

    /** The card was taken away before it was read: the card screen asks for it again, and the reader waits on. */
    @Override
    public void onCardRemoved() {
        runOnUiThread(() -> viewModel.getViewState().setDisplayMessage(getString(R.string.card_removed)));
    }

    /** The card for the refund is read: the refund of the selected transaction goes to the back end. */
    @Override
    public void startRefund(String maskedPan, String token, int refundType) {
        viewModel.cancelTransaction(viewModel.getController().getTransactionRequest());
    }

    /** The card for the card action is read: it is charged with the charge option chosen, under the description. */
    @Override
    public void startCardAction(String maskedPan, String token, TerminalRce rce, int accountType, int operationType,
            String description) {
        viewModel.setDescription(description);
        viewModel.charge(viewModel.getChargeOptions().getChargeOption().getValue(), token);
    }

    /** Keeps the screen on while a full-screen step of the payment shows, and lets it go after. */
    @Override
    public void setKeepScreenOn(boolean keepOn) {
        if (keepOn) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** The payments screens' graph (Y2). */
    @Override
    public int getScreenId() {
        return Y2();
    }

    /** A reset goes through the screen's reset hook (d4). */
    @Override
    public void onSessionReset() {
        d4();
    }

    /** A sign-out goes through the screen's ready hook (h4). */
    @Override
    public void onTerminalReady() {
        h4();
    }
}
