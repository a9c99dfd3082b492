package unnamed;

/** The token endpoint's answer to a refresh-token request: a token like any other it issues. */
public class RefreshTokenResponse extends AuthToken {
}
