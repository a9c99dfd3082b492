package com.daltatec.spoc.payapp.service;

import scp.Loader;
import scp.Value;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Same shape as DebugJobCoroutine, except that the l array of the metadata holds one entry.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.service.VivaTerminalService$startJob$1$1", f = "VivaTerminalService.kt", l = {118}, m = "invokeSuspend", v = 2)
public final class StartJobCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public Object L$0;

    public final Function0<Unit> supplier;

    public final long delay;

    static {
        Loader.l(1819692835);
    }

    private static native Object[] $scp$Bdd3fab09(Function0 supplier, long delay, Continuation completion);

    private static native void $scp$Edd3fab09(Object instance, Object state);

    public StartJobCoroutine(Function0 supplier, long delay, Continuation $completion) {
        // Fields are assigned before the super call and before the native B method sees the same
        // arguments.
        this.supplier = supplier;
        this.delay = delay;
        Object[] os = $scp$Bdd3fab09(supplier, delay, $completion);
        // os[1] must be a Value and os[4] a Continuation; the indices have to match what
        // $scp$Bdd3fab09 returns.
        super(((Value) os[1]).i, (Continuation) os[4]);
        $scp$Edd3fab09(this, os);
    }

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> completion);

    @Override
    public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

    @Override
    public final native Object invokeSuspend(Object $result);
}
