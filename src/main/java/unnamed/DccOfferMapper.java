package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;

import java.math.BigDecimal;

/** Turns the reader's dynamic currency conversion offer into the offer screen's model. */
public final class DccOfferMapper {
    private DccOfferMapper() {
    }

    public static DynamicCurrencyConversionOfferModel map(DccData offer, BigDecimal rate) {
        return new DynamicCurrencyConversionOfferModel(offer.getCurrencyCode(), offer.getAmount(), rate);
    }
}
