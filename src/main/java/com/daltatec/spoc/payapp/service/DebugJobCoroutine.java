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
 * The l array of the metadata is empty, while StartJobCoroutine lists one entry.
 */
@DebugMetadata(c = "com.daltatec.spoc.payapp.service.VivaTerminalService$debugJob$1$1", f = "VivaTerminalService.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DebugJobCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public Object L$0;

    public final Function0<Unit> supplier;

    public final long delay;

    static {
        Loader.l(-518224058);
    }

    private static native Object[] $scp$Bdd319388(Function0 supplier, long delay, Continuation completion);

    private static native void $scp$Edd319388(Object instance, Object state);

    public DebugJobCoroutine(Function0 supplier, long delay, Continuation $completion) {
        // The two fields are assigned before the super call, which Java allows for fields of this
        // class as long as this is not read.
        this.supplier = supplier;
        this.delay = delay;
        Object[] os = $scp$Bdd319388(supplier, delay, $completion);
        // os[1] must be a Value whose int i goes to the superclass, and os[4] a Continuation;
        // another array shape throws ClassCastException or ArrayIndexOutOfBoundsException.
        super(((Value) os[1]).i, (Continuation) os[4]);
        $scp$Edd319388(this, os);
    }

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> completion);

    @Override
    public final native Object invoke(CoroutineScope scope, Continuation<? super Unit> completion);

    @Override
    public final native Object invokeSuspend(Object $result);
}
