package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;

/** Controls the currency conversion offer of the payments screen. */
public class CurrencyOfferController {

    /**
     * The cardholder's answer to the offer: the session keeps the conversion and whether it was
     * accepted (the sale then goes in the card's currency), and the card's read goes on.
     */
    public void answer(DynamicCurrencyConversionOfferModel offer, boolean accepted, PosTransactionController controller) {
        SessionTransactionData data = controller.getSession().getData();
        data.dccData = new DccData(offer.currencyCode, offer.amount, offer.rate);
        data.dccAccepted = accepted;
        controller.continueAfterCurrencyOffer();
    }
}
