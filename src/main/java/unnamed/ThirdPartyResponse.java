package unnamed;

/**
 * The response sent back to the app that made a third-party request; a null error marks success.
 * ReceiptFormatter prints its fields on the plain-text receipt.
 */
public class ThirdPartyResponse {
    /** When the transaction took place, ISO 8601 with fraction and offset; null for none. */
    public String dateTime;
    /** The card entry mode code: "07" contactless, "09" MOTO; null when unknown. */
    public String entryMode;
    /** The text describing the transaction, such as the card's label; may be null. */
    public String description;
    /** The card number; only its last four digits are printed. Null when there is no card. */
    public String pan;
    /** The kind of transaction, one of TransactionDefinitions.PaymentMethod's codes. */
    public String transactionType;
    /** Whether a refund covers only part of the original amount; null when not said. */
    public Boolean partial;
    /** The amount in minor units (cents): 1250 is 12.50. */
    public long amount;
    /** How the transaction ended; SUCCESS for an approved one. */
    public TransactionStatus status;
    /** The system trace audit number. */
    public String stan;
    /** The id of the terminal that ran the transaction. */
    public String terminalId;
    /** The retrieval reference number. */
    public String rrn;
    /** The authorisation code the issuer gave. */
    public String authCode;
    /** The id of the card application (AID) used. */
    public String aid;
    /** The order code the transaction belongs to. */
    public String orderCode;
    /** The message of a failed transaction; null when there is none. */
    public String errorMessage;

    public ThirdPartyResponse() {
    }
}
