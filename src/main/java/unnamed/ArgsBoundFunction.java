/*
 * Function1 that fixes two string arguments and forwards them, with its single argument cast to
 * TargetSpec.Group.Receiver, to BoundCalls.invokeWithArgs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ArgsBoundFunction implements Function1 {
    public final String firstArg;
    public final String secondArg;

    public ArgsBoundFunction(String firstArg, String secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object invoke(Object obj) {
        return BoundCalls.invokeWithArgs(this.firstArg, this.secondArg, (TargetSpec.Group.Receiver) obj);
    }
}
