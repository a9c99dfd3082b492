package unnamed;

import android.os.Bundle;

import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;

/** The way from the surcharge screen to the currency conversion choice, built from the offer. */
public final class DccSurchargeRoute {
    private DccSurchargeRoute() {
    }

    /** The route for offer: the action to the currency conversion screen, with the offer as its argument. */
    public static Route fromOffer(DynamicCurrencyConversionOfferModel offer) {
        return new Route(com.daltatec.spoc.payapp.R.id.action_surcharge_to_dynamicCurrencyConversionSelectionFragment,
            offer.toArguments());
    }

    /** A navigation action (a) with its arguments (b), as DccCaptureRoute's. */
    public static final class Route extends DccCaptureRoute.Route {
        public Route(int actionId, Bundle arguments) {
            super(actionId, arguments);
        }
    }
}
