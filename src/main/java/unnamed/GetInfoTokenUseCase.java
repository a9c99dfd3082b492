package unnamed;

import kotlin.coroutines.Continuation;

/** Gets an info-only token (no payment) for a card token from the backend. A suspending call. */
public class GetInfoTokenUseCase {

    public Object execute(String token, Continuation<Object> continuation) {
        throw new UnsupportedOperationException("getting info tokens comes with the backend token job");
    }
}
