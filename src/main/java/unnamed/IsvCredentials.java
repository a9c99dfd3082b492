package unnamed;

/** The API credentials an ISV (independent software vendor) holds for the merchant, as they are stored. */
public class IsvCredentials {
}
