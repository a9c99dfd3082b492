package com.daltatec.spoc.payapp.service;

import scp.Loader;
import scp.Value;

import unnamed.BinaryOperation;
import kotlin.coroutines.Continuation;
import unnamed.CoroutineMetadata;
import unnamed.Supplier;
import unnamed.SuspendingLambda;
import unnamed.TaskScope;
import kotlin.Unit;

/**
 * The l array of the metadata is empty, while StartJobCoroutine lists one entry.
 */
@CoroutineMetadata(c = "com.daltatec.spoc.payapp.service.VivaTerminalService$debugJob$1$1", f = "VivaTerminalService.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DebugJobCoroutine extends SuspendingLambda implements BinaryOperation<TaskScope, Continuation<? super Unit>, Object> {
    public int label;
    public Object L$0;

    public final Supplier<Unit> supplier;

    public final long delay;

    static {
        Loader.l(-518224058);
    }

    private static native Object[] $scp$Bdd319388(Supplier supplier, long delay, Continuation completion);

    private static native void $scp$Edd319388(Object instance, Object state);

    public DebugJobCoroutine(Supplier supplier, long delay, Continuation $completion) {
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
    public final native Object invoke(TaskScope scope, Continuation<? super Unit> completion);

    @Override
    public final native Object invokeSuspend(Object $result);
}
