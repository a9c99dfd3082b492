package unnamed;

/** What the PIN pad's controller (DraggablePinPadController) tells the PIN screen. */
public interface CardPinViewInterface {
    /** The PIN typed so far. */
    void onPinChanged(String pin);

    void onKeyboardCancel();

    void onContinueClicked();

    /** The PIN pad's listeners are set: the PIN can be typed. */
    void onListenersBound();

    void onCancelClicked();

    void cancelPinEntry();

    void showProgress();

    void clearPin();

    void restartCardRead();
}
