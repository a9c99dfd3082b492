package unnamed;

/** Keeps the terminal's screen on while the payment screen asks for it. */
public interface DisplayController {
    void setKeepScreenOn(boolean keepOn);
}
