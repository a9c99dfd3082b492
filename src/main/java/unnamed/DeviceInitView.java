package unnamed;

/** The screen DeviceInitPresenter drives during device set-up. */
public interface DeviceInitView {
    void displayMessage(String message);

    void showStatus(int status);

    /** Shows the error that the code stands for. */
    void showErrorCode(int code);

    void showContent();
}
