/*
 * Wraps SupertypeComputation.compute as a Kotlin Function1. The constructor captures the current
 * type, its supertypes, the resolver, the loop flag and the loop reporter, and each invoke passes
 * them along with the SupertypeState argument.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public class ReducerFunction implements Function1 {
    public final TypeConstructorNode currentType;
    public final boolean allowLoops;
    public final TypeResolver resolver;
    public final LoopReporter reportLoop;
    public final List superTypes;

    public ReducerFunction(TypeConstructorNode currentType, List superTypes, TypeResolver resolver, boolean allowLoops, LoopReporter reportLoop) {
        this.currentType = currentType;
        this.superTypes = superTypes;
        this.resolver = resolver;
        this.allowLoops = allowLoops;
        this.reportLoop = reportLoop;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to SupertypeState, so any other type throws ClassCastException.
        return SupertypeComputation.compute(this.currentType, this.superTypes, this.resolver, this.allowLoops, this.reportLoop, (SupertypeState) obj);
    }
}
