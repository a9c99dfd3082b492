package unnamed;

/** The flow events of a payment that the view model tracks: parameter updates, card reads, sends. */
public enum AnalyticsEvent {
    EV_UPDATEPARAMETERS_STARTED,
    EV_UPDATEPARAMETERS_SUCCEEDED,
    EV_UPDATEPARAMETERS_ERROR,
    EV_CARDPRESENTMENT_STARTED,
    EV_CARDREAD_SUCCEEDED,
    EV_TRANSACTION_SEND,
    EV_TRANSACTION_SUCCEEDED,
    EV_TRANSACTION_ERROR;

    /** The name the event is tracked under. */
    public String getValue() {
        return name();
    }
}
