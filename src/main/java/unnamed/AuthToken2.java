package unnamed;

/** The user's and the ISV's OAuth token: the same fields as the client token. */
public class AuthToken2 extends AuthToken {
}
