package com.daltatec.spoc.payments.data.feature.contentprovider;

import android.net.Uri;

import scp.Loader;
import scp.Value;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * The Integer result type matches the int returned by ContentProvider.delete.
 */
@DebugMetadata(c = "com.daltatec.spoc.payments.data.feature.contentprovider.DeviceInfoProvider$delete$count$1", f = "DeviceInfoProvider.kt", l = {103}, m = "invokeSuspend", v = 2)
public final class DeleteCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public int label;

    public final DeviceInfoProvider provider;

    public final Uri uri;

    static {
        Loader.l(347201224);
    }

    private static native Object[] $scp$B020881da(DeviceInfoProvider provider, Uri uri, Continuation completion);

    private static native void $scp$E020881da(Object instance, Object state);

    public DeleteCountCoroutine(DeviceInfoProvider provider, Uri uri, Continuation $completion) {
        // provider and uri are stored before the super call and passed unchanged to the native B
        // method.
        this.provider = provider;
        this.uri = uri;
        Object[] os = $scp$B020881da(provider, uri, $completion);
        // Here the Continuation sits at os[3], not os[4] as in the other coroutines, because only
        // two values are captured; keep the index in step with $scp$B020881da.
        super(((Value) os[1]).i, (Continuation) os[3]);
        $scp$E020881da(this, os);
    }

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> completion);

    @Override
    public final native Object invoke(CoroutineScope $receiver, Continuation<? super Integer> continuation);

    @Override
    public final native Object invokeSuspend(Object $result);
}
