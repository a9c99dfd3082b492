/*
 * Wraps a no-argument block as a coroutine body that a launcher starts in a scope. create binds
 * the launching scope into L$0, and invoke creates a fresh instance and runs it at once.
 * invokeSuspend calls the block a single time, and only if that scope is still active. The body
 * has no suspension point, so its label never leaves 0 and a resume with any other label fails.
 */
package com.daltatec.spoc.payapp.service;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * The debug job: runs the block once while its scope (L$0) lives; it never suspends.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.service.VivaTerminalService$debugJob$1$1", f = "VivaTerminalService.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DebugJobCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // State-machine position; only 0 is valid here, because no suspension point ever changes it.
    public int label;
    // The CoroutineScope handed to create; invokeSuspend casts it back to check whether the scope
    // is still active.
    public Object L$0;

    public final Function0<Unit> supplier;

    public final long delay;

    public DebugJobCoroutine(Function0 supplier, long delay, Continuation $completion) {
        this.supplier = supplier;
        this.delay = delay;
        super(2, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per launch gives each run its own label and scope while sharing the same
        // block.
        DebugJobCoroutine coroutine = new DebugJobCoroutine(supplier, delay, completion);
        coroutine.L$0 = value;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DebugJobCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // If the coroutine was resumed with a failure, it is rethrown here instead of running the
        // block.
        ResultKt.throwOnFailure($result);
        // If the scope was cancelled before the body got to run, the block is skipped and the
        // coroutine just completes with Unit.
        if (CoroutineScopeKt.isActive((CoroutineScope) L$0)) {
            supplier.invoke();
        }
        return Unit.INSTANCE;
    }
}
