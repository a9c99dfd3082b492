// Project file (not library code): a bridge placed in kotlinx-coroutines' package
// kotlinx.coroutines.flow.internal so that the library copy unnamed/FlowContextUtils.kt can
// construct the library's private (package-private on the JVM) classes StackFrameContinuation
// and UndispatchedContextCollector. Each method only calls the library's own constructor.
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowInternalAccess {
    private FlowInternalAccess() {}

    public static <T> Continuation<T> stackFrameContinuation(Continuation<? super T> uCont, CoroutineContext context) {
        return new StackFrameContinuation<T>(uCont, context);
    }

    public static <T> FlowCollector<T> undispatchedContextCollector(FlowCollector<? super T> downstream, CoroutineContext emitContext) {
        return new UndispatchedContextCollector<T>(downstream, emitContext);
    }
}
