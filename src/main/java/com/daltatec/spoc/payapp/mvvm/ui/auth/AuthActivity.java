package com.daltatec.spoc.payapp.mvvm.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import scp.Loader;

import androidx.activity.result.ActivityResult;
import unnamed.AuthBinding;
import unnamed.AuthView;
import unnamed.AccountDetails;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.DeviceInitModelState;
import unnamed.MessageDialog;
import unnamed.Resource;
import unnamed.DeviceStateStore;
import unnamed.AccountActivationController;
import unnamed.BaseNavigationActivity;
import unnamed.ActivationResult;
import unnamed.TransactionError2;
import unnamed.AppDialog;

public class AuthActivity extends BaseNavigationActivity<DeviceInitModelState, AccountActivationController, AuthBinding> implements AuthView  {

    public MessageDialog dialogController;
    public ActivityResultLauncher<Intent> intentLauncher;
    public AppDialog navigator;
    public Handler handler;
    public boolean isResumed;

    /**
     * Runs before super(), so it must not touch the instance. Its returned array is the only state
     * carried into the second hook.
     */
    private static native Object[] $scp$B3dfd827e();

    private static native void $scp$E3dfd827e(Object p0, Object p1);

    // Native hooks run before and after the superclass constructor.
    public AuthActivity() {
        this($scp$B3dfd827e());
    }

    /**
     * Java allows no statements before super(). The public constructor therefore computes the
     * state in its own argument and passes it in through this private constructor.
     */
    private AuthActivity(Object[] constructorState) {
        super();
        $scp$E3dfd827e(this, constructorState);
    }

    /**
     * These static helpers take the activity as an explicit first argument rather than using this.
     * Several match the (MessageDialog, int) shape of the instance methods i6, k6 and m6.
     */
    public static native void A5(AuthActivity activity, MessageDialog dialog, int which);

    public static native void B5(AuthActivity activity, Resource.ContentResource content);

    public static native void C5(AuthActivity activity, ActivityResult result);

    public static native void D5(AuthActivity activity);

    public static native void E5(AuthActivity activity, MessageDialog dialog, int which);

    public static native void F5(AuthActivity activity, Resource.StateResource state);

    public static native void G5(AuthActivity activity, MessageDialog dialog, int which);

    public static native void H5(AuthActivity activity, String text);

    public static native void I5(AuthActivity activity, Resource.StateResource state);

    public static native void J5(AuthActivity activity, int first, int second);

    public static native boolean K5();

    public static native void n5(AuthActivity activity);

    public static native void o5(AuthActivity activity, boolean enabled);

    public static native void p5(AuthActivity activity, Boolean state);

    public static native void q5(AuthActivity activity, int first, int second);

    public static native boolean r5();

    public static native void s5(AuthActivity activity, Integer value);

    public static native void t5(AuthActivity activity, Resource.ValueResource value);

    public static native void u5(AuthActivity activity, boolean enabled);

    public static native void v5(AuthActivity activity);

    public static native void w5(AuthActivity activity, int first, int second);

    public static native void x5(AuthActivity activity, boolean loading, Resource.ContentResource content);

    public static native void y5(AuthActivity activity, Resource.ContentResource content);

    public static native boolean z5();

    public native void A6(AccountDetails terminalInfo);

    public native void B6();

    public native void C6(String title, int step);

    public native void D6();

    public native void E6();

    @Override
    public native void F(boolean hasWindowFocus, boolean hasContentFocus);

    public final native void F6();

    public final native void G6();

    public final native void H6();

    @Override
    public native void I();

    @Override
    public native void K(boolean hasFocus);

    public native void L5();

    public native void M5(Context context, DeviceStateStore deviceStateStore);

    public native void N5(boolean enabled);

    public final native void O5(String title);

    public final native void P5();

    public final native void Q5();

    public native void R5();

    public final native void S5();

    public final native void T5();

    public final native void U5();

    public final native void V5(boolean busy);

    @Override
    public native void W();

    public final native void W5();

    public final native boolean X5(String value);

    @Override
    public native int Y2();

    public final native boolean Y5();

    public final native void Z5(Resource.StateResource state);

    @Override
    public native void a();

    public final native void a6(boolean loading);

    public final native void b6(int progress, int current);

    @Override
    public native void c();

    public final native void c6(int current, int total);

    @Override
    public native void d4();

    public final native void d6(int index, int total);

    @Override
    public native void e();

    @Override
    public native void e4(int mode);

    public final native void e6(ActivityResult result);

    public final native void f6(Resource.StateResource state);

    public final native void g6(boolean loading, Resource.ContentResource content);

    @Override
    public native void h();

    @Override
    public native void h0();

    @Override
    public native void h4();

    public final native void h6(Integer value);

    @Override
    public native void i0();

    public final native void i6(MessageDialog messageDialog, int action);

    public final native void j6();

    @Override
    public native void k(TransactionError2 error);

    @Override
    public native void k0();

    public final native void k6(MessageDialog messageDialog, int action);

    public final native void l6();

    public final native void m6(MessageDialog messageDialog, int action);

    public final native void n6();

    public final native void o6(Boolean state);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void onResume();

    @Override
    public native void onWindowFocusChanged(boolean hasFocus);

    @Override
    public native void p0(TransactionError2 error);

    public final native void p6(String title);

    @Override
    public native void q(Intent intent);

    public final native void q6(Resource.ValueResource<ActivationResult.Payload> resource);

    @Override
    public native void r();

    public final native void r6();

    public native void s6();

    @Override
    public native void t();

    public native void t6();

    public final native void u6(Resource.ContentResource<ActivationResult.Payload> resource);

    @Override
    public native void v0(TransactionError2 error);

    public native void v6();

    public final native void w6(Resource.ContentResource<ActivationResult.Payload> resource);

    @Override
    public native void x(TransactionError2 error);

    @Override
    public native void x0(AccountDetails terminalInfo);

    public native void x6();

    public final native void y6(int step);

    public native void z6();

    /** Whether a redirect out of the sign-in screens is waiting to be made. */
    public boolean hasPendingRedirect() {
        throw new UnsupportedOperationException("The sign-in redirect comes with the sign-in job");
    }

    /** Makes the redirect that is waiting. */
    public void performRedirect() {
        throw new UnsupportedOperationException("The sign-in redirect comes with the sign-in job");
    }

    static {
        Loader.l(-1888959426);
    }
}
