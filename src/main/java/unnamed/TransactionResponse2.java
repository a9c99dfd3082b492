package unnamed;

/**
 * Response model. Each field gives a PascalCase key in value and its camelCase form in alternate.
 * Primitive fields start at 0 or false, so an absent number and a zero look alike.
 */
public class TransactionResponse2 {
    @JsonKey(alternate = {"conversionRate"}, value = "ConversionRate")
    public double conversionRate;
    @JsonKey(alternate = {"originalAmount"}, value = "OriginalAmount")
    public double originalAmount;
    @JsonKey(alternate = {"originalCurrencyCode"}, value = "OriginalCurrencyCode")
    public String originalCurrencyCode;
    @JsonKey(alternate = {"bankId"}, value = "BankId")
    public String bankId;
    @JsonKey(alternate = {"ctap"}, value = "Ctap")
    public CtapData ctap;
    @JsonKey(alternate = {"emv"}, value = "Emv")
    public String emv;
    @JsonKey(alternate = {"amount"}, value = "Amount")
    public double amount;
    @JsonKey(alternate = {"statusId"}, value = "StatusId")
    public String statusId;
    @JsonKey(alternate = {"installments"}, value = "Installments")
    public int installments;
    @JsonKey(alternate = {"currencyCode"}, value = "CurrencyCode")
    public String currencyCode;
    @JsonKey(alternate = {"transactionId"}, value = "TransactionId")
    public String transactionId;
    @JsonKey(alternate = {"remainingRefunds"}, value = "RemainingRefunds")
    public int remainingRefunds;
    @JsonKey(alternate = {"authorizationId"}, value = "AuthorizationId")
    public String authorizationId;
    @JsonKey(alternate = {"transactionTypeId"}, value = "TransactionTypeId")
    public int transactionTypeId;
    @JsonKey(alternate = {"referenceNumber"}, value = "ReferenceNumber")
    public int referenceNumber;
    @JsonKey(alternate = {"retrievalReferenceNumber"}, value = "RetrievalReferenceNumber")
    public String retrievalReferenceNumber;
    @JsonKey(alternate = {"timeStamp"}, value = "TimeStamp")
    public String timeStamp;
    @JsonKey(alternate = {"errorCode"}, value = "ErrorCode")
    public int errorCode;
    @JsonKey(alternate = {"errorText"}, value = "ErrorText")
    public String errorText;
    @JsonKey(alternate = {"correlationId"}, value = "CorrelationId")
    public String correlationId;
    @JsonKey(alternate = {"eventId"}, value = "EventId")
    public int eventId;
    @JsonKey(alternate = {"success"}, value = "Success")
    public boolean success;
    @JsonKey(alternate = {"cardNumber"}, value = "CardNumber")
    public String cardNumber;
    @JsonKey(alternate = {"issuerMessage"}, value = "IssuerMessage")
    public String issuerMessage;
    @JsonKey(alternate = {"issuerMessageControl"}, value = "IssuerMessageControl")
    public String issuerMessageControl;
    @JsonKey(alternate = {"chinaUnionPay"}, value = "ChinaUnionPay")
    public ChinaUnionPayData chinaUnionPay;
    @JsonKey(alternate = {"cartesBancaires"}, value = "CartesBancaires")
    public CartesBancairesData cartesBancaires;
    @JsonKey(alternate = {"multibanco"}, value = "Multibanco")
    public MultibancoData multibanco;
    @JsonKey(alternate = {"loyalty"}, value = "Loyalty")
    public LoyaltyData loyalty;
    @JsonKey(alternate = {"serviceId"}, value = "ServiceId")
    public int serviceId;
    @JsonKey(alternate = {"dccAccepted"}, value = "DccAccepted")
    public boolean dccAccepted;

    /**
     * Returns null whenever dccAccepted is false, even if originalCurrencyCode holds a value.
     * Callers must not treat null here as a missing currency code.
     */
    public String getDccOriginalCurrencyCode() {
        if (this.dccAccepted) {
            return this.originalCurrencyCode;
        }
        return null;
    }

    /**
     * Lists only part of the fields: conversionRate, originalAmount, originalCurrencyCode,
     * multibanco and dccAccepted are left out. The label reads TransactionResponse rather than the
     * class name. String fields are wrapped in quotes and numbers are not.
     */
    @Override
    public String toString() {
        return "TransactionResponse{emv='" + this.emv + "', amount=" + this.amount + ", statusId='" + this.statusId + "', installments=" + this.installments + ", currencyCode='" + this.currencyCode + "', transactionId='" + this.transactionId + "', remainingRefunds=" + this.remainingRefunds + ", authorizationId='" + this.authorizationId + "', transactionTypeId=" + this.transactionTypeId + ", referenceNumber=" + this.referenceNumber + ", retrievalReferenceNumber='" + this.retrievalReferenceNumber + "', timeStamp='" + this.timeStamp + "', errorCode=" + this.errorCode + ", errorText='" + this.errorText + "', correlationId='" + this.correlationId + "', eventId=" + this.eventId + ", success=" + this.success + ", cardNumber='" + this.cardNumber + "', issuerMessage='" + this.issuerMessage + "', issuerMessageControl='" + this.issuerMessageControl + "', cartesBancaires=" + this.cartesBancaires + "', chinaUnionPay=" + this.chinaUnionPay + ", loyalty=" + this.loyalty + ", bankId=" + this.bankId + ", serviceId=" + this.serviceId + ", ctap=" + this.ctap + '}';
    }
}
