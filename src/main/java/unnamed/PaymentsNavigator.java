package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;

/**
 * What the payments view model asks of the payments screen: showing errors and prompts, opening
 * the next step of a flow, and telling it that a step finished or failed.
 */
public interface PaymentsNavigator {
    /** Redraws the screen from the current state. */
    void refresh();

    void showError(TransactionError2 error);

    void showPinStatus(int pinStatus);

    void showLoyaltySkipped();

    /** Offers to retry an action that failed; onAborted runs once it is aborted. */
    void retryAction(AlertType alertType, Runnable onAborted);

    void onCredentialsReady();

    void onCredentialsError();

    void showSurcharge();

    void onTransactionCompleted(String orderCode);

    void onConnectionError();

    void onCardChecked(CardEvent.CardCheckEvent event);

    void onOrderDeclined();

    void showOrderProgress();

    void closeOrder();

    void onRefundWithoutCancel();

    void showDccOffer(DynamicCurrencyConversionOfferModel offer);

    void onParametersUpdated();

    void showDemoResult();

    void onTransactionLoading();

    void onTransactionLoaded(CardEvent.TransactionLookupEvent event, LookupPurpose purpose);

    void onTransactionLoadFailed();

    void showRedemptionFailure(String message);

    void onStartReading();

    void restartCardReading();

    void onCardRemoved();

    void startRefund(String maskedPan, String token, int refundType);

    void startCardAction(String maskedPan, String token, TerminalRce rce, int accountType, int operationType,
            String description);
}
