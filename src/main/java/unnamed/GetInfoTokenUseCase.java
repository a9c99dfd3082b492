package unnamed;

import kotlin.coroutines.Continuation;

/** Gets an info-only token (no payment) for a card token from the backend. A suspending call. */
public class GetInfoTokenUseCase {

    /** The back end's token for the card token, as GetTokenUseCase asks for it. */
    public Object execute(String token, Continuation<Object> continuation) {
        return GetTokenUseCase.tokenFor();
    }
}
