package unnamed;

import android.os.Bundle;

import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;

/** The way from the surcharge screen to the currency conversion choice, built from the offer. */
public final class DccSurchargeRoute {
    private DccSurchargeRoute() {
    }

    /** The route for offer: the navigation action and its arguments. */
    public static Route fromOffer(DynamicCurrencyConversionOfferModel offer) {
        throw new UnsupportedOperationException("the currency conversion screen's route comes with the currency conversion job");
    }

    /** A navigation action (a) with its arguments (b), as DccCaptureRoute's. */
    public static final class Route extends DccCaptureRoute.Route {
        public Route(int actionId, Bundle arguments) {
            super(actionId, arguments);
        }
    }
}
