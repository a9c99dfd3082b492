package unnamed;

import java.math.BigDecimal;

/**
 * The back end's detail of one history transaction (the answer to its refundable-amount request):
 * the most that can still be refunded or captured, in the currency of its code, and the currency
 * conversion (DCC) the payment was made with.
 */
public class TransactionDetail implements android.os.Parcelable {
    private double maxAmount;
    private String currencyCode;
    private CurrencyInfo currencyInfo = new CurrencyInfo();

    public TransactionDetail() {
    }

    public TransactionDetail(double maxAmount, String currencyCode, CurrencyInfo currencyInfo) {
        this.maxAmount = maxAmount;
        this.currencyCode = currencyCode;
        this.currencyInfo = currencyInfo != null ? currencyInfo : new CurrencyInfo();
    }

    /** The most that can still be refunded or captured (major units of the currency code's currency). */
    public double getMaxAmount() {
        return maxAmount;
    }

    /** The ISO 4217 code (numeric or alphabetic) of the max amount's currency. */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /** The payment's currency conversion; one that is not converted when the payment had none. */
    public CurrencyInfo getCurrencyInfo() {
        return currencyInfo;
    }

    /**
     * The currency conversion (DCC) of a payment: whether it was converted, the ISO 4217 code of
     * the currency the cardholder paid in, the exchange rate and the markup (percent).
     */
    public static class CurrencyInfo {
        private boolean converted;
        private String currencyCode;
        private BigDecimal exchangeRate;
        private BigDecimal markup;

        public CurrencyInfo() {
        }

        public CurrencyInfo(boolean converted, String currencyCode, BigDecimal exchangeRate, BigDecimal markup) {
            this.converted = converted;
            this.currencyCode = currencyCode;
            this.exchangeRate = exchangeRate;
            this.markup = markup;
        }

        public boolean isConverted() {
            return converted;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public BigDecimal getExchangeRate() {
            return exchangeRate;
        }

        public BigDecimal getMarkup() {
            return markup;
        }
    }

    public static final Creator<TransactionDetail> CREATOR = new Creator<TransactionDetail>() {
        @Override
        public TransactionDetail createFromParcel(android.os.Parcel in) {
            double maxAmount = in.readDouble();
            String currencyCode = in.readString();
            boolean converted = in.readInt() != 0;
            String conversionCode = in.readString();
            String exchangeRate = in.readString();
            String markup = in.readString();
            return new TransactionDetail(maxAmount, currencyCode, new CurrencyInfo(converted, conversionCode,
                    exchangeRate != null ? new BigDecimal(exchangeRate) : null,
                    markup != null ? new BigDecimal(markup) : null));
        }

        @Override
        public TransactionDetail[] newArray(int size) {
            return new TransactionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /** The rate and the markup are written as their plain text; a missing one as null. */
    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeDouble(maxAmount);
        out.writeString(currencyCode);
        out.writeInt(currencyInfo.converted ? 1 : 0);
        out.writeString(currencyInfo.currencyCode);
        out.writeString(currencyInfo.exchangeRate != null ? currencyInfo.exchangeRate.toPlainString() : null);
        out.writeString(currencyInfo.markup != null ? currencyInfo.markup.toPlainString() : null);
    }
}
