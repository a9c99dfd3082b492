/*
 * Suspendable delete step for the device-information provider; the provider's delete runs it to
 * completion on the IO threads and returns its Integer. On first entry it picks the DAO call from
 * the URI: one row by the last path segment for an item URI, or every row otherwise. If that call
 * suspends, the object is resumed later with the count as $result and label 1. On both paths the
 * URI's observers are notified once the DAO has finished, and the count is returned unchanged.
 */
package com.daltatec.spoc.payments.data.feature.contentprovider;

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
 * Deletes the URI's item, or all items for the table's URI, through the provider's DAO; produces the
 * count, which ContentProvider.delete returns.
 */
@DebugMetadata(c = "com.daltatec.spoc.payments.data.feature.contentprovider.DeviceInfoProvider$delete$count$1", f = "DeviceInfoProvider.kt", l = {103}, m = "invokeSuspend", v = 2)
public final class DeleteCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    // 0 before the DAO call and 1 after it; any other value is rejected.
    public int label;

    public final DeviceInfoProvider provider;

    public final Uri uri;

    public DeleteCountCoroutine(DeviceInfoProvider provider, Uri uri, Continuation $completion) {
        this.provider = provider;
        this.uri = uri;
        super(2, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is ignored because the body never uses it.
        return (Continuation) new DeleteCountCoroutine(provider, uri, completion);
    }

    @Override
    public final Object invoke(CoroutineScope $receiver, Continuation<? super Integer> continuation) {
        return ((DeleteCountCoroutine) (Object) create($receiver, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Set before the call so that a suspended DAO call resumes into case 1.
                label = 1;
                // Example: a path of device_info/serial matches ITEM and deletes the key serial,
                // while the bare device_info path matches ITEMS and deletes all rows.
                $result = provider.uriMatcher.match(uri) == DeviceInfoProvider.ITEM
                    ? DeviceInfoProvider.a(provider).deleteByKey(uri.getLastPathSegment())
                    : DeviceInfoProvider.a(provider).deleteAll();
                if ($result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A DAO failure arrives here as a failed result and is rethrown, so observers hear
                // of no delete that did not happen.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Runs only after the DAO has finished, on both the direct and the resumed path, so
        // observers re-query after the change.
        provider.getContext().getContentResolver().notifyChange(uri, null);
        // On both paths $result holds the DAO's count at this point.
        return $result;
    }
}
