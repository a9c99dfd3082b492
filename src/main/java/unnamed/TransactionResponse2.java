/*
 * Gson model of a transaction reply. Each field is read from either a capitalized key or its
 * camel-case alternate, and is written back under the capitalized name. Keys missing from the JSON
 * leave primitives at 0 or false and objects null. getDccOriginalCurrencyCode gates the original
 * currency on the DCC flag, and toString prints a fixed subset of fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TransactionResponse2 {
    /**
     * If both spellings of one key appear in the same object, Gson keeps the value processed last.
     */
    @SerializedName(alternate = {"conversionRate"}, value = "ConversionRate")
    public double conversionRate;
    @SerializedName(alternate = {"originalAmount"}, value = "OriginalAmount")
    public double originalAmount;
    @SerializedName(alternate = {"originalCurrencyCode"}, value = "OriginalCurrencyCode")
    public String originalCurrencyCode;
    @SerializedName(alternate = {"bankId"}, value = "BankId")
    public String bankId;
    /**
     * Nested JSON object mapped to CtapData, null when the key is absent.
     */
    @SerializedName(alternate = {"ctap"}, value = "Ctap")
    public CtapData ctap;
    /**
     * Kept as a raw string; nothing in this class parses it.
     */
    @SerializedName(alternate = {"emv"}, value = "Emv")
    public String emv;
    /**
     * Stored as a double, so amounts carry binary floating-point rounding; e.g. 0.1 is not held
     * exactly.
     */
    @SerializedName(alternate = {"amount"}, value = "Amount")
    public double amount;
    @SerializedName(alternate = {"statusId"}, value = "StatusId")
    public String statusId;
    /**
     * int fields cannot tell a missing key from an explicit 0.
     */
    @SerializedName(alternate = {"installments"}, value = "Installments")
    public int installments;
    @SerializedName(alternate = {"currencyCode"}, value = "CurrencyCode")
    public String currencyCode;
    /** The order of the transaction and its status code (0 approved), as a send-money refund's answer gives them. */
    @SerializedName(alternate = {"orderCode"}, value = "OrderCode")
    public String orderCode;
    @SerializedName(alternate = {"statusCode"}, value = "StatusCode")
    public int statusCode;
    @SerializedName(alternate = {"transactionId"}, value = "TransactionId")
    public String transactionId;
    @SerializedName(alternate = {"remainingRefunds"}, value = "RemainingRefunds")
    public int remainingRefunds;
    @SerializedName(alternate = {"authorizationId"}, value = "AuthorizationId")
    public String authorizationId;
    @SerializedName(alternate = {"transactionTypeId"}, value = "TransactionTypeId")
    public int transactionTypeId;
    /**
     * referenceNumber is an int while retrievalReferenceNumber is a String, so the two parse
     * differently.
     */
    @SerializedName(alternate = {"referenceNumber"}, value = "ReferenceNumber")
    public int referenceNumber;
    @SerializedName(alternate = {"retrievalReferenceNumber"}, value = "RetrievalReferenceNumber")
    public String retrievalReferenceNumber;
    @SerializedName(alternate = {"timeStamp"}, value = "TimeStamp")
    public String timeStamp;
    @SerializedName(alternate = {"errorCode"}, value = "ErrorCode")
    public int errorCode;
    @SerializedName(alternate = {"errorText"}, value = "ErrorText")
    public String errorText;
    @SerializedName(alternate = {"correlationId"}, value = "CorrelationId")
    public String correlationId;
    @SerializedName(alternate = {"eventId"}, value = "EventId")
    public int eventId;
    /**
     * A missing key reads as false.
     */
    @SerializedName(alternate = {"success"}, value = "Success")
    public boolean success;
    @SerializedName(alternate = {"cardNumber"}, value = "CardNumber")
    public String cardNumber;
    @SerializedName(alternate = {"issuerMessage"}, value = "IssuerMessage")
    public String issuerMessage;
    @SerializedName(alternate = {"issuerMessageControl"}, value = "IssuerMessageControl")
    public String issuerMessageControl;
    /**
     * chinaUnionPay, cartesBancaires, multibanco and loyalty are optional nested objects, null
     * unless present in the JSON.
     */
    @SerializedName(alternate = {"chinaUnionPay"}, value = "ChinaUnionPay")
    public ChinaUnionPayData chinaUnionPay;
    @SerializedName(alternate = {"cartesBancaires"}, value = "CartesBancaires")
    public CartesBancairesData cartesBancaires;
    @SerializedName(alternate = {"multibanco"}, value = "Multibanco")
    public MultibancoData multibanco;
    @SerializedName(alternate = {"loyalty"}, value = "Loyalty")
    public LoyaltyData loyalty;
    @SerializedName(alternate = {"serviceId"}, value = "ServiceId")
    public int serviceId;
    /**
     * Defaults to false when the key is absent, which makes getDccOriginalCurrencyCode return null
     * even if OriginalCurrencyCode arrived.
     */
    @SerializedName(alternate = {"dccAccepted"}, value = "DccAccepted")
    public boolean dccAccepted;

    public String getDccOriginalCurrencyCode() {
        // E.g. dccAccepted true with originalCurrencyCode set returns that code, while false
        // returns null regardless.
        if (this.dccAccepted) {
            return this.originalCurrencyCode;
        }
        return null;
    }

    @Override
    public String toString() {
        // Leaves out conversionRate, originalAmount, originalCurrencyCode, orderCode, statusCode,
        // multibanco and dccAccepted. Nested objects print through their own toString, or as null.
        return "TransactionResponse{emv='" + this.emv + "', amount=" + this.amount + ", statusId='" + this.statusId + "', installments=" + this.installments + ", currencyCode='" + this.currencyCode + "', transactionId='" + this.transactionId + "', remainingRefunds=" + this.remainingRefunds + ", authorizationId='" + this.authorizationId + "', transactionTypeId=" + this.transactionTypeId + ", referenceNumber=" + this.referenceNumber + ", retrievalReferenceNumber='" + this.retrievalReferenceNumber + "', timeStamp='" + this.timeStamp + "', errorCode=" + this.errorCode + ", errorText='" + this.errorText + "', correlationId='" + this.correlationId + "', eventId=" + this.eventId + ", success=" + this.success + ", cardNumber='" + this.cardNumber + "', issuerMessage='" + this.issuerMessage + "', issuerMessageControl='" + this.issuerMessageControl + "', cartesBancaires=" + this.cartesBancaires + "', chinaUnionPay=" + this.chinaUnionPay + ", loyalty=" + this.loyalty + ", bankId=" + this.bankId + ", serviceId=" + this.serviceId + ", ctap=" + this.ctap + '}';
    }
}
