package unnamed;

import android.os.Bundle;

import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;

/** The way from the card capture screen to the currency conversion choice, built from the offer. */
public final class DccCaptureRoute {
    private DccCaptureRoute() {
    }

    /** The route for offer: the action to the currency conversion screen, with the offer as its argument. */
    public static Route fromOffer(DynamicCurrencyConversionOfferModel offer) {
        return new Route(com.daltatec.spoc.payapp.R.id.action_FragmentCaptureCard_to_dynamicCurrencyConversionSelectionFragment,
            offer.toArguments());
    }

    /** A navigation action (a) with its arguments (b). */
    public static class Route {
        public final int actionId;
        public final Bundle arguments;

        public Route(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        /** The navigation action's id. */
        public int a() {
            return actionId;
        }

        /** The action's arguments. */
        public Bundle b() {
            return arguments;
        }
    }
}
