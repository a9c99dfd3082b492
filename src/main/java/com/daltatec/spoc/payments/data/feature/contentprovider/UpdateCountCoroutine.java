package com.daltatec.spoc.payments.data.feature.contentprovider;

import android.content.ContentValues;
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
 * Produces an Integer like the delete coroutine, but keeps two object slots, L$0 and L$1, where
 * the delete coroutine keeps none.
 */
@DebugMetadata(c = "com.daltatec.spoc.payments.data.feature.contentprovider.DeviceInfoProvider$update$count$1", f = "DeviceInfoProvider.kt", l = {130}, m = "invokeSuspend", v = 2)
public final class UpdateCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public Object L$0;
    public Object L$1;
    public int label;

    public final ContentValues contentValues;

    public final DeviceInfoProvider deviceProvider;

    public final Uri uri;

    static {
        Loader.l(-1327688705);
    }

    private static native Object[] $scp$Beebe90bc(ContentValues contentValues, DeviceInfoProvider deviceProvider, Uri uri, Continuation completion);

    private static native void $scp$Eeebe90bc(Object instance, Object state);

    public UpdateCountCoroutine(ContentValues contentValues, DeviceInfoProvider deviceProvider, Uri uri, Continuation $completion) {
        // The ContentValues object is stored by reference, so changes made to it by the caller
        // after this point are seen here.
        this.contentValues = contentValues;
        this.deviceProvider = deviceProvider;
        this.uri = uri;
        Object[] os = $scp$Beebe90bc(contentValues, deviceProvider, uri, $completion);
        // os[1] must be a Value and os[4] a Continuation; the indices have to match
        // $scp$Beebe90bc.
        super(((Value) os[1]).i, (Continuation) os[4]);
        $scp$Eeebe90bc(this, os);
    }

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> completion);

    @Override
    public final native Object invoke(CoroutineScope $receiver, Continuation<? super Integer> continuation);

    @Override
    public final native Object invokeSuspend(Object $result);
}
