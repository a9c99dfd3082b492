package unnamed;

/** Lets the view model close the PIN screen, e.g. when a PIN leak risk is detected. */
public interface PinScreenGuard {
    void dismiss();
}
