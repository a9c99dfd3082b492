package unnamed;

import java.util.List;

/** Terminal parameters: the merchant's company details, currency, logos and receipt settings. */
public class ResellerParams {
    public List<Integer> allowedCodes;
    public BaxInfo baxInfo;
    public String companyAddress;
    public String companyName;
    public String companyTaxOffice;
    public String companyVatNo;
    public int countryId;
    public String culture;
    public String currencyCode;
    public Logos logos;
    public String receiptAddress;
    public ReceiptSettings receiptSettings;
    public ResellerInfo resellerInfo;
    public PaymentCode receiptInfo;
    public Store store;
    public int sourceTerminalId;
    public String tradeName;
    /** The card schemes the terminal accepts, by name ("Visa", "Mastercard", ...). */
    public List<String> schemes;
    /** The one scheme to configure, when the terminal prefers one. */
    public String preferredScheme;
    /** The refund limit that sets the kernels' time stamp, or null. */
    public Integer refundLimit;
    /** The feature flag of the terminal's extended payment flows (tips, installments). */
    public boolean featureEnabled;
    /** The tips offered, in percent of the amount. */
    public List<Integer> tipPercentages;
    public boolean installmentsEnabled;
    public boolean cashbackEnabled;
    /** The largest cashback, in minor units. */
    public long cashbackLimit;
    public boolean surchargeEnabled;
    /** Whether the domestic schemes' cards are surcharged too. */
    public boolean domesticSurchargeEnabled;
    public boolean dccEnabled;
    public boolean motoEnabled;
    public boolean loyaltyEnabled;
    /** The loyalty program, where the terminal runs one. */
    public LoyaltyParameters loyaltyParameters;
    /** The alternative payment methods (besides the card) the terminal offers, by PaymentMethod name ("IRIS", ...). */
    public List<String> paymentMethods;
    /** Whether the terminal has a global terminal id, whose batch the back end keeps. */
    public boolean globalTid;
    /** The terminal's Multibanco parameters, where it takes Multibanco payments. */
    public MultibancoParams multibancoParameters;
    /** The limits of the sales taken offline, where the terminal may take them (store and forward). */
    public OfflineLimits offlineLimits;
    /** The domestic schemes' card limits (Cartes Bancaires, Conecs), where the terminal takes them. */
    public CardLimits cardLimits;
    /** The PagoBANCOMAT configuration and profile the acquirer gave the terminal, where it takes PagoBANCOMAT. */
    public String bancomatConfig;
    public String bancomatProfile;
    /** The Dankort setting ("ON", or "LIMIT" for on with its contactless limit) and that limit (major units). */
    public String dankortSetting;
    public java.math.BigDecimal dankortLimit;
    /** Whether the configuration forbids the chip when the contactless reader asks for it. */
    public boolean chipFallbackDisabled;
    /** Whether the reader's PIN_SUCCESS status is shown to the cardholder as the PIN entered. */
    public boolean pinConfirmation;

    /** The most one offline sale may be, and the most all those kept may add up to (minor units). */
    public static class OfflineLimits {
        public long singleAmount;
        public long totalAmount;
    }

    public static class BaxInfo {
        public String baxId;

        public String getBaxId() {
            return baxId;
        }
    }

    public static class Logos {
        public String topLogoUrl;
        public String bottomLogoUrl;

        public String getTopLogoUrl() {
            return topLogoUrl;
        }

        public String getBottomLogoUrl() {
            return bottomLogoUrl;
        }
    }

    public static class ResellerInfo {
        public String identifier;
        public String address;

        public String getIdentifier() {
            return identifier;
        }

        public String getAddress() {
            return address;
        }
    }

    /** The merchant's store: its id and the address printed on reports. */
    public static class Store {
        public String id;
        public String address;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        /** The store's address as the receipt header prints it (getDisplayName): the address. */
        public String getValue() {
            return address;
        }

        /** The store's address as the receipt header prints it (getAddress): the address. */
        public String getText() {
            return address;
        }
    }

    public List<String> getSchemes() {
        return schemes;
    }

    public String getPreferredScheme() {
        return preferredScheme;
    }

    public Integer getRefundLimit() {
        return refundLimit;
    }

    public List<Integer> getAllowedCodes() {
        return allowedCodes;
    }

    public BaxInfo getBaxInfo() {
        return baxInfo;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyTaxOffice() {
        return companyTaxOffice;
    }

    public String getCompanyVatNo() {
        return companyVatNo;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCulture() {
        return culture;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Logos getLogos() {
        return logos;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public ReceiptSettings getReceiptSettings() {
        return receiptSettings;
    }

    public ResellerInfo getResellerInfo() {
        return resellerInfo;
    }

    public int getSourceTerminalId() {
        return sourceTerminalId;
    }

    public String getTradeName() {
        return tradeName;
    }

    public PaymentCode getReceiptInfo() {
        return receiptInfo;
    }

    public Store getStore() {
        return store;
    }

    /**
     * What the receipt header prints under the name of the merchant's own account: the store, whose
     * value is its address; null without a store.
     */
    public Store getDisplayName() {
        return store;
    }

    /** The address the receipt header prints for the merchant's own account: the store (its text); null without one. */
    public Store getAddress() {
        return store;
    }
}
