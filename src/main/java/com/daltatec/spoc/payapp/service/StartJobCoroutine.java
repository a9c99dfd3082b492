/*
 * Coroutine body for a repeating job. After create binds the launching scope into L$0,
 * invokeSuspend calls the block, suspends in delay for the given milliseconds, and loops until the
 * scope is no longer active. When delay suspends, the same object is resumed later through
 * invokeSuspend with label 1 and re-enters the loop at its top, so the block runs again on each
 * pass. Cancelling the scope ends the loop, either at the activity check or when the cancelled
 * delay's failure is rethrown on resume.
 */
package com.daltatec.spoc.payapp.service;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * The start job: runs the block, then waits the delay, for as long as its scope (L$0) lives.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.service.VivaTerminalService$startJob$1$1", f = "VivaTerminalService.kt", l = {118}, m = "invokeSuspend", v = 2)
public final class StartJobCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // 0 before the first pass and 1 once the loop has reached a delay; any other value is rejected
    // as a resume before invoke.
    public int label;
    public Object L$0;

    public final Function0<Unit> supplier;

    // Pause between runs in milliseconds, passed straight to delay; with the service's period of
    // 1000 the block runs about once a second.
    public final long delay;

    public StartJobCoroutine(Function0 supplier, long delay, Continuation $completion) {
        // The fields are assigned before the super call.
        this.supplier = supplier;
        this.delay = delay;
        super(2, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        StartJobCoroutine coroutine = new StartJobCoroutine(supplier, delay, completion);
        coroutine.L$0 = value;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((StartJobCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Read on every entry, so a resumed run checks the same scope that create stored.
        CoroutineScope scope = (CoroutineScope) L$0;
        if (label != 0 && label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A resume after a cancelled delay brings a failed result, which is rethrown here and ends
        // the job.
        ResultKt.throwOnFailure($result);
        while (CoroutineScopeKt.isActive(scope)) {
            supplier.invoke();
            // Records that a suspension point was reached, so the later resume passes the label
            // check above.
            label = 1;
            // Getting the suspended marker back means the thread is handed back until the delay
            // ends; any other result means delay finished at once and the loop goes on directly.
            if (DelayKt.delay(delay, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
