package unnamed;

import kotlin.coroutines.Continuation;

/** Gets a payment token from the backend, for a transaction reference or for a card token. Suspending calls. */
public class GetTokenUseCase {

    public Object getToken(long reference, Continuation<Object> continuation) {
        throw new UnsupportedOperationException("getting tokens comes with the backend token job");
    }

    public Object getTokenForCard(String token, Continuation<Object> continuation) {
        throw new UnsupportedOperationException("getting tokens comes with the backend token job");
    }
}
