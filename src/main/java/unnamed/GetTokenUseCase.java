package unnamed;

import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.Continuation;

/** Gets a payment token from the backend, for a transaction reference or for a card token. Suspending calls. */
public class GetTokenUseCase {

    /** The token for the card read under the reference: the back end's token (tokenFor). */
    public Object getToken(long reference, Continuation<Object> continuation) {
        return tokenFor();
    }

    /** The token for the card token the reader gave: the back end's token (tokenFor). */
    public Object getTokenForCard(String token, Continuation<Object> continuation) {
        return tokenFor();
    }

    /**
     * Asks the payment API's token endpoint for the terminal's token (PaymentApiClient.fetchAuthToken)
     * and waits for its answer: Success with the token response, or Error when it holds no token
     * (the back end refused the request or gave no answer).
     */
    static Object tokenFor() {
        CompletableFuture<TokenResponse> answer = new CompletableFuture<>();
        new PaymentApiClient().fetchAuthToken(answer::complete);
        TokenResponse response = answer.join();
        if (response == null || response.isError() || response.getAuthData() == null) {
            ApiResult.ErrorBody body = new ApiResult.ErrorBody();
            body.status = 401;
            body.message = response != null ? response.getMessage() : null;
            return new ApiResult.Error<>(null, body, new ApiResult.ErrorResponse(new ApiResult.FailureData()));
        }
        return new ApiResult.Success<>(response);
    }
}
