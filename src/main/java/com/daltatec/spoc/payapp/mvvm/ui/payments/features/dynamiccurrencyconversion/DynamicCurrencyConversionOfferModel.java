package com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion;

import android.os.Bundle;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A currency conversion offer as the offer screen shows it: the cardholder's currency (ISO 4217
 * numeric), the amount in it (major units) and the rate from the terminal's currency.
 */
public class DynamicCurrencyConversionOfferModel implements Serializable {
    public static final String OFFER_ARG = "DCC_OFFER_ARG";

    public final String currencyCode;
    public final BigDecimal amount;
    public final BigDecimal rate;

    public DynamicCurrencyConversionOfferModel(String currencyCode, BigDecimal amount, BigDecimal rate) {
        this.currencyCode = currencyCode;
        this.amount = amount;
        this.rate = rate;
    }

    /** The offer as the offer screen's arguments. */
    public Bundle toArguments() {
        Bundle arguments = new Bundle();
        arguments.putSerializable(OFFER_ARG, this);
        return arguments;
    }
}
