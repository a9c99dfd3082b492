/*
 * Holds an offer model with an hm7 and a cmf; its nested interface c builds one from an offer
 * model.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion;

import unnamed.cmf;
import unnamed.hm7;

public class d {
    public final DynamicCurrencyConversionOfferModel model;
    public final hm7 hm7;
    public final cmf cmf;

    public d(DynamicCurrencyConversionOfferModel model, hm7 hm7, cmf cmf) {
        this.model = model;
        this.hm7 = hm7;
        this.cmf = cmf;
    }

    public interface c {
        d a(DynamicCurrencyConversionOfferModel model);
    }
}
