/*
 * Suspendable insert step that the provider's insert runs to completion and reads back as a Long.
 * It builds a DeviceInfoEntity from the key and value copied in at construction and hands it to
 * the DAO. Whether that call returns at once or resumes later with label 1, the URI's observers
 * are notified before the id is returned unchanged. The provider turns a negative id into a null
 * URI.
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
import unnamed.DeviceInfoEntity;
import kotlin.Unit;

/**
 * Inserts the key and its value through the provider's DAO and tells the URI's observers; produces the
 * row id.
 */
@DebugMetadata(c = "com.daltatec.spoc.payments.data.feature.contentprovider.DeviceInfoProvider$insert$id$1", f = "DeviceInfoProvider.kt", l = {77}, m = "invokeSuspend", v = 2)
public final class InsertIdCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
    // 0 before the DAO call and 1 after it; any other value is rejected.
    public int label;

    public final DeviceInfoProvider provider;

    public final String key;

    public final String value;

    // The table URI the insert was made on; this URI is notified, not the new item's URI.
    public final Uri uri;

    public InsertIdCoroutine(DeviceInfoProvider provider, String key, String value, Uri uri, Continuation $completion) {
        // key and value arrive as two separate strings rather than as ContentValues.
        this.provider = provider;
        this.key = key;
        this.value = value;
        this.uri = uri;
        super(2, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // this.value is needed because the parameter named value hides the field; the scope
        // parameter itself goes unused.
        return (Continuation) new InsertIdCoroutine(provider, key, this.value, uri, completion);
    }

    @Override
    public final Object invoke(CoroutineScope $receiver, Continuation<? super Long> continuation) {
        return ((InsertIdCoroutine) (Object) create($receiver, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                DeviceInfoEntity item = new DeviceInfoEntity();
                item.key = key;
                // A missing value is stored as null; the provider checked only the key.
                item.value = value;
                // Set before the call so that a resume lands in case 1.
                label = 1;
                $result = DeviceInfoProvider.a(provider).insert(item);
                if ($result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed insert is rethrown here, so no change is announced.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached on both paths, and only after the DAO has returned.
        provider.getContext().getContentResolver().notifyChange(uri, null);
        return $result;
    }
}
