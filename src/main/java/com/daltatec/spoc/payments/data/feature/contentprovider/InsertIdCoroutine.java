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
 * Produces a Long, unlike the Integer of the delete and update coroutines.
 */
@DebugMetadata(c = "com.daltatec.spoc.payments.data.feature.contentprovider.DeviceInfoProvider$insert$id$1", f = "DeviceInfoProvider.kt", l = {77}, m = "invokeSuspend", v = 2)
public final class InsertIdCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
    public int label;

    public final DeviceInfoProvider provider;

    public final String key;

    public final String value;

    public final Uri uri;

    static {
        Loader.l(-465036360);
    }

    private static native Object[] $scp$B6bc5319b(DeviceInfoProvider provider, String key, String value, Uri uri, Continuation completion);

    private static native void $scp$E6bc5319b(Object instance, Object state);

    public InsertIdCoroutine(DeviceInfoProvider provider, String key, String value, Uri uri, Continuation $completion) {
        // key and value arrive as two separate strings rather than as ContentValues, and are
        // stored before the super call.
        this.provider = provider;
        this.key = key;
        this.value = value;
        this.uri = uri;
        Object[] os = $scp$B6bc5319b(provider, key, value, uri, $completion);
        // With four captured values the Continuation sits at os[5]; os[1] must still be a Value,
        // and any other shape throws ClassCastException or ArrayIndexOutOfBoundsException.
        super(((Value) os[1]).i, (Continuation) os[5]);
        $scp$E6bc5319b(this, os);
    }

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> completion);

    @Override
    public final native Object invoke(CoroutineScope $receiver, Continuation<? super Long> continuation);

    @Override
    public final native Object invokeSuspend(Object $result);
}
