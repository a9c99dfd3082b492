package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An order charge request: the merchant, terminal and account it is made for, and its amount. The
 * API client fills the ids it lacks from the session before sending.
 */
public class ChargeRequest {
    public String merchantId;
    public String terminalId;
    public String accountId;
    /** The amount in minor units, and its currency (ISO 4217 numeric code). */
    public Long amount;
    public String currencyCode;
    /**
     * The options of the sale: the tip, surcharge and cashback (minor units, part of the amount),
     * the installments, and the currency conversion the cardholder accepted (its currency and
     * amount in major units).
     */
    public Long tipAmount;
    public Long surchargeAmount;
    public Long cashbackAmount;
    public Integer installments;
    public String dccCurrencyCode;
    public java.math.BigDecimal dccAmount;
    /** The part of the amount the card's loyalty points or voucher pay (minor units), and the voucher's code. */
    public Long loyaltyRedemption;
    public String voucherCode;
    /** Whether the order is a pre-authorisation (the card's amount is held for a later capture); null for a sale. */
    public Boolean preauth;

    public boolean hasMerchantId() {
        return merchantId != null && !merchantId.isEmpty();
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /** The JSON body: the ids that are set. */
    public Map<String, Object> toBody() {
        Map<String, Object> body = new LinkedHashMap<>();
        if (merchantId != null) {
            body.put("merchantId", merchantId);
        }
        if (terminalId != null) {
            body.put("terminalId", terminalId);
        }
        if (accountId != null) {
            body.put("accountId", accountId);
        }
        if (amount != null) {
            body.put("amount", amount);
        }
        if (currencyCode != null) {
            body.put("currencyCode", currencyCode);
        }
        if (tipAmount != null) {
            body.put("tipAmount", tipAmount);
        }
        if (surchargeAmount != null) {
            body.put("surchargeAmount", surchargeAmount);
        }
        if (cashbackAmount != null) {
            body.put("cashbackAmount", cashbackAmount);
        }
        if (installments != null) {
            body.put("installments", installments);
        }
        if (preauth != null) {
            body.put("preauth", preauth);
        }
        if (loyaltyRedemption != null) {
            body.put("loyaltyRedemption", loyaltyRedemption);
        }
        if (voucherCode != null) {
            body.put("voucherCode", voucherCode);
        }
        if (dccCurrencyCode != null) {
            body.put("dccCurrencyCode", dccCurrencyCode);
            body.put("dccAmount", dccAmount);
        }
        return body;
    }

    /** The body as the request holds it, for the call that does not fill the ids from the session. */
    public Map<String, Object> toPlainBody() {
        return toBody();
    }
}
