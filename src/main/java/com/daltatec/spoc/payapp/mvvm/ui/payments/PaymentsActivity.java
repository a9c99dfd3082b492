package com.daltatec.spoc.payapp.mvvm.ui.payments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.daltatec.spoc.payapp.mvvm.custom.CustomNavigationPaymentMethodsBarView;
import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;

import java.util.function.Consumer;

import scp.Loader;

import unnamed.AppContext;
import unnamed.BaseNavigationActivity;
import kotlin.Unit;
import unnamed.CardReaderManager;
import androidx.compose.runtime.Composer;
import unnamed.CurrencyOfferController;
import unnamed.DeviceStateStore;
import unnamed.DisplayConfig;
import unnamed.Installments;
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
import unnamed.TransactionOutcome;
import unnamed.TransactionResponse;
import unnamed.TransactionResultState;

/**
 * Nearly all behaviour of this activity lives in native methods of the scp library, and the Java
 * side only declares them. Native methods are bound by class, name and signature. Renaming one,
 * changing its parameter types or switching it between static and instance breaks that binding,
 * and the call then fails with UnsatisfiedLinkError.
 */
public class PaymentsActivity extends BaseNavigationActivity<PaymentViewModel, PosTransactionController, PaymentsViewModel> implements PaymentsView {
    /**
     * These fields are public and non-final so they can be set from outside the class. No Java
     * code in this class assigns any of them.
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

    // Registers this class's native methods.
    static {
        Loader.l(-1540278235);
    }

    /**
     * Only the constructor calls this. The array it returns is the one passed to $scp$Ee4d5ae9e,
     * so the two calls must run in that order.
     */
    private static native Object[] $scp$Be4d5ae9e();

    private static native void $scp$Ee4d5ae9e(Object target, Object state);

    public PaymentsActivity() {
        super();
        // Native code builds the initial state and attaches it to this instance.
        Object[] state = $scp$Be4d5ae9e();
        // The state is attached while the object is being constructed, which is before Android
        // calls onCreate. Every lifecycle callback below therefore runs with it already in place.
        $scp$Ee4d5ae9e(this, state);
    }

    public static native void A5(PaymentsActivity activity);

    public static native void B5(PaymentsActivity activity, String text, Composer composer, int changed);

    public static native void C5(PaymentsActivity activity, View view);

    public static native void D5(PaymentsActivity activity, Boolean value);

    public static native void E5(PaymentsActivity activity);

    public static native void F5(PaymentsActivity activity);

    public static native void G5(PaymentsActivity activity, Intent intent);

    public static native void H5(PaymentsActivity activity, ReportBatch batch);

    public static native void I5(PaymentsActivity activity, Boolean value);

    public static native void J5(PaymentsActivity activity);

    public static native void K5(PaymentsActivity activity, Boolean value);

    public static native Unit L5(PaymentsActivity activity);

    public static native void M5(PaymentsActivity activity);

    public static native void N5(PaymentsActivity activity, Composer composer, int changed);

    public static native void O5(PaymentsActivity activity, Integer value);

    public static native void P5(PaymentsActivity activity, PaymentViewModel.Event event);

    public static native void Q5(PaymentsActivity activity, TransactionResultState.Completed result, TransactionResponse response);

    public static native void R5(PaymentsActivity activity, PaymentMethod method);

    public static native void S5(SheetDialog dialog);

    public static native void T5(PaymentsActivity activity, Integer value);

    public static native void U5(PaymentsActivity activity, Composer composer, int changed);

    public static native void V5(PaymentsActivity activity, PaymentSummary summary);

    public static native void W5(PaymentsActivity activity);

    public static native Unit X5(PaymentsActivity activity);

    public static native void Y5(PaymentsActivity activity, DialogInterface dialog);

    public static native void Z5(PaymentsActivity activity, String text, SheetDialog.Action action);

    public static native Unit a6(PaymentsActivity activity, Resource resource);

    public static native void b6(PaymentsActivity activity, TransactionOutcome outcome, Runnable action, Composer first, Composer second, int changed);

    public static native void c6(PaymentsActivity activity);

    public static native void d6(PaymentsActivity activity);

    public static native void e6(PaymentsActivity activity, Composer composer, int changed);

    public static native void f6(PaymentsActivity activity, Composer composer, int changed);

    public static native void g6(PaymentsActivity activity, int value);

    public static native void h6(PaymentsActivity activity);

    public static native void i6(PaymentsActivity activity, Triple state);

    public static native void j6(PaymentsActivity activity);

    public static native void k6(PaymentsActivity activity);

    public static native void l6(PaymentsActivity activity, PaymentsViewModel.UiState state);

    /**
     * This is a plain Java forwarder to the instance method V7. A null activity throws
     * NullPointerException here rather than inside native code.
     */
    public static void runPendingAction(PaymentsActivity activity) {
        activity.V7();
    }

    public static native void n5(PaymentsActivity activity, Boolean value);

    /**
     * Returns d8's result unchanged, passing the same arguments in the same order. A null activity
     * throws NullPointerException.
     */
    public static boolean dispatchAction(PaymentsActivity activity, int value, boolean flag) {
        return activity.d8(value, flag);
    }

    public static native void o5(PaymentsActivity activity, CustomNavigationPaymentMethodsBarView.NavigationItem item);

    public static native void p5(PaymentsActivity activity, Boolean value);

    public static native void q5(PaymentsActivity activity, boolean flag);

    public static native void r5(PaymentsActivity activity, TransactionResponse response, ResponseMeta meta, TransactionResultState.Completed result);

    public static native void s5(PaymentsActivity activity, Pair pair);

    public static native void t5(PaymentsActivity activity, int value);

    public static native void u5(PaymentsActivity activity);

    public static native void v5(PaymentsActivity activity);

    public static native void w5(PaymentsActivity activity, Boolean value);

    public static native void x5(PaymentsActivity activity, Composer composer, int changed);

    public static native void y5(PaymentsActivity activity, int value);

    public static native void z5(PaymentsActivity activity, TransactionOutcome outcome);

    @Override
    public native void A();

    public final native void A7(int value);

    public final native void A8();

    /**
     * Natives declared without final, such as B6, B8, K6 and c8, can be overridden by a subclass.
     * The override then replaces the native behaviour for that subclass.
     */
    public native void B6(boolean flag);

    public final native void B7(TransactionOutcome outcome);

    public native void B8(int value);

    public final native int C6();

    public final native void C7();

    public final native void C8(Boolean value);

    @Override
    public native void D();

    public final native Composer D6();

    public final native void D7(TransactionResponse response, ResponseMeta meta, TransactionResultState.Completed result);

    @Override
    public native void E(String title, String message, int value);

    public final native Composer E6(String text);

    public final native void E7(TransactionResultState.Completed result, TransactionResponse response);

    public final native int F6();

    public final native void F7();

    public final native void F8(boolean flag);

    @Override
    public native void G(TransactionResultState.Completed result, TransactionResponse response);

    public final native void G6();

    public final native void G7(PaymentSummary summary);

    public final native void H6(PaymentStatus status, PaymentStatusInfo info);

    public final native void H7(Pair pair);

    public final native void I7(Triple state);

    public final native void J6();

    public final native void J7(String text, SheetDialog.Action action);

    public native void K6();

    public final native void K7(Integer value);

    @Override
    public native void L(String text);

    public final native void L6(DisplayConfig config);

    public final native void L7(View view);

    public final native void M6(ReportBatch batch);

    public final native Unit M7();

    @Override
    public native void N(TransactionResultState.Failed result);

    public final native Unit N6();

    public final native void N7(PaymentsViewModel.UiState state);

    @Override
    public native void O();

    public final native void O6();

    public final native void O7();

    public final native void P6();

    public final native void P7();

    @Override
    public native void Q();

    public final native void Q7(Composer composer, int changed);

    @Override
    public native void R();

    public final native void R6();

    public final native void R7(Composer composer, int changed);

    public final native void S6();

    public final native void S7(Composer composer, int changed);

    public final native boolean T6();

    public final native void T7();

    @Override
    public native void U(DynamicCurrencyConversionOfferModel offer);

    public final native boolean U6();

    public final native void U7();

    @Override
    public native void V();

    public final native boolean V6();

    public final native void V7();

    public final native boolean W6();

    public native void W7();

    public native boolean X6();

    public native void X7();

    @Override
    public native int Y2();

    public native boolean Y6();

    public native void Y7();

    public final native boolean Z6();

    public native void Z7();

    @Override
    public native void a();

    @Override
    public native void a4(boolean flag);

    public final native void a7();

    public final native void a8();

    @Override
    public native void b4();

    public final native void b7();

    public final native void b8();

    public final native void c7(TransactionOutcome outcome, Runnable action, Composer first, Composer second, int changed);

    public native void c8(PaymentRequest request);

    @Override
    public native void d(Installments installments);

    @Override
    public native void d4();

    public final native void d7(Composer composer, int changed);

    public final native boolean d8(int value, boolean flag);

    @Override
    public native void e0(TransactionOutcome outcome, Runnable action);

    @Override
    public native void e4(int value);

    public final native void e7();

    public final native void e8();

    @Override
    public native void f();

    public final native void f7();

    public native void f8(TransactionOutcome outcome);

    @Override
    public native void g();

    @Override
    public native void g0();

    public final native void g7(Composer composer, int changed);

    public final native void g8(CustomNavigationPaymentMethodsBarView.NavigationItem item);

    @Override
    public native void h4();

    public final native void h7(DialogInterface dialog);

    public native void h8(boolean flag);

    @Override
    public native void i();

    public final native void i7(String text, Composer composer, int changed);

    public native void i8();

    @Override
    public native void j0();

    public final native void j7(Boolean value);

    public native void j8(int first, int second, Money money, int third, int fourth, String text);

    public final native void k7(PaymentViewModel.Event event);

    public native void k8(int first, int second, Money money, int third, int fourth, String text, boolean flag);

    @Override
    public native void l();

    public final native void l7(CustomNavigationPaymentMethodsBarView.NavigationItem item);

    public native void l8();

    @Override
    public native void m0(String title, String message, Money money, int first, int second, String text);

    public final native void m7(Boolean value);

    public native void m8(boolean flag);

    @Override
    public native void n();

    public final native void n7(Boolean value);

    public native void n8();

    @Override
    public native void o4(String text);

    public final native void o6();

    public final native void o7(PaymentMethod method);

    public native void o8();

    @Override
    public native void onBackPressed();

    /**
     * Android throws SuperNotCalledException if this override does not call the superclass method.
     * Any Java replacement must keep that call.
     */
    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    /**
     * The same super-call rule applies to onCreate, onStart, onResume, onPause, onStop and
     * onDestroy. Android throws SuperNotCalledException if an override skips the call.
     */
    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    /**
     * Returning true consumes the key event. Returning false lets Android continue its default
     * handling, for example for the back key.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * This follows the same contract as onKeyDown: returning true marks the key release as
     * handled.
     */
    @Override
    public native boolean onKeyUp(int keyCode, KeyEvent event);

    /**
     * Android calls this instead of onCreate when it reuses the running activity for a new intent.
     * getIntent() keeps returning the old intent unless setIntent is called.
     */
    @Override
    public native void onNewIntent(Intent intent);

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    @Override
    public native void onStart();

    @Override
    public native void onStop();

    @Override
    public native void onWindowFocusChanged(boolean hasFocus);

    public final native boolean p6();

    public final native void p7();

    public native void p8();

    @Override
    public native void q0();

    public native void q6();

    public final native void q7();

    public native void q8();

    @Override
    public native void r0();

    public native void r6();

    public final native void r7(Integer value);

    public native void r8(String text);

    public native void s6(int value);

    public final native void s7(Boolean value);

    public final native void s8();

    @Override
    public native void t0(long value);

    public final native boolean t6();

    public final native void t7(Boolean value);

    public native void t8();

    @Override
    public native void u(int value);

    public native void u6(TransactionOutcome outcome, Runnable action);

    public final native void u7();

    public final native void u8(boolean flag);

    public native void v6(Consumer<Boolean> callback);

    public final native void v7(Intent intent);

    public final native Composer w6();

    public final native Unit w7(Resource resource);

    public native void w8();

    public final native Composer x6();

    public final native void x7();

    public native boolean x8();

    @Override
    public native void y0();

    public final native Composer y6();

    public final native void y7(int value);

    public native void y8();

    @Override
    public native boolean z2();

    public final native void z7(int value);

    public native void z8();

    /** Keeps the screen on while a full-screen step of the payment shows, and lets it go after. */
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
