package unnamed;

/**
 * What a SheetDialog shows: title, message, up to three button texts (string resources), the
 * default button, and the icon, close button, centring and accent colour.
 */
public class DialogConfig {
    public int title;
    public int message;
    public String messageText;
    public int positiveText;
    public int negativeText;
    public int neutralText;
    public int buttonCount;
    public int defaultButton;
    public boolean centered;
    public boolean showIcon;
    public boolean showClose;
    public int accentColor;

    public DialogConfig() {
    }

    public DialogConfig(int title, int message, int positiveText, int negativeText) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /** The message's string resource; 0 when the message is a text. */
    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
        this.messageText = null;
    }

    /** The message text; null when the message is a string resource. */
    public String getMessageText() {
        return messageText;
    }

    public void setMessage(String messageText) {
        this.messageText = messageText;
        this.message = 0;
    }

    public int getPositiveText() {
        return positiveText;
    }

    public void setPositiveText(int positiveText) {
        this.positiveText = positiveText;
    }

    public int getNegativeText() {
        return negativeText;
    }

    public void setNegativeText(int negativeText) {
        this.negativeText = negativeText;
    }

    public int getNeutralText() {
        return neutralText;
    }

    public void setNeutralText(int neutralText) {
        this.neutralText = neutralText;
    }

    public int getButtonCount() {
        return buttonCount;
    }

    public void setButtonCount(int buttonCount) {
        this.buttonCount = buttonCount;
    }

    /** The button (1, 2 or 3) that is the default. */
    public int getDefaultButton() {
        return defaultButton;
    }

    public void setDefaultButton(int defaultButton) {
        this.defaultButton = defaultButton;
    }

    public boolean isCentered() {
        return centered;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /** The accent colour's resource. */
    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }
}
