package unnamed;

/**
 * What an error or success dialog shows: its title, message and icon (0 for the default icon),
 * the texts of its buttons and the actions its retry and cancel buttons run.
 */
public class ErrorInfo {
    private String title;
    private String message;
    private int icon;
    private String confirmText;
    private String cancelText;
    private Runnable retryAction;
    private Runnable cancelAction;

    public ErrorInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /** The icon's drawable id; 0 means the dialog's default icon. */
    public int getIcon() {
        return icon;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public Runnable getRetryAction() {
        return retryAction;
    }

    public void setRetryAction(Runnable retryAction) {
        this.retryAction = retryAction;
    }

    public Runnable getCancelAction() {
        return cancelAction;
    }

    public void setCancelAction(Runnable cancelAction) {
        this.cancelAction = cancelAction;
    }
}
