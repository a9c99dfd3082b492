package unnamed;

/** The terminal's attended mode, and whether the terminal supports it. */
public interface AttendedModeManager {
    boolean isSupported();

    int getMode();

    void setMode(int mode);
}
