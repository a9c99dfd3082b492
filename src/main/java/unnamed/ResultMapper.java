/*
 * A Kotlin function adapter that casts its input to RequestController.Response and passes it, with
 * the stored owner and state, to RequestController.handleResponse; a non-Response input throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ResultMapper implements Function1 {

    public final RequestController owner;
    public final RequestState state;

    public ResultMapper(RequestController owner, RequestState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public Object invoke(Object input) {
        return RequestController.handleResponse(owner, state, (RequestController.Response) input);
    }
}
