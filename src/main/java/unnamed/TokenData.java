package unnamed;

/**
 * The card token the payment session keeps, built from a token response by TokenMapper: the token
 * (its type and value) and the terminal and merchant it was issued for.
 */
public class TokenData {
    public String token;
    public String tokenType;
    public String terminalId;
    public String merchantId;

    public TokenData() {
    }
}
