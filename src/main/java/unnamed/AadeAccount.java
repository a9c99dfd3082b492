package unnamed;

/**
 * The credentials of an AADE account: the user id and the subscription key sent with each
 * request.
 */
public final class AadeAccount {
    public final String userId;
    public final String subscriptionKey;

    public AadeAccount(String userId, String subscriptionKey) {
        this.userId = userId;
        this.subscriptionKey = subscriptionKey;
    }
}
