package unnamed;

/**
 * The card token the payment session keeps, built from a token response by TokenMapper.
 */
public class TokenData {
    public TokenData() {
    }
}
