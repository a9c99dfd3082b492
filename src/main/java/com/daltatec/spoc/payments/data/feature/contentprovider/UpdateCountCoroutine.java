/*
 * Suspendable update step that the provider's update runs to completion and reads back as an
 * Integer. On first entry it chooses the key: the last path segment for an item URI, or otherwise
 * the key entry of the values. It reads the new value and stores both in L$0 and L$1 before
 * calling the DAO's update, so they survive if that call suspends. After the DAO returns, directly
 * or on resume with label 1, the URI's observers are notified and the count is returned.
 */
package com.daltatec.spoc.payments.data.feature.contentprovider;

import android.content.ContentValues;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Sets the value of the URI's item (or of the values' key) through the provider's DAO; keeps the key
 * and the value (L$0, L$1) across the call and produces the count.
 */
@DebugMetadata(c = "com.daltatec.spoc.payments.data.feature.contentprovider.DeviceInfoProvider$update$count$1", f = "DeviceInfoProvider.kt", l = {130}, m = "invokeSuspend", v = 2)
public final class UpdateCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    // Key being updated; set only in case 0.
    public Object L$0;
    // New value, or null when the values carry none.
    public Object L$1;
    public int label;

    // The provider substitutes an empty set for null, so this is never null.
    public final ContentValues contentValues;

    public final DeviceInfoProvider deviceProvider;

    public final Uri uri;

    public UpdateCountCoroutine(ContentValues contentValues, DeviceInfoProvider deviceProvider, Uri uri, Continuation $completion) {
        this.contentValues = contentValues;
        this.deviceProvider = deviceProvider;
        this.uri = uri;
        super(2, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new UpdateCountCoroutine(contentValues, deviceProvider, uri, completion);
    }

    @Override
    public final Object invoke(CoroutineScope $receiver, Continuation<? super Integer> continuation) {
        return ((UpdateCountCoroutine) (Object) create($receiver, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Example: an update on device_info/serial uses the key serial and ignores any key
                // entry in the values, while an update on device_info needs values that carry a
                // key.
                L$0 = deviceProvider.uriMatcher.match(uri) == DeviceInfoProvider.ITEM
                    ? uri.getLastPathSegment() : contentValues.getAsString(DeviceInfoProvider.KEY);
                L$1 = contentValues.getAsString(DeviceInfoProvider.VALUE);
                // Checked before the DAO call, so a table URI without a key fails at once and
                // nothing is notified.
                if (L$0 == null) {
                    throw new IllegalArgumentException("No key to update: " + uri);
                }
                // Set before the call so that a resume lands in case 1.
                label = 1;
                $result = DeviceInfoProvider.a(deviceProvider).update((String) L$0, (String) L$1);
                if ($result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A DAO failure is rethrown here, skipping the notification.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Observers are notified even when the count is 0, because the count is never inspected.
        deviceProvider.getContext().getContentResolver().notifyChange(uri, null);
        return $result;
    }
}
